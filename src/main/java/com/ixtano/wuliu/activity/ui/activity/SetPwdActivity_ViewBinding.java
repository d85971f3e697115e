/*
 * Looks up SetPwdActivity's three views by id into the activity's fields when constructed, and
 * sets those fields back to null in unbind.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

/**
 * Fills the hidden password field, the row of six display boxes and the remark line. The screen has
 * no click bindings.
 */
public class SetPwdActivity_ViewBinding implements Unbinder {
    private SetPwdActivity target;

    public SetPwdActivity_ViewBinding(SetPwdActivity target) {
        // Uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public SetPwdActivity_ViewBinding(SetPwdActivity target, View source) {
        this.target = target;

        // Each lookup throws at once if the id is missing or the view has a different type.
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'etPwd'", EditText.class);
        target.etContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'etContainer'", LinearLayout.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    }

    @Override
    public void unbind() {
        SetPwdActivity target = this.target;
        // unbind works only once; the target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPwd = null;
        target.etContainer = null;
        target.tvRemark = null;
    }
}
