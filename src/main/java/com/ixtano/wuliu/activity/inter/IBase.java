/*
 * Contract for a component that supplies a layout resource id, creates and returns its root View,
 * binds it from saved state, and exposes a BasePresenter.
 */
package com.ixtano.wuliu.activity.inter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtano.wuliu.activity.presenter.BasePresenter;

public interface IBase {

    void bindView(Bundle savedInstanceState);

    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    View getView();

    int getContentLayout();

    BasePresenter getPresenter();
}
