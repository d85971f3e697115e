/*
 * Fills one goods-source or freight-order row from a DeliveryOrderEntity and posts taps on it
 * through EventBus. init reads the row mode from the R.id.tag_first view tag. setData first picks
 * one of two layouts by whether orderFormId is empty. Mode 1 then adds a dispatch banner and
 * status label, and mode 0 colors the status label. Last, setData fills the route, vehicle, price
 * and distance fields. A row tap posts the entity, the call button posts a CallPhoneNumberEntity
 * with the contact phone, and the repeat button posts the entity after setting its postName.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.eventbus.CallPhoneNumberEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class FindGoodsSourceListHolder extends BaseHolder<DeliveryOrderEntity> {

    @BindView(R.id.really_item)
    LinearLayout rellayItem;
    @BindView(R.id.find_delivery_order_new_rellay)
    RelativeLayout rellayNew;
    @BindView(R.id.find_delivery_order_new_text)
    TextView tvNew;
    @BindView(R.id.delivery_order_call_btn)
    ImageView btnCall;
    @BindView(R.id.ivOwnerIcon)
    SimpleDraweeView ivOwnerIcon;
    @BindView(R.id.delivery_owner_name)
    TextView ownerName;


    @BindView(R.id.order_status_bar)
    RelativeLayout orderStatusBar;
    @BindView(R.id.order_status_image)
    TextView orderStatusImage;
    @BindView(R.id.order_no)
    TextView orderNo;


    @BindView(R.id.goods_type_cover)
    LinearLayout goodsTypeCover;
    @BindView(R.id.goods_type)
    TextView goodsType;
    @BindView(R.id.goods_price)
    TextView goodsPrice;

    @BindView(R.id.tv_jia)
    TextView tvJia;

    @BindView(R.id.order_goods_name_bar)
    LinearLayout orderGoodsNameBar;
    @BindView(R.id.order_car)
    TextView orderCar;
    @BindView(R.id.order_goods_name)
    TextView orderGoodsName;
    @BindView(R.id.order_price)
    TextView orderPrice;

    @BindView(R.id.order_time_bar)
    LinearLayout orderTimeBar;
    @BindView(R.id.order_time)
    TextView orderTime;

        @BindView(R.id.cell_bottom)
    LinearLayout cellBottom;
    @BindView(R.id.start_c)
    TextView tvStartingCity;
    @BindView(R.id.start_p)
    TextView tvStartingArea;
    @BindView(R.id.end_c)
    TextView tvEndingCity;
    @BindView(R.id.end_p)
    TextView tvEndingArea;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.distance_value)
    TextView distanceValue;


    @BindView(R.id.once_more_cover)
    RelativeLayout onceMoreCover;
    @BindView(R.id.once_more_btn)
    TextView onceMoreBtn;
    @BindView(R.id.car_type_cover)
    LinearLayout carTypeCover;
    @BindView(R.id.car_type)
    TextView carType;
    @BindView(R.id.past_time)
    TextView pastTime;


    /**
     * Row mode from the view tag: 1 shows the dispatch banner and status label, 0 colors the
     * status label by status, and other values do neither; it stays 0 when no tag is set.
     */
    private int type;

    public FindGoodsSourceListHolder(View view) {
        super(view);
    }

    @Override
    public void init() {
        super.init();
        // A tag whose text is not a whole number makes parseInt throw NumberFormatException.
        if (mView.getTag(R.id.tag_first) != null) {
            type = Integer.parseInt(mView.getTag(R.id.tag_first).toString());
        }
    }

    @Override
    public void setData(final DeliveryOrderEntity data) {

        // Both are hidden first; only the order branch, mode 1 and the repeat-order check below
        // can show them again.
        orderStatusBar.setVisibility(View.GONE);
        onceMoreCover.setVisibility(View.GONE);


        // An empty orderFormId marks a plain goods source, which shows the goods type, bottom
        // route strip and vehicle block and hides the order number, goods name and time bars; a
        // non-empty one shows the reverse.
        if (StringUtil.isNullOrEmpty(data.orderFormId)) {
            orderStatusBar.setVisibility(View.GONE);
            goodsTypeCover.setVisibility(View.VISIBLE);
            orderGoodsNameBar.setVisibility(View.GONE);
            orderTimeBar.setVisibility(View.GONE);
            cellBottom.setVisibility(View.VISIBLE);
            carTypeCover.setVisibility(View.VISIBLE);

        } else {
            orderStatusBar.setVisibility(View.VISIBLE);
            goodsTypeCover.setVisibility(View.GONE);
            orderGoodsNameBar.setVisibility(View.VISIBLE);
            orderTimeBar.setVisibility(View.VISIBLE);
            cellBottom.setVisibility(View.GONE);
            carTypeCover.setVisibility(View.GONE);


            orderNo.setText("No:" + data.orderNo);
            orderCar.setText(data.carNo);
            orderGoodsName.setText(data.goodsType + "(" + data.goodsName + ")");

                // Order price rules, first match wins: showPrice 1 masks it as **. With a
                // brokerId, a non-empty payeeId hides it, else a non-zero driverFee is shown ahead
                // of price. Otherwise a price text of exactly "0.0" shows 面议 and any other text
                // gets a ￥ prefix. For example, a broker row with no payee, driverFee 0 and price
                // "120" shows ￥120.
                orderPrice.setVisibility(View.VISIBLE);
                if (data.showPrice == 1) {
                    orderPrice.setText("**");
                } else if (!StringUtil.isNullOrEmpty(data.brokerId)) {

                    if (!StringUtil.isNullOrEmpty(data.payeeId)) {
                        orderPrice.setVisibility(View.GONE);
                    } else {
                        if (data.driverFee != 0) {
                            orderPrice.setText("￥" + String.valueOf(data.driverFee));
                        } else if (data.price.equals("0.0")) {
                            orderPrice.setText("面议");
                        } else {
                            orderPrice.setText("￥" + data.price);
                        }
                    }
                } else {
                    if (data.price.equals("0.0")) {
                        orderPrice.setText("面议");
                    } else {
                        orderPrice.setText("￥" + data.price);
                    }
                }


            orderTime.setText(data.createDt);

            // The repeat-order button appears only when orderFormType is 1, onceMore is 1 and
            // status is 5, 50 or 51.
            if (data.orderFormType == 1) {
                if (data.onceMore == 1) {
                    if (data.status == 5 || data.status == 50 || data.status == 51) {
                        onceMoreCover.setVisibility(View.VISIBLE);

                    }

                }
            }

        }

        // In mode 1 the banner follows typeTitle and the call button is hidden; status 13 gets the
        // 经纪人派单 label when brokerId is set and 货主派单 otherwise.
        if (type == 1) {
            if (!StringUtil.isNullOrEmpty(data.typeTitle)) {
                tvNew.setText(data.typeTitle);
                rellayNew.setVisibility(View.VISIBLE);
            } else {
                rellayNew.setVisibility(View.GONE);
            }
            btnCall.setVisibility(View.GONE);

            String statusValue = "";

            if (data.status == 13) {     //13: 货主派单

                if (!StringUtil.isNullOrEmpty(data.brokerId)) {

                    statusValue = "经纪人派单";

                } else {

                    statusValue = "货主派单";
                }
            } else if (data.status == 3) {   //3: 确认接货
                statusValue = "确认接货";
            } else if (data.status == 4) {
                statusValue = "确认送达";

            }
            // A matched status shows orderStatusBar even for a plain goods source whose branch
            // above hid it; other statuses leave the bar as that branch set it.
            if (!StringUtil.isNullOrEmpty(statusValue)) {
                orderStatusImage.setText(statusValue);
                orderStatusBar.setVisibility(View.VISIBLE);
            }

        }

        // Mode 0 shows statusStr and picks a background: colorOrderYellow for 13, 23, 3 and 41;
        // colorOrderBlue for 4; colorOrderGreen for 7, 77 and 777; colorOrderGray for -1;
        // colorOrderRed for 5, 50, 51, 52, 6, 2, 0 and 55. Any other status keeps the background
        // the label already had.
        if (type == 0) {
            orderStatusImage.setText(data.statusStr);
            if (data.status == 13) {
                orderStatusImage.setBackgroundColor(mContext.getResources().getColor(R.color.colorOrderYellow));
            } else if (data.status == 23) {
                orderStatusImage.setBackgroundColor(mContext.getResources().getColor(R.color.colorOrderYellow));
            } else if (data.status == 3) {
                orderStatusImage.setBackgroundColor(mContext.getResources().getColor(R.color.colorOrderYellow));
            } else if (data.status == 41) {
                orderStatusImage.setBackgroundColor(mContext.getResources().getColor(R.color.colorOrderYellow));
            } else if (data.status == 4) {
                orderStatusImage.setBackgroundColor(mContext.getResources().getColor(R.color.colorOrderBlue));
            } else if (data.status == 5) {
                orderStatusImage.setBackgroundColor(mContext.getResources().getColor(R.color.colorOrderRed));
            } else if (data.status == 50) {
                orderStatusImage.setBackgroundColor(mContext.getResources().getColor(R.color.colorOrderRed));
            } else if (data.status == 51) {
                orderStatusImage.setBackgroundColor(mContext.getResources().getColor(R.color.colorOrderRed));
            } else if (data.status == 52) {
                orderStatusImage.setBackgroundColor(mContext.getResources().getColor(R.color.colorOrderRed));
            } else if (data.status == 6) {
                orderStatusImage.setBackgroundColor(mContext.getResources().getColor(R.color.colorOrderRed));
            } else if (data.status == 7) {
                orderStatusImage.setBackgroundColor(mContext.getResources().getColor(R.color.colorOrderGreen));
            } else if (data.status == 77) {
                orderStatusImage.setBackgroundColor(mContext.getResources().getColor(R.color.colorOrderGreen));
            } else if (data.status == 777) {
                orderStatusImage.setBackgroundColor(mContext.getResources().getColor(R.color.colorOrderGreen));
            } else if (data.status == -1) {
                orderStatusImage.setBackgroundColor(mContext.getResources().getColor(R.color.colorOrderGray));
            } else if (data.status == 2) {
                orderStatusImage.setBackgroundColor(mContext.getResources().getColor(R.color.colorOrderRed));
            } else if (data.status == 0) {
                orderStatusImage.setBackgroundColor(mContext.getResources().getColor(R.color.colorOrderRed));
            } else if (data.status == 55) {
                orderStatusImage.setBackgroundColor(mContext.getResources().getColor(R.color.colorOrderRed));
            }
        }



        FrescoUtil.loadUrl(data.ownerAvatar, ivOwnerIcon);

        // City and the first address word both need a non-empty fullAddress, so "A B C" shows area
        // "A"; otherwise both fields are cleared.
        if (data.startArea != null && !StringUtil.isNullOrEmpty(data.startArea.fullAddress)) {
            tvStartingCity.setText(data.startArea.areaName);
            tvStartingArea.setText(data.startArea.fullAddress.split(" ")[0]);
        } else {
            tvStartingCity.setText("");
            tvStartingArea.setText("");
        }
        if (data.endArea != null && !StringUtil.isNullOrEmpty(data.endArea.fullAddress)) {
            tvEndingArea.setText(data.endArea.fullAddress.split(" ")[0]);
            tvEndingCity.setText(data.endArea.areaName);
        } else {
            tvEndingArea.setText("");
            tvEndingCity.setText("");
        }
        String carType1 = "";
        carType1 += StringUtil.isNullOrEmpty(data.carLength) ? "不限" : data.carLength;
        carType1 += StringUtil.isNullOrEmpty(data.carShape) ? " 不限" : " " + data.carShape;
        // When both parts are missing they collapse to a single 不限 instead of "不限 不限"; a single
        // missing part still shows, as in "不限 X".
        if (carType1.equals("不限 不限")) {
            carType1 = "不限";
        }
        carType.setText(carType1);

        pastTime.setText(data.pastTime);


        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CallPhoneNumberEntity entity = new CallPhoneNumberEntity();
                entity.phoneNumber = data.contactPhone;
                EventBus.getDefault().post(entity);
            }
        });

        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(data);
            }
        });

        // The repeat button posts the same entity type as a row tap; subscribers tell the two
        // apart only by postName, which is set to onceMore before posting.
        onceMoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.postName = "onceMore";
                EventBus.getDefault().post(data);
            }
        });

        // These goods-source fields are filled even when the order layout hides them; tvJia and
        // goodsPrice are made visible first because a broker row with a payee hides both below.
        goodsType.setText(data.goodsType + "(" + data.goodsName + ")");
        tvJia.setVisibility(View.VISIBLE);
        goodsPrice.setVisibility(View.VISIBLE);

        // Unlike the order price, a positive deposit is checked right after the mask and before
        // the broker check, and it appends the deposit amount in parentheses after the ￥ price.
        if (data.showPrice == 1) {
            goodsPrice.setText("**");
        } else if (data.deposit > 0) {
            goodsPrice.setText("￥" + data.price + "(定金" + String.valueOf(data.deposit) + "元)");
        } else if (!StringUtil.isNullOrEmpty(data.brokerId)) {
            if (!StringUtil.isNullOrEmpty(data.payeeId)) {
                tvJia.setVisibility(View.GONE);
                goodsPrice.setVisibility(View.GONE);
            } else {
                tvJia.setVisibility(View.VISIBLE);
                goodsPrice.setVisibility(View.VISIBLE);
                if (data.driverFee != 0) {
                    goodsPrice.setText("￥" + String.valueOf(data.driverFee));
                } else if (data.price.equals("0.0")) {
                    goodsPrice.setText("面议");
                } else {
                    goodsPrice.setText("￥" + data.price);
                }
            }
        } else {
            if (data.price.equals("0.0")) {
                goodsPrice.setText("面议");
            } else {
                goodsPrice.setText("￥" + data.price);
            }
        }

        // distance.distance is divided by 1000L and shown with a km suffix; juli is divided by
        // 1000.0, so 12345 becomes 12.345 before being passed to getFormattedDouble with 2.
        distance.setText(String.valueOf(data.distance.distance / 1000L) + "km");
        distanceValue.setText(StringUtil.getFormattedDouble(data.juli / 1000.0, 2));

    }

}
