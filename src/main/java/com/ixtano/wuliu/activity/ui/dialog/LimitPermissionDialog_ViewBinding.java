/*
 * Connects a LimitPermissionDialog to its views. It finds the content text and the two buttons by
 * ID inside a source view, stores the text view in the dialog's field, and routes clicks on both
 * buttons to the dialog's click method through debouncing listeners. The button views are kept so
 * that unbind can detach their listeners and drop every reference, and unbind may run only once.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class LimitPermissionDialog_ViewBinding implements Unbinder {
    private LimitPermissionDialog target;

    private View view7f080212;
    private View view7f08007c;

    /**
     * Searches the window's decor view, so the dialog's content must already be set or the
     * required lookups fail.
     */
    public LimitPermissionDialog_ViewBinding(LimitPermissionDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public LimitPermissionDialog_ViewBinding(final LimitPermissionDialog target, View source) {
        this.target = target;

        View view;
        target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ok_btn, "method 'click'");
        view7f080212 = view;
        // The debouncing listener drops a click that comes before the previous one has been
        // handled, so a rapid double tap calls click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
        view7f08007c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LimitPermissionDialog target = this.target;
        // target is nulled by the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentText = null;

        view7f080212.setOnClickListener(null);
        view7f080212 = null;
        view7f08007c.setOnClickListener(null);
        view7f08007c = null;
    }
}
