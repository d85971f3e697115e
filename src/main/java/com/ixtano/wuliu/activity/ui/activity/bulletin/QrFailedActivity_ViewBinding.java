/*
 * Binds the failure screen's title view to tvTitle and routes back-button clicks to the activity's
 * click method. unbind clears the field and the listener, and throws if it is called twice.
 */
package com.ixtano.wuliu.activity.ui.activity.bulletin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class QrFailedActivity_ViewBinding implements Unbinder {
    private QrFailedActivity target;

    private View view2131230764;

    public QrFailedActivity_ViewBinding(QrFailedActivity target) {
        // Uses the decor view as the root, so the activity's content layout must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public QrFailedActivity_ViewBinding(final QrFailedActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
        view2131230764 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QrFailedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        // Removing the listener drops the anonymous listener, which holds a reference to the
        // activity.
        view2131230764.setOnClickListener(null);
        view2131230764 = null;
    }
}
