/*
 * Binds one bank card entity to a selectable list row: bank logo, account holder label, masked
 * card number, and a check mark for the selected card. Tapping the row posts that same entity on
 * the default EventBus. The choice therefore reaches whatever subscriber handles
 * UserBankCardEntity, not a callback on the holder.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class UserSelectBankHolder extends BaseHolder<UserBankCardEntity> {

    @BindView(R.id.select_item)
    RelativeLayout selectItem;
    @BindView(R.id.user_bank_icon)
    SimpleDraweeView ivBankIcon;
    @BindView(R.id.user_bank_name)
    TextView tvBankName;
    @BindView(R.id.select_bank)
    ImageView selectBank;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    private int type;

    public UserSelectBankHolder(View view) {
        super(view);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final UserBankCardEntity mData, Object extra) {

        // Without a logo URL, the icon is cleared.
        if (!StringUtil.isNullOrEmpty(mData.bankLogo)) {
            FrescoUtil.loadUrl(mData.bankLogo, ivBankIcon);
        } else {
            // The cast picks SimpleDraweeView's Uri overload; a bare null would be ambiguous with
            // its String overload.
            ivBankIcon.setImageURI((Uri) null);
        }

        tvCardName.setText("开户人:"+mData.cardName);//开户人
        // Shows the first and last four characters around eight asterisks. For example, bank X
        // with cardNo 6222021234567890 gives X(6222********7890). cardNo must be non-null and at
        // least four characters long, or substring throws.
        tvBankName.setText(mData.bankName + "(" + mData.cardNo.substring(0, 4) + "********" + mData.cardNo.substring(mData.cardNo.length() - 4) + ")");
        // GONE rather than INVISIBLE, so rows that are not selected reserve no space for the mark.
        selectBank.setVisibility(mData.isSelect?View.VISIBLE:View.GONE);
        // The listener is replaced on every bind, so a recycled row posts the entity it currently
        // shows, captured through the final parameter.
        selectItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(mData);

            }
        });
    }
}
