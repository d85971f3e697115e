/*
 * Screen where the user types a price for an order and submits it. The order id comes from the
 * launching intent. Commit sends the id and the typed price through SetOfferPricePresenter. The
 * presenter's answer returns in responseOrderConfirm, which finishes the screen with RESULT_OK
 * when the server reports success.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.SetOfferPricePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.ISetOfferPriceView;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

public class SetOfferPriceActivity extends BaseActivity implements ISetOfferPriceView {
    private String orderId;
    @BindView(R.id.set_offer_price_edittext)
    EditText etOfferPrice;

    @Override
    public BasePresenter getPresenter() {
        return new SetOfferPricePresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {

    }

    @Override
    public void getIntentValue() {
        // Read once here; requestCommit embeds this value in the request body.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_set_offer_price;
    }

    /**
     * Both ids are wired to this method by the binding class, which applies debouncing first.
     */
    @OnClick({R.id.back_btn, R.id.commit_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                requestCommit();
                break;
        }
    }

    private void requestCommit() {
        String offerPrice = etOfferPrice.getText().toString();
        // An empty field shows a toast asking for the order price and sends nothing, so no loading
        // dialog is left open.
        if (StringUtil.isNullOrEmpty(offerPrice)) {
            ToastUtil.showToast("请输入订单价格");
            return;
        }

        // The body is built by string concatenation with status fixed at 1. For order 42 and price
        // 300 it is {"orderId":"42","price":"300","status":1}. The dialog shown here is hidden in
        // responseOrderConfirm.
        showLoadingDialog();
        ((SetOfferPricePresenter) mPresenter).orderConfirm("{\"orderId\":\"" + orderId + "\",\"price\":\"" + offerPrice + "\",\"status\":1}");
    }

    @Override
    public void responseOrderConfirm(ResponseEntity rsp) {
        hideLoadingDialog();

        if (rsp != null) {
            // A category of info counts as success. Any other category shows the server's message
            // and keeps the screen open for another try.
            if (rsp.category.equals("info")) {
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtil.showToast(rsp.message);
            }
        } else {
            ToastUtil.showToast("请求失败");
        }
    }

}
