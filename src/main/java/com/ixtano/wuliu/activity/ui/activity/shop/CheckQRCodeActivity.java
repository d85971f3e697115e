/*
 * Opens the picture picker at once, and again on the photo button, asking for a single image that
 * may be taken with the camera, under request code 100. The picked file, its compressed copy when
 * there is one, is decoded to text by ZXing on the main thread. That text is parsed into query
 * parameters, and the result picks the next screen. Only a found orderId leads on. Any failure on
 * the way, from an unreadable file to a missing parameter, opens the failure screen while this one
 * stays open.
 */
package com.ixtano.wuliu.activity.ui.activity.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.activity.OrderDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.QrFailedActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 扫描接单: reads the QR code on a photo taken or picked. The code carries the cargo source as
 * "orderId=…" (alone or as a link's query), optionally with "brokerId=…"; it opens that source's
 * detail (OrderDetailActivity type 1, fromScanf 1), where it can be taken. A photo without such a
 * code opens QrFailedActivity; back from there allows another try.
 */
public class CheckQRCodeActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_check_qrcode;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        showPicker();
    }

    private void showPicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .isCamera(true)
                .compress(true)
                .forResult(100);
    }

    @OnClick({R.id.back_btn, R.id.commit_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                showPicker();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or another request code does nothing, leaving this screen open for a
        // new try.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            List<LocalMedia> pictureList = PictureSelector.obtainMultipleResult(data);
            if (pictureList.size() > 0) {
                LocalMedia media = pictureList.get(0);
                // Uses the compressed path when the picker made one, since compress(true) was
                // asked for; otherwise it uses the original path.
                handleCode(decode(media.isCompressed() ? media.getCompressPath() : media.getPath()));
            }
        }
    }

    /**
     * The text of the QR code on the image, or null when there is none.
     */
    private String decode(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // BitmapFactory returns null for a file it cannot read, which is treated like a photo
        // without a code.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel: a 3000 x 4000 photo needs 12,000,000 ints, about 48 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The bitmap is recycled once its pixels are copied; only the array is used from here.
        bitmap.recycle();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER spends more time searching a whole photo for a code, and CHARACTER_SET reads
        // the payload as UTF-8.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new MultiFormatReader().decode(binaryBitmap, hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private void handleCode(String text) {
        // Null text skips parsing. Text such as "orderId=42&brokerId=7" gives orderId 42 and
        // brokerId 7.
        Map<String, String> query = text == null ? null : StringUtil.getUrlQuery(text);
        if (query == null || StringUtil.isNullOrEmpty(query.get("orderId"))) {
            startActivity(getIntent(QrFailedActivity.class));
            return;
        }
        Intent intent = getIntent(OrderDetailActivity.class);
        intent.putExtra("orderId", query.get("orderId"));
        intent.putExtra("type", 1);
        intent.putExtra("fromScanf", 1);
        // When the code has no brokerId, this extra is null.
        intent.putExtra("brokerId", query.get("brokerId"));
        startActivity(intent);
        // Only the success path finishes, so back from the detail screen does not return here.
        finish();
    }
}
