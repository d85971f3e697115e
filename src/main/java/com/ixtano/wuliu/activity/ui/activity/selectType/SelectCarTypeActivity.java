/*
 * Lets the user edit an order-search filter passed in as the "filter" extra: a keyword, several
 * goods types, and a price either picked from a list or typed as a range. bindView restores the
 * keyword, sets up two five-column grids and requests two enum lists, tagged with token 10 for
 * prices and 20 for goods types. responseSuccess adds a leading "不限" entry to each list and
 * pre-checks the items that match the incoming filter. One shared TextWatcher on both price boxes
 * switches the price adapter's type. On commit, non-blank values overwrite the filter's fields and
 * the same object goes back with RESULT_OK; back finishes without setting a result.
 */
package com.ixtano.wuliu.activity.ui.activity.selectType;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.SelectCarTypePresenter;
import com.ixtano.wuliu.activity.ui.adapter.CarTypeListAdapter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.holder.SelectCarTypeHolder;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;

import java.util.List;

public class SelectCarTypeActivity extends BaseActivity implements MyCallBackListener {
    @BindView(R.id.select_goods_type_listview)
    RecyclerView rvGoodsType;
    @BindView(R.id.select_price_listview)
    RecyclerView rvPrice;
    @BindView(R.id.et_keywords)
    EditText etKeywords;
    @BindView(R.id.et_price1)
    EditText etPrice1;
    @BindView(R.id.et_price2)
    EditText etPrice2;
    private CarTypeListAdapter typeAdapter;
    private CarTypeListAdapter priceAdapter;
    private FindOrderFilterEntity filterEntity;

    @Override
    public void getIntentValue() {
        // bindView, click and responseSuccess all dereference filterEntity without a null check,
        // so the caller must always supply a "filter" extra.
        filterEntity = (FindOrderFilterEntity) getIntent().getSerializableExtra("filter");
    }

    @Override
    public BasePresenter getPresenter() {
        return new SelectCarTypePresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        if (!StringUtil.isNullOrEmpty(filterEntity.keyword))
            etKeywords.setText(filterEntity.keyword);

        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 5);
        rvGoodsType.setLayoutManager(layoutManager);
        GridLayoutManager priceLayoutManager = new GridLayoutManager(mActivity, 5);
        rvPrice.setLayoutManager(priceLayoutManager);
        priceAdapter = new CarTypeListAdapter(R.layout.adapter_select_car_type, SelectCarTypeHolder.class);
        typeAdapter = new CarTypeListAdapter(R.layout.adapter_select_car_type, SelectCarTypeHolder.class);
        // Only the goods-type adapter gets isMuti set; the price adapter keeps its default.
        typeAdapter.isMuti = true;
        rvGoodsType.setAdapter(typeAdapter);
        rvPrice.setAdapter(priceAdapter);

        etPrice1.addTextChangedListener(watcher);
        etPrice2.addTextChangedListener(watcher);

