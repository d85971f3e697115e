package com.ixtano.wuliu.activity.presenter;

/**
 * Holds the screen a presenter reports to. BaseActivity/BaseFragment attach the screen when it is
 * created and detach it when it is destroyed.
 */
public class BasePresenter<V> {
    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }
}
