package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.ui.viewInterface.IStartView;

/**
 * The launch screen makes no request: once the privacy dialog is settled it goes on to the main
 * screen.
 */
public class StartPresenter extends BasePresenter<IStartView> {

    public void jumpToHome() {
        mView.jumpToHome();
    }
}
