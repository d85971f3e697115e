/*
 * Fills one followed-owner row from a CompanyEntity and wires its two tap targets to the default
 * EventBus, so a subscriber, not the row, decides what a tap does. Each setData call sets every
 * view and replaces both listeners. No image, text or listener from an earlier entity survives
 * when the row is given another one.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.eventbus.DeleteFollowOwnerEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

/**
 * A followed owner. Tapping the row posts the CompanyEntity, the unfollow button a
 * DeleteFollowOwnerEntity; the screen acts on both.
 */
public class UserFollowOwnerHolder extends BaseHolder<CompanyEntity> {
    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;
    @BindView(R.id.user_follow_owner_icon)
    SimpleDraweeView ivIcon;
    @BindView(R.id.user_follow_owner_name)
    TextView tvName;
    @BindView(R.id.user_follow_owner_contact)
    TextView tvContact;
    @BindView(R.id.btn_unfollow)
    TextView btnUnfollow;

    public UserFollowOwnerHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void setData(final CompanyEntity mData) {
        // With no avatar the controller is cleared, so the view stops showing any image Fresco
        // loaded for an earlier entity.
        if (!StringUtil.isNullOrEmpty(mData.avatarFile)) FrescoUtil.loadUrl(mData.avatarFile, ivIcon);
        else ivIcon.setController(null);
        tvName.setText(mData.name);
        // Contact name and phone are joined by two spaces, e.g. "name  phone".
        tvContact.setText(mData.contactName + "  " + mData.contactPhone);
        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mData is final so the anonymous listener can capture it and post the entity
                // itself.
                EventBus.getDefault().post(mData);
            }
        });
        btnUnfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wrapper lets subscribers tell an unfollow apart from a plain row tap on the
                // same entity.
                EventBus.getDefault().post(new DeleteFollowOwnerEntity(mData));
            }
        });
    }
}
