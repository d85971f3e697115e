package com.ixtano.wuliu.activity.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Base of the app's dialogs: an untitled window with a transparent background, so the content
 * view the subclass sets in onCreate draws its own box. Subclasses call mConfirmClickListener /
 * mCancelClickListener from their buttons.
 */
public class BaseDialog extends Dialog {

    public interface OnDialogClickListener {
        void onClick(BaseDialog dialog);
    }

    protected Context context;
    protected OnDialogClickListener mConfirmClickListener;
    protected OnDialogClickListener mCancelClickListener;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public BaseDialog setConfirmClickListener(OnDialogClickListener listener) {
        this.mConfirmClickListener = listener;
        return this;
    }

    public BaseDialog setCancelClickListener(OnDialogClickListener listener) {
        this.mCancelClickListener = listener;
        return this;
    }
}
