/*
 * Shows one saved bank card with its logo, bank name, holder name and last four digits, plus a
 * delete button and a radio for the bound card. Taps go out over EventBus. Delete posts a
 * DriverBankEvent built with 0 and the radio one built with 1. When the tag_first tag parsed to 1
 * in init, a tap on the whole row posts the card entity itself. setData reads the type that init
 * sets, so init has to run first.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.db.eventbus.DriverBankEvent;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class UserBankListHolder extends BaseHolder<UserBankCardEntity> {
    @BindView(R.id.user_bank_icon)
    SimpleDraweeView ivBankIcon;
    @BindView(R.id.user_bank_name)
    TextView tvBankName;
    @BindView(R.id.user_bank_cardno)
    TextView tvCardNo;
    @BindView(R.id.user_bank_cardname)
    TextView tvCardName;
    @BindView(R.id.btn_delete)
    ImageView btnDelete;
    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;
    @BindView(R.id.radio)
    RadioButton radio;

    /**
     * Parsed from the tag_first tag in init. It stays 0 when no tag is set, which leaves the row
     * without a row click listener.
     */
    private int type;

    public UserBankListHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void init() {
        super.init();

        // The tag's toString must parse as an int, otherwise Integer.parseInt throws
        // NumberFormatException.
        if (null != mView.getTag(R.id.tag_first)) type = Integer.parseInt(mView.getTag(R.id.tag_first).toString());
    }

    @Override
    public void setData(final UserBankCardEntity mData, Object canDelete) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext), LayoutUtil.dip2px(mContext,80));

        rellayItem.setLayoutParams(params);

        if (!StringUtil.isNullOrEmpty(mData.bankLogo)) FrescoUtil.loadUrl(mData.bankLogo,ivBankIcon);
        else ivBankIcon.setImageURI((Uri) null);
        tvBankName.setText(mData.bankName);
        tvCardName.setText("开户人：" + mData.cardName);
        // Only the last four characters of cardNo are shown, so "123456789" gives 尾号6789. cardNo
        // needs at least four characters, or substring throws StringIndexOutOfBoundsException.
        tvCardNo.setText("尾号" + mData.cardNo.substring(mData.cardNo.length() - 4) + "   储蓄卡");

        btnDelete.setVisibility((Boolean)canDelete ? View.VISIBLE : View.GONE);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DriverBankEvent(0, mData));
            }
        });

        // The radio is checked only when bindStatus is 1. A click on it posts an event and changes
        // no other row here.
        radio.setChecked(mData.bindStatus == 1);
        radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DriverBankEvent(1, mData));
            }
        });

        // Only a holder whose type is 1 gets a row click listener. Other holders never set one in
        // this method.
        if (type == 1){
            rellayItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(mData);
                }
            });
        }
    }
}
