/*
 * Lets the user pick one vehicle from a list passed in at construction. The list is shown in a
 * three-row Holo wheel under a fixed title, inside a cancelable dialog that reuses the cargo type
 * layout. Cancel cancels the dialog, and commit calls BaseDialog's confirm listener, which can
 * read the choice through getSelectedItem. The wheel is filled in init right after binding, so the
 * list must exist before the dialog is first shown.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DriverCarEntity;
import com.ixtano.wuliu.activity.library.wheelview.adapter.ArrayWheelAdapter;
import com.ixtano.wuliu.activity.library.wheelview.widget.WheelView;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.util.LayoutUtil;

import java.util.List;

public class SelectCarDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.child_wheelview)
    WheelView childWheelView;

    /**
     * Held by reference and read once, when init fills the wheel.
     */
    List<DriverCarEntity> cars;

    public SelectCarDialog(Activity activity, List<DriverCarEntity> list ) {
        super(activity);
        this.cars = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        View contentView = LayoutUtil.inflate(context,R.layout.dialog_select_cargo_type);
        setContentView(contentView);

        ButterKnife.bind(this,contentView);
        init();
    }

    private void init() {
        tvTitle.setText("选择接单车辆");

        // The selected row is drawn at size 16 in a highlight color and the other rows at size 14
        // in black, with a grey Holo border.
        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.backgroundColor = Color.WHITE;
        wheelViewStyle.textColor = Color.BLACK;
        wheelViewStyle.selectedTextSize = 16;
        wheelViewStyle.textSize = 14;
        wheelViewStyle.holoBorderColor = Color.parseColor("#d6d6d6");
        wheelViewStyle.selectedTextColor = Color.parseColor("#FF5213");

        // The adapter, skin and size are set first, then the data and a starting selection at
        // index 0, the first car in the list.
        childWheelView.setWheelAdapter(new ArrayWheelAdapter<DriverCarEntity>(context)); // 文本数据源
        childWheelView.setSkin(WheelView.Skin.Holo); // Holo皮肤
        childWheelView.setWheelSize(3);
        childWheelView.setWheelData(cars);  // 数据集合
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
                if(mConfirmClickListener != null){
                    mConfirmClickListener.onClick(SelectCarDialog.this);
                }
                break;
        }
    }

    /**
     * Casts the wheel's current item to DriverCarEntity, which matches the element type of the
     * list given to setWheelData.
     */
    public DriverCarEntity getSelectedItem() {
        return (DriverCarEntity)childWheelView.getSelectionItem();
    }
}
