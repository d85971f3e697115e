package com.ixtano.wuliu.activity.ui.viewInterface;

public interface IStartView extends IBaseView {
    /**
     * Leaves the launch screen for the main screen.
     */
    void jumpToHome();
}
