package com.ixtano.wuliu.activity.ui.viewInterface;

public interface IBulletinConfirmView extends IBaseView {
    /**
     * The raw reply of taking a cargo source, or null on failure; the screen reads the new
     * order's id out of it.
     */
    void responseOrderConfirm(String result);
}
