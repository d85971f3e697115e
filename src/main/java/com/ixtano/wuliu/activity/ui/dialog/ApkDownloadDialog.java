/*
 * Downloads a file from the given URL into a download folder on external storage while a progress
 * bar shows how far it has got, then hands it to an ACTION_VIEW intent typed as an Android
 * package. onCreate sizes the view and starts a worker thread at once. The worker writes progress,
 * mSavePath and the file, and posts messages to a Handler that updates the bar and, on finish,
 * starts the install. After the loop ends or an I/O error is caught, the worker dismisses the
 * dialog.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.util.LayoutUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class ApkDownloadDialog extends BaseDialog {
    @BindView(R.id.progressDeterminate)
    ProgressBar mProgress;

    /**
     * Message codes for mHandler: DOWNLOAD refreshes the bar from progress, DOWNLOAD_FINISH starts
     * the install.
     */
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;
    /**
     * Holds the download URL under "url" and the saved file's name under "name"; filled in init
     * before the worker starts.
     */
    HashMap<String, String> mHashMap;
    private String mSavePath;
    private int progress;
    private boolean cancelUpdate = false;
    private String downloadUrl;


    public ApkDownloadDialog(Activity context, String downloadUrl) {
        super(context);
        this.downloadUrl = downloadUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutUtil.inflate(context, R.layout.dialog_apk_download);
        setContentView(view);
        // Fixes the content at 260 by 120 dp, converted to pixels, centred horizontally.
        FrameLayout.LayoutParams dataset = new FrameLayout.LayoutParams(LayoutUtil.dip2px(context, 260.0f), LayoutUtil.dip2px(context, 120.0f));
        dataset.gravity = Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(dataset);
        ButterKnife.bind(this, view);
        init();
    }

    private void init() {
        mHashMap = new HashMap<String, String>();
        mHashMap.put("name", "cmx_driver");
        mHashMap.put("url", downloadUrl);
        downloadApk();
    }

    /**
     * Created without a Looper argument, so messages are handled on the looper of the thread that
     * constructed the dialog rather than on the download thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    mProgress.setProgress(progress);
                    break;
                case DOWNLOAD_FINISH:
                    installApk();
                    break;
                default:
                    break;
            }
        }
    };

    private void downloadApk() {
        new downloadApkThread().start();
    }

    private class downloadApkThread extends Thread {
        @Override
        public void run() {

            InputStream ins = null;
            FileOutputStream fos = null;
            try {
                // Without mounted external storage nothing is downloaded and the thread goes
                // straight to dismiss.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    String sdpath = Environment.getExternalStorageDirectory() + "/";
                    mSavePath = sdpath + "download";
                    URL url = new URL(mHashMap.get("url"));
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // May be -1 when the server sends no length, in which case progress stays 0.
                    int length = conn.getContentLength();
                    ins = conn.getInputStream();
                    File file = new File(mSavePath);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    File apkFile = new File(mSavePath, mHashMap.get("name"));
                    fos = new FileOutputStream(apkFile);
                    int count = 0;
                    byte[] buf = new byte[1024];
                    while (true) {
                        int numRead = ins.read(buf);
                        // The final read returns -1, which Math.max keeps out of the byte count.
                        // Example: length 2048 after 1024 bytes read gives (1024 / 2048) * 100 =
                        // 50.
                        count += Math.max(numRead, 0);
                        progress = length > 0 ? (int) (((float) count / length) * 100) : 0;
                        // 更新进度
                        mHandler.sendEmptyMessage(DOWNLOAD);
                        // A progress message is posted on every pass, including the last one,
                        // before this end-of-stream check.
                        if (numRead <= 0) {
                            // 下载完成通知安装
                            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            break;
                        }
                        fos.write(buf, 0, numRead);
                        if (cancelUpdate) {
                            break;
                        }
                    }
                    fos.close();
                    ins.close();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closes the streams again when an exception skipped the explicit closes above;
                // null streams are skipped.
                closeQuietly(fos);
                closeQuietly(ins);
            }
            dismiss();
        }
    }

    /**
     * Closes c if it is not null, printing any IOException instead of throwing it.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the path from mSavePath and the "name" entry, so this must run after the worker has
     * set mSavePath; if the file is missing, no intent is sent.
     */
    private void installApk() {
        File apkfile = new File(mSavePath, mHashMap.get("name"));

        if (!apkfile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, "cn.com.jfitc.jfdriver.fileProvider", apkfile);
            i.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {

            i.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        ((Activity) context).startActivity(i);
    }
}
