/*
 * Runs one fixed setup order in onCreate for every subclass: inflate, set as content, bind, attach
 * the presenter, read extras, then bindView. bindView can therefore use bound fields and extras.
 * show and hide share one loading dialog, built on first use. onDestroy hides it, detaches the
 * presenter and unbinds, in that order.
 */
package com.ixtano.wuliu.activity.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixtano.wuliu.activity.inter.IBase;
import com.ixtano.wuliu.activity.presenter.BasePresenter;

/**
 * Base of the app's screens: inflates getContentLayout(), binds butterknife, attaches the presenter
 * from getPresenter() (may be null), reads the extras in getIntentValue() and then calls
 * bindView(). Unbinds and detaches on destroy.
 */
public abstract class BaseActivity extends FragmentActivity implements IBase {

    protected Activity mActivity;
    protected Context mContext;
    protected BasePresenter mPresenter;

    private View mRootView;
    private Unbinder unbinder;
    private Dialog loadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so subclasses can use mActivity and mContext in getPresenter, getIntentValue
        // and bindView.
        mActivity = this;
        mContext = this;
        // Inflated with no parent and attachToRoot false; setContentView then attaches it.
        mRootView = createView(getLayoutInflater(), null, savedInstanceState);
        setContentView(mRootView);
        // Binding must follow setContentView, since ButterKnife looks the views up in the
        // activity's window.
        unbinder = ButterKnife.bind(this);
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        getIntentValue();
        bindView(savedInstanceState);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getContentLayout(), container, false);
    }

    @Override
    public View getView() {
        return mRootView;
    }

    /**
     * Reads the screen's intent extras; runs after binding and before bindView.
     */
    public void getIntentValue() {
    }

    public Intent getIntent(Class<?> cls) {
        return new Intent(this, cls);
    }

    /**
     * Focuses the field and opens the soft keyboard on it.
     */
    public void showKeybord(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void showLoadingDialog() {
        // Created on first use and reused, so repeated calls share one dialog.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Touching outside the dialog does not close it.
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Not shown twice, and not shown on an activity that is finishing.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destroy so the dialog window does not outlive the activity.
        hideLoadingDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            // Unbinding nulls the bound fields, so subclass code that runs after this must not use
            // them.
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
