/*
 * Renders one cell of an image-picker grid, where position 0 is a camera tile and every other
 * position shows a local image file. Each cell is made square at a third of the screen width. Taps
 * go out over EventBus: the camera tile posts a freshly built ImageEntity, and any other cell
 * posts its bound entity.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ImageEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class SelectImageAdapterHolder extends BaseHolder<ImageEntity> {
    @BindView(R.id.select_image_photo)
    SimpleDraweeView ivImage;

    public SelectImageAdapterHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final ImageEntity mData) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivImage.getLayoutParams();
        // Width and height both take a third of the screen width, so a 1080 px screen gives 360 by
        // 360 px cells and three cells span the width.
        layoutParams.width = LayoutUtil.getSreenWidth(mContext) / 3;
        layoutParams.height = LayoutUtil.getSreenWidth(mContext) / 3;
        ivImage.setLayoutParams(layoutParams);

        if (getAdapterPosition() == 0){
            ivImage.setImageResource(R.drawable.select_image_camera_icon);
        }else{
            FrescoUtil.loadUrl("file://" + mData.getPath(), ivImage);
        }

        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read again at click time rather than captured at bind time, so the
                // check follows the cell's current position. For position 0 a new ImageEntity is
                // posted instead of mData.
                if (getAdapterPosition() == 0){
                    ImageEntity entity = new ImageEntity(0, "", "");
                    EventBus.getDefault().post(entity);
                }else{
                    EventBus.getDefault().post(mData);
                }
            }
        });
    }

}
