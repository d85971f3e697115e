/*
 * Binds ZoomImageActivity's one image view. The same view is both its field and its click target,
 * and taps reach click through a debouncing listener. unbind must run only once.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fills the image view and sends its tap to click, which closes the screen. unbind reverses both.
 */
public class ZoomImageActivity_ViewBinding implements Unbinder {
    private ZoomImageActivity target;

    private View zoomImageView;

    public ZoomImageActivity_ViewBinding(ZoomImageActivity target) {
        // The window's decor view is the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public ZoomImageActivity_ViewBinding(final ZoomImageActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the listener; castView then throws if the view is
        // not a SimpleDraweeView.
        view = Utils.findRequiredView(source, R.id.zoom_image, "field 'ivImage' and method 'click'");
        target.ivImage = Utils.castView(view, R.id.zoom_image, "field 'ivImage'", SimpleDraweeView.class);
        zoomImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ZoomImageActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;

        // Removing the listener drops the view's reference to the activity.
        zoomImageView.setOnClickListener(null);
        zoomImageView = null;
    }
}
