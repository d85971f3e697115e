package com.ixtano.wuliu.activity.ui.viewInterface;

/**
 * Common parent of the screen contracts that presenters report to.
 */
public interface IBaseView {
}
