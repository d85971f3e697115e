package com.ixtano.wuliu.activity.library.wheelview.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One row of a WheelView: a single centred line of text. The wheel sets its height, colour and
 * size.
 */
public class WheelItem extends TextView {

    public WheelItem(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
