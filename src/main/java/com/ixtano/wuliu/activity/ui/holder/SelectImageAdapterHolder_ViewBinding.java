package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Butter Knife binding for SelectImageAdapterHolder (one cell of the image picker grid).
 * Each lookup throws if its id is missing or of another type.
 */
public class SelectImageAdapterHolder_ViewBinding implements Unbinder {
    private SelectImageAdapterHolder target;

    public SelectImageAdapterHolder_ViewBinding(SelectImageAdapterHolder target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.select_image_photo, "field 'ivImage'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        SelectImageAdapterHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
    }
}
