/*
 * Lets the user pick a starting and an ending area and submit them as a new route. At setup it
 * loads an area tree from a bundled asset and then starts a single high-accuracy location fix.
 * When the fix arrives, the reported district is matched against that tree to prefill the starting
 * area. Each area TextView keeps the chosen area code in its tag: results from SelectAreaActivity
 * overwrite that tag and requestAddRoute reads it. The presenter's reply comes back through
 * responseAddRoute.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.AreaTreeEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.presenter.AddRoutePresenter;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.activity.selectType.SelectAreaActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IAddRouteView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.http.util.EncodingUtils;

/**
 * 添加路线
 */
public class AddRouteActivity extends BaseActivity implements IAddRouteView, AMapLocationListener {

    @BindView(R.id.add_route_starting_area)
    TextView tvStartingArea;
    @BindView(R.id.add_route_ending_area)
    TextView tvEndingArea;

    /**
     * Created in initLocation and released in onDestroy; stays null if construction threw.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Parsed from the asset file; stays null if reading or parsing fails, and is handed as is to
     * CommonUtil.selectGpsArea.
     */
    private List<AreaTreeEntity> areaList;

    private String gpsAreaName;

    @Override
    public BasePresenter getPresenter() {
        return new AddRoutePresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // The asset is read synchronously before location starts, so areaList is already set, or
        // left null, before any location callback can use it.
        getAreaList();
        initLocation();
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // Any exception here is only printed, leaving the screen usable without a prefilled
        // starting area.
        try {
            //初始化client
            mlocationClient = new AMapLocationClient(this);
            //设置定位参数
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //获取一次定位结果：
            mLocationOption.setOnceLocation(true);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取地区列表
    private void getAreaList() {
        InputStream in = null;
        try {
            in = getResources().getAssets().open("address.txt");
            // The buffer is sized from available() and filled by one read call, then decoded as
            // UTF-8.
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            String content = EncodingUtils.getString(buffer, "UTF-8");
            areaList = JSON.parseObject(content, new TypeReference<List<AreaTreeEntity>>() {
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Errors while closing the stream are ignored, since the content has already been
            // parsed or has failed.
            if (in != null)
                try {
                    in.close();
                } catch (IOException e1) {
                }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                // The district name is matched against the area tree; if nothing matches, the
                // starting field keeps whatever it already shows.
                gpsAreaName = aMapLocation.getDistrict();
                AreaTreeEntity entity = CommonUtil.selectGpsArea(gpsAreaName,areaList);
                if (entity != null) {
                    tvStartingArea.setText(entity.fullAddress);
                    tvStartingArea.setTag(entity.areaCode);
                }
            } else {
                // A non-zero error code hides any loading dialog and tells the user the current
                // position could not be obtained.
                hideLoadingDialog();
                ToastUtil.showToast("由于接单有距离限制，无法获取当前位置，请检查位置信息设置");
            }
        }
    }

    @OnClick(value = {R.id.back_btn, R.id.commit_btn, R.id.add_route_starting_area_rellay,
            R.id.add_route_ending_area_rellay})
    public void click(View view) {
        switch (view.getId()) {
            // Both area rows open the same picker with type 1 and the current code so it can
            // preselect it; request code 200 marks the ending field and 100 the starting field for
            // onActivityResult.
            case R.id.add_route_ending_area_rellay: {
                Intent intent = getIntent(SelectAreaActivity.class);
                intent.putExtra("type", 1);
                if (tvEndingArea.getTag() != null) {
                    intent.putExtra("areaCode", tvEndingArea.getTag().toString());
                }
                startActivityForResult(intent, 200);
                break;
            }
            case R.id.add_route_starting_area_rellay: {
                Intent intent = getIntent(SelectAreaActivity.class);
                intent.putExtra("type", 1);
                if (tvStartingArea.getTag() != null) {
                    intent.putExtra("areaCode", tvStartingArea.getTag().toString());
                }
                startActivityForResult(intent, 100);
                break;
            }
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                requestAddRoute();
                break;
        }
    }

    private void requestAddRoute() {
        // The tag holds the area code, so an unselected field gives an empty string; code 0 (the
        // nationwide choice) becomes "0" and passes the check.
        String startingArea = tvStartingArea.getTag() != null ? tvStartingArea.getTag().toString() : "";
        String endingArea = tvEndingArea.getTag() != null ? tvEndingArea.getTag().toString() : "";
        if (StringUtil.isNullOrEmpty(startingArea)) {
            ToastUtil.showToast("请选择起始地");
            return;
        }
        if (StringUtil.isNullOrEmpty(endingArea)) {
            ToastUtil.showToast("请选择目的地");
            return;
        }
        // The body is built by concatenation, e.g. codes 110000 and 310000 give
        // {"startAddress":"110000","endAddress":"310000"}.
        showLoadingDialog();
        ((AddRoutePresenter) mPresenter).addRoute("{\"startAddress\":\"" + startingArea +
                "\",\"endAddress\":\"" + endingArea + "\"}");
    }

    @Override
    public void responseAddRoute(ResponseEntity response) {
        hideLoadingDialog();
        // Category "info" counts as success and returns RESULT_OK to the caller; any other
        // category shows the server message, and a null response shows a generic failure toast.
        if (response != null) {
            if (response.category.equals("info")) {
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtil.showToast(response.message);
            }
        } else {
            ToastUtil.showToast("添加路线失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                AreaTreeEntity entity = (AreaTreeEntity) data.getSerializableExtra("area");
                // Area code 0 is shown as 全国 instead of fullAddress, while the tag still stores 0
                // so the submit check accepts it.
                if (entity.areaCode == 0) {
                    tvStartingArea.setText("全国");
                    tvStartingArea.setTag(entity.areaCode);
                } else {
                    tvStartingArea.setText(entity.fullAddress);
                    tvStartingArea.setTag(entity.areaCode);
                }
            }
        } else if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                AreaTreeEntity entity = (AreaTreeEntity) data.getSerializableExtra("area");
                if (entity.areaCode == 0) {
                    tvEndingArea.setText("全国");
                    tvEndingArea.setTag(entity.areaCode);
                } else {
                    tvEndingArea.setText(entity.fullAddress);
                    tvEndingArea.setTag(entity.areaCode);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the location client before the activity is torn down; the null check
        // covers a client that failed to be created.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_add_route;
    }
}
