package com.ixtano.wuliu.activity.ui.viewInterface;

/**
 * Tells which choice was made, by position (the privacy dialog: 1 agree, 0 disagree).
 */
public interface PositionChangedListener {
    void changeTo(int position);
}
