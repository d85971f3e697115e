/*
 * Shows one knowledge item's title, type and study state, and opens KnowledgeDetailActivity with
 * the whole entity when the row is tapped.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.KnowledgeEntity;
import com.ixtano.wuliu.activity.ui.activity.user.KnowledgeDetailActivity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;

public class KnowledgeListHolder extends BaseHolder<KnowledgeEntity> {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.btn_study)
    TextView btnStudy;

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    public KnowledgeListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final KnowledgeEntity mData) {
        tvTitle.setText(mData.title);
        tvType.setText(mData.typeStr);
        // isFinished is checked for null before unboxing. Null or 0 means unfinished; any other
        // value, such as 1, disables the button and shows 已完成.
        if(mData.isFinished != null && mData.isFinished != 0){
            // The enabled state is set in both branches, so a recycled row never keeps the
            // previous item's state.
            btnStudy.setEnabled(false);
            btnStudy.setText("已完成");
        }else{
            btnStudy.setEnabled(true);
            btnStudy.setText("去学习");
        }
        // Only the content area opens the detail screen, so a disabled study button does not stop
        // the row from opening. The listener captures this bind's mData.
        rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, KnowledgeDetailActivity.class);
                Bundle bundle = new Bundle();
                // The entity travels serialized under the key data, so KnowledgeEntity and
                // everything it holds must be serializable for the launch to succeed.
                bundle.putSerializable("data",mData);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
