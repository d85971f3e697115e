/*
 * Looks up the four views of KnowledgeListHolder in a row view on construction and nulls them on
 * unbind, which throws if called a second time.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class KnowledgeListHolder_ViewBinding implements Unbinder {
    private KnowledgeListHolder target;

    public KnowledgeListHolder_ViewBinding(KnowledgeListHolder target, View source) {
        this.target = target;

        // btnStudy is requested as TextView, so the view at btn_study may be any TextView
        // subclass, such as Button.
        target.btnStudy = Utils.findRequiredViewAsType(source, R.id.btn_study, "field 'btnStudy'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing target before the fields marks the binding spent; after unbind, setData on the
        // holder would hit null views.
        KnowledgeListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnStudy = null;
        target.tvTitle = null;
        target.tvType = null;
        target.rlContent = null;
    }
}
