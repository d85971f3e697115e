/*
 * Lets the user pick one vehicle type and one vehicle length from two three-column grids and
 * returns both to the caller. The incoming "type" and "length" extras seed carType and carLength.
 * bindView requests the type list with token 10 and the length list with token 11. responseSuccess
 * puts a "不限" entry with fieldValue "0" at the top of each list. Commit needs a selection in both
 * adapters: then it returns them as "type" and "length" extras with RESULT_OK, and otherwise it
 * shows a toast and stays open.
 */
package com.ixtano.wuliu.activity.ui.activity.selectType;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.SelectCarTypePresenter;
import com.ixtano.wuliu.activity.ui.adapter.CarTypeListAdapter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.holder.SelectCarTypeHolder;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import java.util.List;

public class SelectCarTypeLengthActivity extends BaseActivity implements MyCallBackListener {
    @BindView(R.id.select_car_type_listview)
    RecyclerView lvCarType;
    @BindView(R.id.select_car_length_listview)
    RecyclerView lvCarLength;

    private CarTypeEntity carType;
    private CarTypeEntity carLength;
    private CarTypeListAdapter typeListAdapter;
    private CarTypeListAdapter lenghtListAdapter;
    private GridLayoutManager typeLayoutManager;
    private GridLayoutManager lengthLayoutManager;

    @Override
    public void getIntentValue() {
        // Either extra may be absent; in that case the field stays null until its list arrives and
        // then takes that list's "不限" entry.
        carLength = (CarTypeEntity) getIntent().getSerializableExtra("length");
        carType = (CarTypeEntity) getIntent().getSerializableExtra("type");
    }

    @Override
    public BasePresenter getPresenter() {
        return new SelectCarTypePresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        typeLayoutManager = new GridLayoutManager(mActivity, 3);
        lvCarType.setLayoutManager(typeLayoutManager);
        lengthLayoutManager = new GridLayoutManager(mActivity, 3);
        lvCarLength.setLayoutManager(lengthLayoutManager);

        typeListAdapter = new CarTypeListAdapter(R.layout.adapter_select_car_type, SelectCarTypeHolder.class);
        lenghtListAdapter = new CarTypeListAdapter(R.layout.adapter_select_car_type, SelectCarTypeHolder.class);
        lvCarLength.setAdapter(lenghtListAdapter);
        lvCarType.setAdapter(typeListAdapter);

        showLoadingDialog();
        // Token 10 marks the type list and token 11 the length list; responseSuccess uses them to
        // pick the adapter.
        CommonUtil.getService().getCarTypeList().enqueue(new MyListCallback<CarTypeEntity>(10, this));
        CommonUtil.getService().getCarLengthList().enqueue(new MyListCallback<CarTypeEntity>(11, this));
    }

    @OnClick({R.id.back_btn, R.id.commit_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.commit_btn: {
                // The checks run in order, so with nothing chosen in either grid only the
                // vehicle-type prompt appears, and the activity stays open.
                if (typeListAdapter.getSelItem() == null) {
                    ToastUtil.showToast("请选择车型");
                    return;
                }
                if (lenghtListAdapter.getSelItem() == null) {
                    ToastUtil.showToast("请选择车长");
                    return;
                }

                Intent it = new Intent();
                // The returned items come from the adapters' current selection, not from carType
                // or carLength.
                it.putExtra("type", typeListAdapter.getSelItem());
                it.putExtra("length", lenghtListAdapter.getSelItem());
                setResult(RESULT_OK, it);
                finish();
            }
            break;
            case R.id.back_btn: {
                finish();
            }
            break;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_select_car_length_type;
    }

    @Override
    public void responseSuccess(int token, ResponseEntity responseEntity) {
        // Each token's branch hides the dialog, so it disappears after the first of the two
        // responses.
        if (token == 10) {
            hideLoadingDialog();
            List<CarTypeEntity> entityList = (List<CarTypeEntity>) responseEntity.results;
            if (entityList != null && entityList.size() > 0) {
                CarTypeEntity unlimitedEntity = new CarTypeEntity();
                unlimitedEntity.fieldName = "不限";
                unlimitedEntity.fieldValue = "0";
                // Inserting at index 0 changes the response's own list, so "不限" is always the
                // first cell of the grid.
                entityList.add(0, unlimitedEntity);
                // A missing incoming type is replaced with the "不限" entry, which has fieldValue
                // "0".
                if (carType == null)
                    carType = unlimitedEntity;
                typeListAdapter.addAll(entityList);
            }
        }

        if (token == 11) {
            hideLoadingDialog();
            List<CarTypeEntity> entityList = (List<CarTypeEntity>) responseEntity.results;
            if (entityList != null && entityList.size() > 0) {
                CarTypeEntity unlimitedEntity = new CarTypeEntity();
                unlimitedEntity.fieldName = "不限";
                unlimitedEntity.fieldValue = "0";
                entityList.add(0, unlimitedEntity);
                // Same default as for the type: a null incoming length becomes this list's "不限"
                // entry.
                if (carLength == null)
                    carLength = unlimitedEntity;
                lenghtListAdapter.addAll(entityList);
            }
        }
    }

    @Override
    public void responseFail(int token, String message, String resultModel) {
        // On failure the dialog is hidden and the grid for that token stays empty, so commit
        // cannot pass its selection check.
        hideLoadingDialog();
    }
}
