/*
 * Lists the driver's saved routes and lets each row open the matching orders, switch its used
 * flag, or be deleted after a confirmation. Every request goes through a freshly built ApiService
 * and reports back to responseSuccess or responseFail on this activity. Tag 100 is the list load,
 * and tag 200 is set-used or delete. A tag-200 success, or a RESULT_OK return from
 * AddRouteActivity, marks this screen's result RESULT_OK and reloads the list. routeList is
 * therefore only replaced as a whole from the server, never edited locally. The adapter reads
 * routeList directly, so it must be notified after each refill.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.AreaTreeEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.RouteListEntity;
import com.ixtano.wuliu.activity.db.eventbus.UpdateRouteEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.inter.NewMyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.activity.AddRouteActivity;
import com.ixtano.wuliu.activity.ui.activity.RouteMatchOrderActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 常用路线: the driver's routes (user/address/list). A row opens the orders matching it; a route
 * can be set as used (or back) or deleted, and new ones are added on AddRouteActivity. After any
 * change the screen returns RESULT_OK, so the callers reload their route count.
 */
public class UserRouteListActivity extends BaseActivity implements MyCallBackListener {

    @BindView(R.id.user_route_listview)
    RecyclerView lvRoute;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Backing data the adapter reads by position. It is cleared and refilled only in the tag-100
     * branch of responseSuccess, and notifyDataSetChanged follows right after.
     */
    private final List<RouteListEntity> routeList = new ArrayList<>();
    private RouteAdapter adapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_route_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvRoute.setLayoutManager(layoutManager);
        adapter = new RouteAdapter();
        lvRoute.setAdapter(adapter);
        // The first load happens here. Later loads follow only an add or a successful set-used or
        // delete.
        loadRoutes();
    }

    /**
     * The route endpoints are declared on ApiService only, so a client is built for them as the
     * models do.
     */
    private ApiService service() {
        // Scalars is registered before Gson, so String bodies such as the hand-built JSON ids
        // below are sent as raw text rather than encoded again by Gson as a quoted string.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(CommonUtil.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        // Called before build(), so whatever it sets on the builder applies to the service created
        // from it.
        CommonUtil.addHeader(builder);
        return builder.build().create(ApiService.class);
    }

    private void loadRoutes() {
        showLoadingDialog();
        // Tag 100 sends the parsed list into the list branch of responseSuccess. The loading
        // dialog shown above is closed there or in responseFail.
        service().getRouteList().enqueue(new MyListCallback<RouteListEntity>(100, this));
    }

    @OnClick({R.id.back_btn, R.id.btn_add})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_add:
                // Request code 100 is what onActivityResult checks. It is separate from the
                // callback tag 100 used for loading.
                startActivityForResult(getIntent(AddRouteActivity.class), 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed add reloads. Backing out of AddRouteActivity leaves both the list and
        // this screen's result untouched.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            loadRoutes();
        }
    }

    private void deleteRoute(final RouteListEntity route) {
        // Both ends go through areaName, so an end with areaCode 0 or no area at all reads as 全国
        // in the message.
        new AlertDialog.Builder(this).setMessage("确认要删除路线 " + areaName(route.startArea) + " - " + areaName(route.endArea))
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only this button sends a request. The other button just dismisses the
                        // dialog.
                        showLoadingDialog();
                        // The body is a JSON object with the id quoted as a string; for example,
                        // id 15 gives {"id":"15"}. Tag 200 makes a success reload the list.
                        service().deleteRoute("{\"id\":\"" + route.id + "\"}").enqueue(new NewMyCallback(200, UserRouteListActivity.this));
                    }
                }).setPositiveButton("取消", null).show();
    }

    private void setUsed(RouteListEntity route) {
        showLoadingDialog();
        // Sends the same id body and tag as delete, so the server decides the new state. The
        // button label changes only once the reload brings back the new isUsed.
        service().routeSetUsed("{\"id\":\"" + route.id + "\"}").enqueue(new NewMyCallback(200, this));
    }

    @Override
    public void responseSuccess(int tag, ResponseEntity responseEntity) {
        // Runs for every tag, since each request here shows a loading dialog before it is
        // enqueued.
        hideLoadingDialog();
        if (tag == 100) {
            routeList.clear();
            // Null results leave the list empty, which then shows the empty text instead of
            // failing.
            if (responseEntity.results != null) {
                routeList.addAll((List<RouteListEntity>) responseEntity.results);
            }
            adapter.notifyDataSetChanged();
            tvEmpty.setVisibility(routeList.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (tag == 200) {
            // A successful set-used or delete marks the result so the caller reloads its route
            // count. The list is then fetched again.
            setResult(RESULT_OK);
            loadRoutes();
        }
    }

    @Override
    public void responseFail(int tag, String code, String message) {
        hideLoadingDialog();
        // A failure of any tag keeps the current list on screen and only shows the returned
        // message.
        ToastUtil.showToast(message);
    }

    /**
     * An area code of 0 (no area) is the whole country.
     */
    private static String areaName(AreaTreeEntity area) {
        // For example, areaCode 0 gives 全国. Any other code shows the area's fullAddress as it is.
        return area == null || area.areaCode == 0 ? "全国" : area.fullAddress;
    }

    /**
     * The code the order filter takes: "" for the whole country.
     */
    private static String areaCode(AreaTreeEntity area) {
        // For example, areaCode 3301 gives "3301", while 0 or a null area gives "", which leaves
        // that end of the order filter open.
        return area == null || area.areaCode == 0 ? "" : String.valueOf(area.areaCode);
    }

    /**
     * Renders routeList of the outer activity and holds no data of its own.
     */
    class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.RouteHolder> {

        class RouteHolder extends RecyclerView.ViewHolder {
            TextView tvRoute;
            TextView btnSetUsed;
            TextView btnDelete;

            RouteHolder(View view) {
                super(view);
                tvRoute = view.findViewById(R.id.tv_route);
                btnSetUsed = view.findViewById(R.id.btn_set_used);
                btnDelete = view.findViewById(R.id.btn_delete);
            }
        }

        @Override
        public RouteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RouteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_user_route_list, parent, false));
        }

        @Override
        public void onBindViewHolder(RouteHolder holder, int position) {
            final RouteListEntity route = routeList.get(position);
            holder.tvRoute.setText(areaName(route.startArea) + " → " + areaName(route.endArea));
            // An isUsed of 1 offers 取消常用. Any other value offers 设为常用.
            holder.btnSetUsed.setText(route.isUsed == 1 ? "取消常用" : "设为常用");
            // Listeners are set again on every bind, so a recycled holder acts on the route now at
            // this position, captured in the final local.
            holder.btnSetUsed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setUsed(route);
                }
            });
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteRoute(route);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = getIntent(RouteMatchOrderActivity.class);
                    // Passes an UpdateRouteEntity built from the two area codes. A whole-country
                    // end is sent as "".
                    intent.putExtra("route", new UpdateRouteEntity(areaCode(route.startArea), areaCode(route.endArea)));
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return routeList.size();
        }
    }
}
