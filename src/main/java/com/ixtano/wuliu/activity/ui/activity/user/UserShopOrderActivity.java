/*
 * Loads the first page of shops, 20 rows with an empty filter, and shows them through a generic
 * recycler adapter using SearchShopListHolder rows. The activity registers with EventBus in
 * bindView and unregisters in onDestroy. In between, a posted ShopDetailEntity makes
 * onEventMainThread fetch that shop's products and list them in a dialog titled with the shop
 * name. Both requests show a loading dialog first and hide it in every callback branch.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.ShopDetailEntity;
import com.ixtano.wuliu.activity.db.entity.ShopFilterEntity;
import com.ixtano.wuliu.activity.db.entity.ShopProductEntity;
import com.ixtano.wuliu.activity.model.SearchShopModel;
import com.ixtano.wuliu.activity.model.ShopDetailModel;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.SearchShopListHolder;
import com.ixtano.wuliu.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商城: the shops near the driver (shop/list, nearest first); a shop row shows its products
 * (product/list).
 */
public class UserShopOrderActivity extends BaseActivity {
    @BindView(R.id.user_account_listview)
    RecyclerView lvShop;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_shop_order;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Registered before the list appears, so row events can arrive. greenrobot EventBus finds
        // the handler below by its onEventMainThread name and runs it on the main thread.
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvShop.setLayoutManager(layoutManager);
        showLoadingDialog();
        // Asks for page 1 with 20 rows. No later page is requested from this screen.
        new SearchShopModel().getShopList(1, 20, new ShopFilterEntity(), new Callback<ResponseEntity<ResponseListEntity<ShopDetailEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<ShopDetailEntity>>> call, Response<ResponseEntity<ResponseListEntity<ShopDetailEntity>>> response) {
                hideLoadingDialog();
                // A missing body or results counts as a load error, and the list and empty text
                // are left as they were.
                if (response.body() == null || response.body().results == null) {
                    ToastUtil.showToast("数据加载错误!");
                    return;
                }
                ResponseListEntity<ShopDetailEntity> list = response.body().results;
                // Null or empty rows show the empty text. The adapter is still set with those same
                // rows.
                tvEmpty.setVisibility(list.rows == null || list.rows.isEmpty() ? View.VISIBLE : View.GONE);
                lvShop.setAdapter(new BaseRecyclerAdapter<ShopDetailEntity>(list.rows, R.layout.adapter_search_shop_list, SearchShopListHolder.class));
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<ShopDetailEntity>>> call, Throwable t) {
                hideLoadingDialog();
                ToastUtil.showToast("数据加载错误!");
            }
        });
    }

    /**
     * A shop row was tapped (SearchShopListHolder posts its shop): its products are listed.
     */
    public void onEventMainThread(final ShopDetailEntity shop) {
        showLoadingDialog();
        // The shop id is sent quoted in a hand-built JSON body; for example, id 7 gives
        // {"shopId":"7"}.
        new ShopDetailModel().getProductList("{\"shopId\":\"" + shop.id + "\"}", new Callback<ResponseEntity<ResponseListEntity<ShopProductEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<ShopProductEntity>>> call, Response<ResponseEntity<ResponseListEntity<ShopProductEntity>>> response) {
                hideLoadingDialog();
                // A missing level anywhere down to rows counts as a load error, and no dialog is
                // shown.
                if (response.body() == null || response.body().results == null || response.body().results.rows == null) {
                    ToastUtil.showToast("数据加载错误!");
                    return;
                }
                // Each product becomes one line: its name, two spaces, ￥ and its price. Empty rows
                // give a dialog with only the title and button.
                String[] items = new String[response.body().results.rows.size()];
                for (int i = 0; i < items.length; i++) {
                    ShopProductEntity product = response.body().results.rows.get(i);
                    items[i] = product.productName + "  ￥" + product.price;
                }
                // The items get no listener, so they are for display only.
                new AlertDialog.Builder(mActivity).setTitle(shop.shopName).setItems(items, null)
                        .setPositiveButton("确定", null).show();
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<ShopProductEntity>>> call, Throwable t) {
                hideLoadingDialog();
                ToastUtil.showToast("数据加载错误!");
            }
        });
    }

    @OnClick(R.id.back_btn)
    public void click(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no later shop event reaches this finished
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