        // Both requests share one loading dialog, and whichever response or failure comes first
        // hides it.
        showLoadingDialog();
        // The tokens 10 and 20 are how responseSuccess tells the price list from the goods-type
        // list.
        CommonUtil.getService().getEnums("app_driver_priceType").enqueue(new MyListCallback<CarTypeEntity>(10, this));
        CommonUtil.getService().getEnums("coalTyes").enqueue(new MyListCallback<CarTypeEntity>(20, this));
    }

    @OnClick({R.id.back_btn, R.id.commit_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.commit_btn: {
                // A blank field leaves the earlier filter value in place rather than clearing it;
                // the same holds for goods type and price below.
                if (!StringUtil.isNullOrEmpty(etKeywords.getText().toString().trim()))
                    filterEntity.keyword = etKeywords.getText().toString().trim();

                if (!StringUtil.isNullOrEmpty(typeAdapter.getSelStr()))
                    filterEntity.goodsType = typeAdapter.getSelStr();

                // getPriceStr is called twice here, and both calls read the same boxes, so they
                // return the same string.
                if (!StringUtil.isNullOrEmpty(getPriceStr()))
                    filterEntity.price = getPriceStr();

                Intent it = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("filter", filterEntity);
                it.putExtras(bundle);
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

    /**
     * Typed bounds override the list selection. With boxes "500" and "200" the result is "200-500"
     * (the smaller bound first); "300" in the first box only gives "300以上"; "300" in the second
     * box only gives "300以下"; with both blank it falls back to priceAdapter.getSelStr().
     */
    private String getPriceStr() {
        String price = priceAdapter.getSelStr();
        String price1 = etPrice1.getText().toString().trim();
        String price2 = etPrice2.getText().toString().trim();
        if (price1.length() > 0 && price2.length() > 0) {
            try {
                if (Double.parseDouble(price1) > Double.parseDouble(price2))
                    price = price2 + "-" + price1;
                else
                    price = price1 + "-" + price2;
            } catch (Exception e) {
                // If either bound is not a number, the bounds are joined in the order they were
                // typed, without reordering.
                price = price1 + "-" + price2;
            }
        } else if (price1.length() > 0 && price2.length() == 0) {
            price = price1 + "以上";
        } else if (price1.length() == 0 && price2.length() > 0) {
            price = price2 + "以下";
        }

        return price;
    }

    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        // Non-blank text in either box sets the price adapter to type 1, and two blank boxes set
        // it back to 0; what each type means is decided in the adapter.
        @Override
        public void afterTextChanged(Editable s) {
            String price1 = etPrice1.getText().toString().trim();
            String price2 = etPrice2.getText().toString().trim();
            if (price1.length() > 0 || price2.length() > 0) {
                priceAdapter.setType(1);
            } else {
                priceAdapter.setType(0);
            }
        }
    };

    @Override
    public int getContentLayout() {
        return R.layout.activity_select_car_type;
    }

    @Override
    public void responseSuccess(int token, ResponseEntity responseEntity) {
        hideLoadingDialog();
        // The cast is unchecked and relies on the callback for this token holding CarTypeEntity
        // items; an empty or null list adds nothing, and that grid stays empty.
        List<CarTypeEntity> entityList = (List<CarTypeEntity>) responseEntity.results;
        if (entityList != null && entityList.size() > 0) {
            // "不限" starts checked and is unchecked as soon as any list item matches the stored
            // filter.
            CarTypeEntity unlimitedEntity = new CarTypeEntity();
            unlimitedEntity.fieldName = "不限";
            unlimitedEntity.checked = true;
            entityList.add(0, unlimitedEntity);

            if (token == 10) {
                if (!StringUtil.isNullOrEmpty(filterEntity.price)) {
                    // The loop starts at 0, so the "不限" entry is tested too. Matching is by
                    // substring: a stored price of "100-200" checks every item whose fieldName
                    // occurs inside that string.
                    for (int i = 0; i < entityList.size(); i++) {
                        if (filterEntity.price.contains(entityList.get(i).fieldName)) {
                            entityList.get(i).checked = true;
                            entityList.get(0).checked = false;
                        }
                    }

                    // "不限" still being checked means no list item matched, so the stored price is
                    // treated as typed input and written back into the boxes. Those setText calls
                    // fire the watcher, which switches the adapter to type 1.
                    if (entityList.get(0).checked) {
                        if (filterEntity.price.contains("以上"))
                            etPrice1.setText(filterEntity.price.replaceAll("以上", ""));

                        if (filterEntity.price.contains("以下"))
                            etPrice2.setText(filterEntity.price.replaceAll("以下", ""));

                        // For a stored price of "200-500", the split gives "200" and "500", which
                        // go into box 1 and box 2.
                        if (filterEntity.price.contains("-")) {
                            String[] priceStr = filterEntity.price.split("-");
                            if (priceStr.length > 1) {
                                etPrice1.setText(priceStr[0]);
                                etPrice2.setText(priceStr[1]);
                                // Only the range case unchecks "不限"; a restored "以上" or "以下" value
                                // leaves it checked.
                                entityList.get(0).checked = false;
                            }
                        }
                    }
                }
                priceAdapter.addAll(entityList);
            }

            if (token == 20) {
                if (!StringUtil.isNullOrEmpty(filterEntity.goodsType)) {
                    // The loop starts at 1, skipping the "不限" entry, and each item whose name
                    // occurs in the stored goodsType string gets checked, so several can be
                    // selected.
                    for (int i = 1; i < entityList.size(); i++) {
                        if (filterEntity.goodsType.contains(entityList.get(i).fieldName)) {
                            entityList.get(i).checked = true;
                            entityList.get(0).checked = false;
                        }
                    }
                }
                typeAdapter.addAll(entityList);
            }
        }
    }

    @Override
    public void responseFail(int token, String message, String resultModel) {
        // On failure the dialog is hidden and that grid stays empty.
        hideLoadingDialog();
    }
}
