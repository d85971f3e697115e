/*
 * Two-tab feedback screen: one tab writes new feedback with an optional image and a type chosen
 * from a grid, the other lists past feedback. bindView sets up both lists, starts the history
 * refresh and fetches the type list. Both answers come back through responseSuccess, with request
 * code 20 for types and 100 for history. Tapping the image checks permissions, asks through a
 * dialog and the system prompt if needed, then opens the gallery; the chosen file goes to the
 * presenter for upload. Submitting sends the text, type and uploaded image id through the
 * presenter, whose replies arrive in responseUploadImage and responseAddFeedback.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.FeedbackPresenter;
import com.ixtano.wuliu.activity.ui.adapter.ComplaintListAdapter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.decoration.OrderListDecoration;
import com.ixtano.wuliu.activity.ui.holder.FeedbackHistoryHolder;
import com.ixtano.wuliu.activity.ui.holder.SelectComplaintHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IFeedbackView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackActivity extends BaseActivity implements IFeedbackView, BGARefreshLayout.BGARefreshLayoutDelegate, MyCallBackListener {
    @BindView(R.id.feedback_section1)
    TextView tab1;
    @BindView(R.id.feedback_section2)
    TextView tab2;
    @BindView(R.id.feedback_edittext)
    EditText etFeedback;
    @BindView(R.id.feedback_history_list_refreshlayout)
    public BGARefreshLayout refreshLayout;
    @BindView(R.id.feedback_history_list_listview)
    public RecyclerView lvOrderList;
    @BindView(R.id.write_advice)
    LinearLayout writeLayout;
    @BindView(R.id.history)
    LinearLayout historyLayout;
    @BindView(R.id.advice_img)
    SimpleDraweeView adviceImg;
    @BindView(R.id.select_complaint_listview)
    public RecyclerView complaintList;

    /**
     * Rows of the history tab; emptied at each refresh and filled from responseSuccess under
     * request code 100.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * Three-column grid of feedback types; its getComplaintStr is read at submit time to pick the
     * type that is sent.
     */
    private ComplaintListAdapter typeAdapter;

    private int index;
    private int initIndex;//初始化时显示页卡的索引
    private int typeIndex;
    /**
     * Type sent with the feedback; starts empty and is only replaced by a non-empty selection, so
     * a later submit with no selection keeps the previous value.
     */
    private String feedType="";
    /**
     * Id of the uploaded image, set in responseUploadImage from the returned url and sent as
     * additionalImg; it stays null until an upload succeeds.
     */
    private String imgId;

    /**
     * Request code for the system permission prompt, matched in onRequestPermissionsResult.
     */
    public static final int PICTURE_PERMISSION=111;

    /**
     * Request code for the gallery, kept until the permission answer arrives.
     */
    private int pickerCode;

    @Override
    public BasePresenter getPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList.setLayoutManager(linearLayoutManager);
        adapter=new BaseRecyclerAdapter(new ArrayList(), R.layout.adapter_complaint_cell, FeedbackHistoryHolder.class);
        lvOrderList.setAdapter(adapter);
        lvOrderList.addItemDecoration(new OrderListDecoration());
        // Starting the refresh calls onBGARefreshLayoutBeginRefreshing, which loads the history
        // under request code 100.
        refreshLayout.beginRefreshing();

        GridLayoutManager gridLayoutManager=new GridLayoutManager(mActivity,3);
        complaintList.setLayoutManager(gridLayoutManager);
        typeAdapter=new ComplaintListAdapter(R.layout.adapter_select_complaint_type, SelectComplaintHolder.class);
        complaintList.setAdapter(typeAdapter);
        // The type list uses code 20 so that responseSuccess can tell its reply apart from the
        // history reply.
        CommonUtil.getService().getFeedbackTypeList().enqueue(new MyListCallback(20, this));

        // initIndex is never assigned in this class, so it stays 0 and the write tab opens first.
        showTab(initIndex);
    }

    @OnClick({R.id.feedback_section1, R.id.feedback_section2, R.id.back_btn, R.id.advice_img, R.id.commit_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.feedback_section1://tab1的点击事件
                showTab(0);
                break;
            case R.id.feedback_section2://tab2的点击事件
                showTab(1);
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.advice_img:
                // 100 is the gallery request code; both onActivityResult and the upload reply
                // check for it.
                showPicker(100);
                break;
            case R.id.commit_btn:
                addFeedback();
                break;

        }
    }

    /**
     * Opens the gallery only when write storage, read storage and camera are all granted.
     * Otherwise, if both saved flags show the user agreed in the dialog before, only a toast
     * pointing to system settings appears. If not, the consent dialog is shown, and agreeing leads
     * to the system prompt whose answer re-enters this method.
     */
    private void showPicker(final int reCode){
        if(ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA)==PackageManager.PERMISSION_GRANTED){
            // 进入相册
            PictureSelector.create(FeedbackActivity.this)
                    .openGallery(PictureMimeType.ofImage())// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .selectionMode(1)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .isGif(true)// 是否显示gif图片 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .compress(true)// 是否压缩 true or false
                    .forResult(reCode);//结果回调onActivityResult code
        }else {
            // Both flags true means the user already accepted the dialog but a permission is still
            // missing, so no new dialog or prompt is raised.
            if(UserSp.sharedInstance().pictureLimit && UserSp.sharedInstance().cameraLimit){
                ToastUtil.showToast("您未同意读取相册和打开相机权限，请去手机设置同意读取相册和打开相机权限");
            }else{
                final AlertDialog.Builder dialog = new AlertDialog.Builder(FeedbackActivity.this);
                dialog.setMessage("APP需要访问您的相机和相册选择您要反馈的图片，拒绝访问将不能完成图片上传，但不影响使用其他功能");
                dialog.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UserSp.sharedInstance().pictureLimit=true;
                        UserSp.sharedInstance().cameraLimit=true;
                        UserSp.sharedInstance().saveToPreference();
                        // The gallery opens in onRequestPermissionsResult once all permissions
                        // are granted.
                        pickerCode=reCode;
                        // All three permissions are asked for at once; the answer arrives in
                        // onRequestPermissionsResult under PICTURE_PERMISSION.
                        ActivityCompat.requestPermissions(FeedbackActivity.this, new String[]
                                {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICTURE_PERMISSION);
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining stores false, so the consent dialog appears again on the next
                        // tap.
                        UserSp.sharedInstance().pictureLimit=false;
                        UserSp.sharedInstance().cameraLimit=false;
                        UserSp.sharedInstance().saveToPreference();
                        ToastUtil.showToast("您未同意读取相册和打开相机权限，请去手机设置同意读取相册和打开相机权限");
                    }
                });
                dialog.show();
            }
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_feedback;
    }

    /**
     * 页卡切换方法
     *
     * @param index
     */
    public void showTab(int index) {
        /***
         * 根据index参数判断是否高亮tab,并切换显示的区域
         */
        tab1.setEnabled(index != 0);
        // The active tab is the disabled one. For example, showTab(1) leaves tab1 enabled,
        // disables tab2, hides the write area and shows the history.
        tab2.setEnabled(index != 1);
        this.index = index;
        if(index==0){
            writeLayout.setVisibility(View.VISIBLE);
            historyLayout.setVisibility(View.GONE);
        }else{
            writeLayout.setVisibility(View.GONE);
            historyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty text stops with a toast and sends nothing; otherwise the loading dialog opens and
     * stays until responseAddFeedback hides it.
     */
    public void addFeedback(){
        String content=etFeedback.getText().toString();
        if(StringUtil.isNullOrEmpty(content)){
            ToastUtil.showToast("请输入意见反馈");
            return;
        }else{
            showLoadingDialog();
            if(!StringUtil.isNullOrEmpty(typeAdapter.getComplaintStr())){
                feedType=typeAdapter.getComplaintStr();
            }
            Map<String,String> params=new HashMap<>();
            params.put("feedbackContent",content);
            params.put("feebackType",feedType);
            params.put("additionalImg",imgId);
            ((FeedbackPresenter)mPresenter).feedback(params);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing before the request makes a pull-to-refresh replace the list instead of
        // appending to it.
        adapter.clear();
        // An empty JSON body is sent, so the history request carries no filters.
        JSONObject params=new JSONObject();
        CommonUtil.getService().getFeedbackHistory(params).enqueue(new MyListCallback(100, this));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so only the refresh gesture loads history.
        return false;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity result) {
        // The spinner is ended for both replies, including the type list reply.
        refreshLayout.endRefreshing();
        if(requestCode==20){
            // The type reply's results is a plain list that goes straight into the grid.
            List typeEntityList=(List)result.results;
            typeAdapter.addAll(typeEntityList);
        }
        if(requestCode==100){
            // The history reply wraps its rows in a ResponseListEntity.
            ResponseListEntity responseListEntity=(ResponseListEntity)result.results;
            adapter.addAll(responseListEntity.rows);
        }
    }

    @Override
    public void responseFail(int requestCode, String msg, String code) {
        // A failure only stops the spinner; no message is shown.
        refreshLayout.endRefreshing();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the code that the image tap passed to showPicker.
        if(requestCode==100){
            if(resultCode==RESULT_OK){
                // The loading dialog opens before the selection is read and is hidden in
                // responseUploadImage.
                showLoadingDialog();
                // 图片、视频、音频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                if(selectList.size()>0){
                    // Only the first selected item is used. The compressed path replaces the
                    // original unless the path contains .gif or .GIF: a compressed "b.jpg" uploads
                    // its compressed copy, while "a.gif" uploads the original file.
                    String path=selectList.get(0).getPath();
                    if(selectList.get(0).isCompressed() && !path.contains(".gif") && !path.contains(".GIF")){
                        path=selectList.get(0).getCompressPath();
                    }
                    ((FeedbackPresenter)mPresenter).uploadImage(100,path);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the prompt is dismissed, does nothing.
        if(requestCode==PICTURE_PERMISSION && grantResults.length>0){
            // Any single denial ends here with no message. Only when all three are granted does
            // showPicker run again with pickerCode, and it now passes its permission check.
            for(int result:grantResults){
                if(result!=PackageManager.PERMISSION_GRANTED){
                    return;
                }
            }
            showPicker(pickerCode);
        }
    }

    @Override
    public void responseUploadImage(int code, GalleryEntity entity) {
        // Hides the dialog opened in onActivityResult; a null entity or an empty id counts as a
        // failed upload.
        hideLoadingDialog();
        if(entity==null|| StringUtil.isNullOrEmpty(entity.id)){
            hideLoadingDialog();
            ToastUtil.showToast("请求错误");
            return;
        }
        if(code==100){
            // Only the id derived from the url is kept for submission; the full url is used just
            // to show the preview in adviceImg.
            imgId=entity.getImageUrlId(entity.url);
            FrescoUtil.loadUrl(entity.url,adviceImg);
        }
    }

    @Override
    public void responseAddFeedback(ResponseEntity entity) {
        hideLoadingDialog();
        // "10000" is the success code: the screen closes after the toast. Any other code shows the
        // server message and keeps the form open.
        if(entity==null){
            ToastUtil.showToast("请求错误");
            return;
        }else if(entity.code.equals("10000")){
            ToastUtil.showToast("反馈发送成功");
            finish();
        }else{
            ToastUtil.showToast(entity.message);
        }
    }
}
