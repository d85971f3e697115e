/*
 * Shows a cancelable wheel of 31 plate prefixes and reports the chosen one over EventBus. onCreate
 * inflates the layout and binds the views with Butter Knife, and only then runs init(). init()
 * styles the wheel and fills it with one CarTypeEntity per prefix. click() either cancels or posts
 * a CarNoTypeEntity with the selected prefix, and confirming does not dismiss the dialog itself.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.db.eventbus.CarNoTypeEntity;
import com.ixtano.wuliu.activity.library.wheelview.widget.WheelView;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.util.LayoutUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker of the plate prefix (province abbreviation). Confirm posts the pick as
 * CarNoTypeEntity; the screen that opened the dialog closes it when the event arrives.
 */
public class SelectCarnoTypeDialog extends BaseDialog {

    private static final String[] PREFIXES = {"京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘",
            "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵",
            "粤", "青", "藏", "川", "宁", "琼"};

    @BindView(R.id.child_wheelview)
    WheelView childWheelView;

    public SelectCarnoTypeDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // The dialog_select_cargo_type layout is reused here, so it must contain child_wheelview,
        // cancel_btn and commit_btn for the bind below.
        View contentView = LayoutUtil.inflate(context, R.layout.dialog_select_cargo_type);
        setContentView(contentView);
        // Binding must come after setContentView and before init(), because init() uses
        // childWheelView.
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

        // The prefixes go in as CarTypeEntity names, the shape CargoTypeAdapter shows.
        List<CarTypeEntity> list = new ArrayList<>();
        for (String prefix : PREFIXES) {
            CarTypeEntity entity = new CarTypeEntity();
            entity.fieldName = prefix;
            // Both fields hold the prefix, and confirm posts fieldName.
            entity.fieldValue = prefix;
            list.add(entity);
        }

        childWheelView.setWheelAdapter(new CargoTypeAdapter(context));
        childWheelView.setSkin(WheelView.Skin.Holo);
        childWheelView.setWheelSize(3);
        childWheelView.setWheelData(list);
        // Selection 0 preselects the first prefix, so confirming without scrolling posts that one.
        childWheelView.setSelection(0);
        childWheelView.setStyle(wheelViewStyle);
    }

    @OnClick({R.id.cancel_btn, R.id.commit_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                cancel();
                break;
            case R.id.commit_btn:
                // getSelectionItem returns Object; the cast holds because the wheel data is the
                // CarTypeEntity list built in init().
                CarTypeEntity entity = (CarTypeEntity) childWheelView.getSelectionItem();
                EventBus.getDefault().post(new CarNoTypeEntity(entity.fieldName));
                break;
        }
    }
}
