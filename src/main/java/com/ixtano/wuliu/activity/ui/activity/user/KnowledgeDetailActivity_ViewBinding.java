package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

/**
 * Binds the title, the WebView and the back-button click for KnowledgeDetailActivity. unbind
 * undoes all of this and may run only once.
 */
public class KnowledgeDetailActivity_ViewBinding implements Unbinder {
    private KnowledgeDetailActivity target;

    private View view2131230764;

    @UiThread
    public KnowledgeDetailActivity_ViewBinding(KnowledgeDetailActivity target) {
        // Uses the window's decor view as the root, so every id below must exist in the activity's
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KnowledgeDetailActivity_ViewBinding(final KnowledgeDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webView'", WebView.class);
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
    @CallSuper
    public void unbind() {
        KnowledgeDetailActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.webView = null;

        // Detaches the listener so the button no longer reaches back to the activity.
        view2131230764.setOnClickListener(null);
        view2131230764 = null;
    }
}
