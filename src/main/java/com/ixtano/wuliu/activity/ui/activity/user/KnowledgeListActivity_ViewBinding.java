package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;

/**
 * Binds six views and the back-button click for KnowledgeListActivity. Every lookup is required,
 * so a missing id or a wrong view type throws during binding.
 */
public class KnowledgeListActivity_ViewBinding implements Unbinder {
    private KnowledgeListActivity target;

    private View view2131230764;

    @UiThread
    public KnowledgeListActivity_ViewBinding(KnowledgeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KnowledgeListActivity_ViewBinding(final KnowledgeListActivity target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id
                .user_notification_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
        target.lvUserNotification = Utils.findRequiredViewAsType(source, R.id
                .user_notification_listview, "field 'lvUserNotification'", RecyclerView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvFinished = Utils.findRequiredViewAsType(source, R.id.tv_finished, "field 'tvFinished'", TextView.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
        target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
        view2131230764 = view;
        // Clicks go through DebouncingOnClickListener before reaching click(), so a rapid repeated
        // tap does not run the handler again at once.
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
        KnowledgeListActivity target = this.target;
        // unbind may run only once, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled, any late callback in the activity that touches them fails
        // with a NullPointerException.
        target.refreshLayout = null;
        target.lvUserNotification = null;
        target.tvTotal = null;
        target.tvFinished = null;
        target.tvRate = null;
        target.llCategory = null;

        // Removes the listener so the back button stops referencing the activity.
        view2131230764.setOnClickListener(null);
        view2131230764 = null;
    }
}
