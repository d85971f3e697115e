/*
 * Offers a wheel of enum options of a given type, fetched from the server when the dialog is
 * constructed, and lets the user pick one. Each constructor enqueues getEnums(type), and on
 * success it replaces entityList with the results. The second form also calls the listener's
 * onInit(1) so the caller learns the data has arrived. init fills the wheel from entityList at
 * onCreate time, so the fetched options appear only if the response came before the first show.
 * getByName and getByValue search the same list.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.library.wheelview.widget.WheelView;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectCargoTypeDialog extends BaseDialog {

    @BindView(R.id.child_wheelview)
    WheelView childWheelView;
    /**
     * Starts as an empty list, so the wheel and the lookups see no entries instead of null until a
     * response replaces it. A failed request leaves it empty.
     */
    List<CarTypeEntity> entityList = new ArrayList<>();

    /**
     * The key sent to getEnums.
     */
    private String type;

    public SelectCargoTypeDialog(Activity activity, String type) {
        super(activity);
        this.type = type;

        // The request is asynchronous, so the constructor returns before entityList is filled.
        CommonUtil.getService().getEnums(type).enqueue(new MyListCallback<CarTypeEntity>(10, new MyCallBackListener() {
            @Override
            public void responseSuccess(int tag, ResponseEntity responseEntity) {
                entityList = (List<CarTypeEntity>) responseEntity.results;
            }

            @Override
            public void responseFail(int tag, String msg, String extra) {

            }
        }));
    }

    public SelectCargoTypeDialog(Activity activity, String type, TextToSpeech.OnInitListener listener) {
        super(activity);
        this.type = type;

        // Sends the same request as the other constructor, but onInit(1) lets the given listener
        // know once the list is ready. After that the caller can show the dialog or look up
        // entries with the data present.
        CommonUtil.getService().getEnums(type).enqueue(new MyListCallback<CarTypeEntity>(10, new MyCallBackListener() {
            @Override
            public void responseSuccess(int tag, ResponseEntity responseEntity) {
                entityList = (List<CarTypeEntity>) responseEntity.results;
                listener.onInit(1);
            }

            @Override
            public void responseFail(int tag, String msg, String extra) {

            }
        }));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        View contentView = LayoutUtil.inflate(context, R.layout.dialog_select_cargo_type);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        init();
    }

    private void init() {
        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.backgroundColor = Color.WHITE;
        wheelViewStyle.textColor = Color.BLACK;
        wheelViewStyle.selectedTextSize = 16;
        wheelViewStyle.textSize = 14;
        wheelViewStyle.holoBorderColor = Color.parseColor("#d6d6d6");
        wheelViewStyle.selectedTextColor = Color.parseColor("#FF5213");


        // setWheelData receives the list that entityList refers to at this moment. A response that
        // arrives later assigns a new list to the field and does not reach the wheel.
        childWheelView.setWheelAdapter(new CargoTypeAdapter(context)); // 文本数据源
        childWheelView.setSkin(WheelView.Skin.Holo); // Holo皮肤
        childWheelView.setWheelSize(3);
        childWheelView.setWheelData(entityList);  // 数据集合
        childWheelView.setSelection(0);
        childWheelView.setStyle(wheelViewStyle); // 更改样式
    }


    /**
     * 点击事件回调
     *
     * @param view
     */
    @OnClick({R.id.cancel_btn, R.id.commit_btn})
    public void click(final View view) {
        // Commit does not dismiss the dialog, so the confirm listener decides whether it closes.
        switch (view.getId()) {
            case R.id.cancel_btn:
                cancel();
                break;
            case R.id.commit_btn:
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(SelectCargoTypeDialog.this);
                }
                break;
        }
    }

    /**
     * Returns the wheel's current item cast to CarTypeEntity.
     */
    public CarTypeEntity getCargoType() {
        return (CarTypeEntity) childWheelView.getSelectionItem();
    }

    /**
     * Returns the first entry whose fieldName equals name, or null when name is null or empty or
     * nothing matches. For example, with entries named A and B, getByName("B") returns the second
     * entry.
     */
    public CarTypeEntity getByName(String name) {
        if (!StringUtil.isNullOrEmpty(name)) {
            for (CarTypeEntity entity : entityList) {
                if (name.equals(entity.fieldName)) {
                    return entity;
                }
            }
        }
        return null;
    }

    /**
     * Works like getByName but compares fieldValue. It returns the first match, or null for a null
     * or empty value or when nothing matches.
     */
    public CarTypeEntity getByValue(String value) {
        if (!StringUtil.isNullOrEmpty(value)) {
            for (CarTypeEntity entity : entityList) {
                if (value.equals(entity.fieldValue)) {
                    return entity;
                }
            }
        }
        return null;
    }
}
