/*
 * Lets the user file a complaint, optionally about a delivery order passed in the intent. On bind
 * it shows the order's route when the intent's type is 1. It also sets up a three-column grid of
 * complaint types and requests that list, whose result arrives in responseSuccess under TYPE_LIST.
 * A picked image is uploaded by the presenter with request code 100, and the id returned for it is
 * kept in imgId. Submitting sends the text, chosen type, image id and order id to the presenter,
 * and responseAddComplaint closes the screen on success.
 */
package com.ixtano.wuliu.activity.ui.activity.complain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.ComplaintPresenter;
import com.ixtano.wuliu.activity.ui.adapter.ComplaintListAdapter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.holder.SelectComplaintHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IComplaintView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 投诉界面
 */
public class ComplainActivity extends BaseActivity implements IComplaintView, MyCallBackListener{

    @BindView(R.id.feedback_edittext)
    TextView etComplaint;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.complaint_img)
    SimpleDraweeView complaintImg;
    @BindView(R.id.delivery_order_detail_starting_point_area)
    TextView tvStartingPointArea;//起始地区
    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingPointCity;//起始地城市
    @BindView(R.id.delivery_order_detail_density)
    TextView tvDensity;//起始地与目的地距离
    @BindView(R.id.delivery_order_detail_ending_point_area)
    TextView tvEndingPointArea;//目的地
    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingPointCity;//目的地城市
    @BindView(R.id.select_complaint_listview)
    public RecyclerView complaintList;
    @BindView(R.id.combine_order)
    LinearLayout combineOrder;

    /**
     * Order taken from the intent's order extra. It may be null, in which case the route is not
     * filled in and no orderId is sent.
     */
    DeliveryOrderEntity mData;
    private int type;//1-显示订单信息
    private ComplaintListAdapter typeAdapter;
    /**
     * Starts empty and is replaced only when the adapter reports a non-empty selection. A submit
     * with no type chosen sends the empty string, while a later submit keeps the last non-empty
     * choice.
     */
    private String complaintType = "";
    /**
     * Stays null until an upload succeeds, so a complaint without an image puts null under
     * additionalImg.
     */
    private String imgId;

    /**
     * Request code that tags the complaint-type list call, so responseSuccess can tell its result
     * apart from others.
     */
    private static final int TYPE_LIST = 20;

    @Override
    public void getIntentValue() {
        type = getIntent().getIntExtra("type",0);
    }

    @Override
    public BasePresenter getPresenter() {
        return new ComplaintPresenter();
    }

    @Override
    public void bindView(Bundle bundle) {
        type = getIntent().getIntExtra("type",0);
        mData = (DeliveryOrderEntity) getIntent().getSerializableExtra("order");

        // Only type 1 shows the order block. Any other value, including the default 0 when the
        // extra is absent, hides it.
        if (type == 1) {
            combineOrder.setVisibility(View.VISIBLE);
            if (mData != null) {
                if (mData.startArea != null) {
                    tvStartingPointArea.setText(mData.startArea.areaName);
                    tvStartingPointCity.setText(mData.startArea.getProvince());
                }
                if (mData.endArea != null) {
                    tvEndingPointArea.setText(mData.endArea.areaName);
                    tvEndingPointCity.setText(mData.endArea.getProvince());
                }
                if (mData.distance != null) {
                    tvDensity.setText(mData.distance.distance / 1000L + "km");
                }
            }
        } else{
            combineOrder.setVisibility(View.GONE);
        }

        // Three columns of type options; the adapter starts empty and is filled when the list
        // request returns.
        GridLayoutManager manager = new GridLayoutManager(mActivity,3);
        complaintList.setLayoutManager(manager);
        typeAdapter = new ComplaintListAdapter(R.layout.adapter_select_complaint_type,SelectComplaintHolder.class);
        complaintList.setAdapter(typeAdapter);
        // The callback is given TYPE_LIST and this activity, which is the code responseSuccess
        // checks before filling the adapter.
        CommonUtil.getService().getComplaintList().enqueue(new MyListCallback<>(TYPE_LIST,this));
    }

    @OnClick({R.id.back_btn,R.id.complaint_commit,R.id.complaint_img})
    public void click(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.complaint_img:
                // 100 is the request code that both onActivityResult and responseUploadImage
                // check.
                showPicker(100);
                break;
            case R.id.complaint_commit:
                addComplaint();
                break;
        }
    }

    private void showPicker(int code){
        // Opens the gallery for images, with preview, GIFs and camera capture allowed and
        // compression on. The picked media comes back through onActivityResult with the given
        // code.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .previewImage(true)
                .isGif(true)
                .isCamera(true)
                .compress(true)
                .forResult(code);
    }

    public void addComplaint() {
        String complaint = etComplaint.getText().toString();
        // Empty text returns here before the loading dialog is shown, so no dialog is left open.
        if (StringUtil.isNullOrEmpty(complaint)) {
            ToastUtil.showToast("请输入投诉内容");
            return;
        }
        showLoadingDialog();
        if (!StringUtil.isNullOrEmpty(typeAdapter.getComplaintStr())) {
            complaintType = typeAdapter.getComplaintStr();
        }
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("complaintContent", complaint);
        paramMap.put("complaintType", complaintType);
        paramMap.put("additionalImg", imgId);
        // orderId is included only when an order came with the intent.
        if (mData != null) {
            paramMap.put("orderId", mData.id);
        }
        ((ComplaintPresenter) mPresenter).complaint(paramMap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the image request code with a confirmed pick are handled; a cancelled
        // pick leaves imgId unchanged.
        if(requestCode == 100 && resultCode == RESULT_OK){
            showLoadingDialog();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if(selectList.size() > 0){
                String picPath = selectList.get(0).getPath();
                // The compressed file is used only when compression happened and the path contains
                // no .gif or .GIF. GIFs are therefore uploaded from their original path.
                if (selectList.get(0).isCompressed() && !picPath.contains(".gif") && !picPath.contains(".GIF")) {
                    picPath = selectList.get(0).getCompressPath();
                }
                ((ComplaintPresenter) mPresenter).uploadImage(100,picPath);
            }
        }
    }

    @Override
    public void responseUploadImage(int requestCode, GalleryEntity entity) {
        hideLoadingDialog();
        // A missing entity or an empty id counts as a failure and leaves imgId and the preview as
        // they were.
        if (entity == null || StringUtil.isNullOrEmpty(entity.id)) {
            hideLoadingDialog();
            ToastUtil.showToast("请求错误");
        } else {
            if(requestCode == 100){
                // imgId is derived from the returned URL rather than copied from entity.id.
                imgId = entity.getImageUrlId(entity.url);
                FrescoUtil.loadUrl(entity.url,complaintImg);
            }
        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity entity) {
        // Only the type-list request is handled here; its results are appended to the adapter.
        if(requestCode == TYPE_LIST){
            List data = (List)entity.results;
            typeAdapter.addAll(data);
        }
    }

    @Override
    public void responseFail(int requestCode, String resultCode, String message) {
        // Any failed request, whatever its code, hides the dialog and shows the same generic error
        // toast.
        hideLoadingDialog();
        ToastUtil.showToast("请求错误");
    }

    @Override
    public void responseAddComplaint(ResponseEntity entity) {
        hideLoadingDialog();
        if (entity == null) {
            ToastUtil.showToast("请求错误");
        } else {
            // Only code 10000 is treated as success: the user gets a confirmation and the screen
            // closes. Any other code shows the server's message and keeps the form open.
            if (entity.code.equals("10000")) {
                ToastUtil.showToast("投诉成功，请耐心等待工作人员处理");
                finish();
            } else {
                ToastUtil.showToast(entity.message);
            }
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_complaint;
    }
}
