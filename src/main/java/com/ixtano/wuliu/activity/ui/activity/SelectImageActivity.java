/*
 * Lets the user pick a photo from the device or take a new one, runs it through a crop screen, and
 * hands the crop result back to the caller. The grid's first cell is a placeholder with an empty
 * path. Grid taps arrive as EventBus ImageEntity events: an empty path starts the camera flow, and
 * any other path goes straight to cropping. Camera output goes to a temporary file under the data
 * path, which is cropped on success and deleted on cancel, and a successful crop returns its
 * result intent and closes this screen.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ImageEntity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.SelectImageAdapterHolder;
import com.ixtano.wuliu.activity.util.FileUtil;
import com.ixtano.wuliu.activity.util.ImageUtil;
import com.ixtano.wuliu.activity.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

public class SelectImageActivity extends FragmentActivity {

    private ImageView btnBack;
    private RecyclerView recyclerView;

    private List<ImageEntity> imageList;
    private GridLayoutManager gridLayoutManager;
    private BaseRecyclerAdapter<ImageEntity> recyclerAdapter;
    private File mTmpFile;
    private File imageCropFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before the adapter is built lets grid taps reach onEventMainThread;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_select_image);
        initView();
        initListener();
        setData();
    }

    private void setData() {
        // Passing 999999 as the limit loads effectively every image the query returns.
        imageList = ImageUtil.getImagesCursor(SelectImageActivity.this, 999999);
        // Both branches leave the placeholder at index 0, either by inserting it at the front of a
        // non-empty list or by adding it to an empty one, so the camera cell always comes first.
        if (imageList.size() > 0) {
            imageList.add(0, new ImageEntity(0, "", ""));
        } else {
            imageList.add(new ImageEntity(0, "", ""));
        }
        recyclerAdapter = new BaseRecyclerAdapter<>(imageList, R.layout.adapter_item_select_image, SelectImageAdapterHolder.class);
        recyclerView.setAdapter(recyclerAdapter);
    }

    private void initView() {
        btnBack = findViewById(R.id.back_btn);
        recyclerView = findViewById(R.id.select_image_recyclerView);
        // The grid shows three columns per row.
        gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    private void initListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 选择图片
     *
     * @param entity
     */
    public void onEventMainThread(ImageEntity entity) {
        // The placeholder cell has an empty path, so tapping it starts the camera flow, while a
        // real image path goes to cropping.
        if (StringUtil.isNullOrEmpty(entity.getPath())) {
            //拍照
            initCameraPermission();
        } else {
            //开始裁剪
            beginCrop(entity.getPath());
        }
    }

    private void beginCrop(String path) {
        imageCropFile = new File(FileUtil.getDataPath() + "camera/imageCrop");
        // A failure to create the parent folder is only printed, and the crop screen still starts.
        try {
            FileUtil.createParentFolder(imageCropFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri uri = Uri.fromFile(imageCropFile);
        Intent intent = new Intent(this, CropImageActivity.class);
        intent.putExtra("filePath", path);
        // The crop screen gets the source path under "filePath", and request code 100 matches the
        // crop branch of onActivityResult.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 is the camera: RESULT_OK crops the temp file, and any other result deletes the
        // temp file if it exists.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (mTmpFile != null) {
                    beginCrop(mTmpFile.getPath());
                }
            } else {
                if (mTmpFile != null && mTmpFile.exists()) {
                    mTmpFile.delete();
                }
            }
        } else if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // The crop screen's result intent goes unchanged to this activity's caller. Any
                // result other than OK leaves this screen open.
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }

    private void showCameraAction() {
        // 跳转到系统照相机
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle image capture, a toast is shown and nothing starts.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // 设置系统相机拍照后的输出路径
            // 创建临时文件
            mTmpFile = new File(FileUtil.getDataPath() + "camera/image");
            try {
                FileUtil.createParentFolder(mTmpFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // From API 24 on, passing a file URI to another app throws FileUriExposedException, so
            // a FileProvider content URI is used; older versions get a plain file URI.
            if (Build.VERSION.SDK_INT > 23) {
                Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "cn.com.jfitc.jfdriver.fileProvider", mTmpFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            } else {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
            }
            // Request code 1 routes this capture to the camera branch of onActivityResult.
            startActivityForResult(cameraIntent, 1);
        } else {
            Toast.makeText(this, "没找到系统相机", Toast.LENGTH_SHORT).show();
        }
    }

    private void initCameraPermission() {
        // When the permission is missing, this only makes a request with code 2. This class has no
        // permission-result handler, so the camera opens only on a later tap that finds the
        // permission already granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
        } else {
            showCameraAction();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
