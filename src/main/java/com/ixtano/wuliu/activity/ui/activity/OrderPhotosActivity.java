/*
 * Shows the photos attached to a delivery order, in unloading mode when type is 1 and loading mode
 * for any other value, and opens a tapped photo in ZoomImageActivity. getIntentValue reads the
 * order and type from the launching Intent, and bindView uses both to set the title, fill the
 * three image slots and set their captions, so getIntentValue must run before bindView. click
 * checks the same type to decide which path a tapped image stands for, so the image opened always
 * matches the image loaded into that slot. bindView and click both need the @BindView fields to be
 * bound first.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 图片界面
 */

public class OrderPhotosActivity extends BaseActivity {
    @Override
    public void getIntentValue() {
        // Null when the Intent has no "order" extra; bindView and every branch of click check for
        // that before reading it.
        order = (DeliveryOrderEntity) getIntent().getSerializableExtra("order");
        // Defaults to 0, which takes the loading branch everywhere; only 1 selects the unloading
        // texts and paths.
        type = getIntent().getIntExtra("type", 0);
    }

    /**
     * Shared mode flag, read by bindView to choose what to load and by click to choose what to
     * open.
     */
    int type;
    DeliveryOrderEntity order;

    @BindView(R.id.nav_title)
    TextView navTitle;

    /**
     * Wraps the signature image, which only unloading mode can show.
     */
    @BindView(R.id.user_sign_image_cover)
    RelativeLayout cover1;
    @BindView(R.id.user_sign_image)
    SimpleDraweeView signImg;

    @BindView(R.id.user_sign_card1_image_rellay)
    RelativeLayout cover2;
    @BindView(R.id.user_sign_card1_image)
    SimpleDraweeView img1;

    @BindView(R.id.user_sign_card2_image_rellay)
    RelativeLayout cover3;
    @BindView(R.id.user_sign_card2_image)
    SimpleDraweeView img2;

    @BindView(R.id.left_title)
    TextView leftTitle;

    @BindView(R.id.right_title)
    TextView rightTitle;

    @Override
    public void bindView(Bundle savedInstanceState) {
        // This first pass sets the title and a default visibility for the signature block, so the
        // screen still matches its mode when order is null.
        if (type == 1) {
            navTitle.setText("卸货信息");
            cover1.setVisibility(View.VISIBLE);
        } else {
            navTitle.setText("装货信息");
            cover1.setVisibility(View.GONE);
        }

        // With an order, the signature block's visibility is decided again by whether signPath is
        // present, overriding the default set above.
        if (order != null) {

            if (type == 1) {
                if (!StringUtil.isNullOrEmpty(order.signPath)) {
                    cover1.setVisibility(View.VISIBLE);
                    FrescoUtil.loadUrl(StringUtil.getImageUrl(order.signPath), signImg);
                } else {
                    cover1.setVisibility(View.GONE);
                }

                // A missing path only clears the caption; nothing is loaded into the image view.
                if (!StringUtil.isNullOrEmpty(order.receiptPath)) {
                    leftTitle.setText("卸货单");
                    FrescoUtil.loadUrl(StringUtil.getImageUrl(order.receiptPath), img1);
                } else {
                    leftTitle.setText("");
                }

                if (!StringUtil.isNullOrEmpty(order.unloadPhotos)) {
                    FrescoUtil.loadUrl(StringUtil.getImageUrl(order.unloadPhotos), img2);
                    rightTitle.setText("卸货照片");
                } else {
                    rightTitle.setText("");
                }

            } else {
                // Loading mode has no signature, so only the two card slots are filled, from
                // ladingPath and loadPhotos.
                if (!StringUtil.isNullOrEmpty(order.ladingPath)) {
                    FrescoUtil.loadUrl(StringUtil.getImageUrl(order.ladingPath), img1);
                    leftTitle.setText("提货单");
                } else {
                    leftTitle.setText("");
                }

                if (!StringUtil.isNullOrEmpty(order.loadPhotos)) {
                    FrescoUtil.loadUrl(StringUtil.getImageUrl(order.loadPhotos), img2);
                    rightTitle.setText("提货照片");
                } else {
                    rightTitle.setText("");
                }
            }
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter: everything shown comes from the order passed in the Intent.
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_order_photos;
    }

    /**
     * One handler serves back and all three images; each image opens ZoomImageActivity with the
     * same URL bindView loaded into it, and does nothing when that path is empty or the order is
     * null.
     */
    @OnClick({R.id.back_btn, R.id.user_sign_image, R.id.user_sign_card1_image, R.id.user_sign_card2_image})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.user_sign_image:
                if (order != null && !StringUtil.isNullOrEmpty(order.signPath)) {
                    // The one-argument getIntent starts ZoomImageActivity, which receives the full
                    // image URL under "path".
                    Intent intent = getIntent(ZoomImageActivity.class);
                    intent.putExtra("path", StringUtil.getImageUrl(order.signPath));
                    startActivity(intent);
                }
                break;
            case R.id.user_sign_card1_image:
                // The same view id maps to receiptPath in unloading mode and ladingPath in loading
                // mode, matching bindView.
                if (type == 1) {
                    if (order != null && !StringUtil.isNullOrEmpty(order.receiptPath)) {
                        Intent intent = getIntent(ZoomImageActivity.class);
                        intent.putExtra("path", StringUtil.getImageUrl(order.receiptPath));
                        startActivity(intent);
                    }
                } else {
                    if (order != null && !StringUtil.isNullOrEmpty(order.ladingPath)) {
                        Intent intent = getIntent(ZoomImageActivity.class);
                        intent.putExtra("path", StringUtil.getImageUrl(order.ladingPath));
                        startActivity(intent);
                    }
                }
                break;
            case R.id.user_sign_card2_image:
                // Likewise, the second card maps to unloadPhotos or loadPhotos depending on type.
                if (type == 1) {
                    if (order != null && !StringUtil.isNullOrEmpty(order.unloadPhotos)) {
                        Intent intent = getIntent(ZoomImageActivity.class);
                        intent.putExtra("path", StringUtil.getImageUrl(order.unloadPhotos));
                        startActivity(intent);
                    }
                } else {
                    if (order != null && !StringUtil.isNullOrEmpty(order.loadPhotos)) {
                        Intent intent = getIntent(ZoomImageActivity.class);
                        intent.putExtra("path", StringUtil.getImageUrl(order.loadPhotos));
                        startActivity(intent);
                    }
                }
                break;
        }
    }
}
