/*
 * Full-screen image viewer with no presenter. bindView hands the "path" extra to FrescoUtil to
 * load into the single image view. A tap on that image calls click, which finishes the screen.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;

/**
 * Shows the image of the "path" extra (a full URL) over the whole screen; a tap closes it.
 */
public class ZoomImageActivity extends BaseActivity {

    @BindView(R.id.zoom_image)
    SimpleDraweeView ivImage;

    @Override
    public int getContentLayout() {
        return R.layout.activity_zoom_image;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        FrescoUtil.loadUrl(getIntent().getStringExtra("path"), ivImage);
    }

    @OnClick({R.id.zoom_image})
    public void click(View view) {
        // Only the image is bound to click, so the view argument is not checked.
        finish();
    }
}
