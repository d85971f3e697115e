/*
 * Runs the home screen: a pull-to-refresh list showing in-progress delivery orders first and the
 * latest goods sources after them, plus route and order counters, an unread-message dot and a
 * driver-verification banner. Every network call is enqueued with a numeric call id and this
 * fragment as listener, and responseSuccess and responseFail branch on that id. Loading the list
 * is a chain. initOrderList clears everything and sends call 30, whose reply appends the
 * in-progress rows and starts loadNews, whose call 40 reply appends a page of latest goods and
 * sets the counters. The flags isOrderLoading and isLoadEnable are shared across these steps: the
 * first stops overlapping reloads, and the second ends paging once a short page arrives.
 */
package com.ixtano.wuliu.activity.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.HomeOrderListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;
import com.ixtano.wuliu.activity.db.eventbus.RefreshCompanyDetailEntity;
import com.ixtano.wuliu.activity.db.eventbus.RefreshMainEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.presenter.HomeFragmentPresenter;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.CheckQRCodeActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserNotificationActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserOrderListActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserRouteListActivity;
import com.ixtano.wuliu.activity.ui.base.BaseFragment;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.FindGoodsSourceListHolder;
import com.ixtano.wuliu.activity.util.CommonUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainHomeFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate ,MyCallBackListener {

    @BindView(R.id.delivery_order_list_refreshlayout)
    public BGARefreshLayout refreshLayout;
    @BindView(R.id.delivery_order_list_listview)
    public RecyclerView lvOrderList;
    @BindView(R.id.home_user_route_count)
    public TextView tvRouteCount;
    @BindView(R.id.home_delivery_order_count)
    public TextView tvOrderCount;
    @BindView(R.id.main_message_red_icon)//消息红点
    public ImageView ivMessageRed;
    @BindView(R.id.delivery_order_verify_rellay)
    public RelativeLayout rellayVerify;  //未认证的时候显示的布局

    /**
     * Holds the in-progress rows first and the latest-goods rows after them. loadNews relies on
     * that order when it subtracts orderList1's size from the item count.
     */
    private BaseRecyclerAdapter listAdapter;

    @BindView(R.id.scan_btn)
    ImageView btnScan;
    private LinearLayoutManager mLayoutManager;

    @Override
    public HomeFragmentPresenter getPresenter() {
        // Gives a new HomeFragmentPresenter on each call.
        return new HomeFragmentPresenter();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.d("tag","首页："+isVisible);
        // Only acts when the fragment becomes visible. The driver detail is fetched only while
        // UserSp reports the user as unauthenticated, because its reply decides whether the
        // verification banner shows; otherwise the banner is hidden at once. The message count is
        // refetched on every change to visible, so the red dot follows the server.
        if (isVisible){
            if (!UserSp.sharedInstance().isAuth()) { //只有未认证的需要请求
                MyCallback callback = new MyCallback(20, this, DriverInfoEntity.class);
                CommonUtil.getService().getDriverDetail().enqueue(callback);
            } else {
                rellayVerify.setVisibility(View.GONE);
            }
            //获取消息
            MyCallback callback = new MyCallback(10, this, UserMessageCountEntitiy.class);
            CommonUtil.getService().getMsgCount().enqueue(callback);
        }
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The cast requires the scan button's image to be an AnimationDrawable; any other drawable
        // type throws ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) btnScan.getDrawable();
        animationDrawable.start();

        //订单列表
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList.setLayoutManager(mLayoutManager);

        //下拉刷新
        refreshLayout.setDelegate(this);
        //实例化下拉刷新的头部
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        refreshLayout.setIsShowLoadingMoreView(true);

        listAdapter = new BaseRecyclerAdapter<DeliveryOrderEntity>(new ArrayList(), R.layout.adapter_goods_source_list, FindGoodsSourceListHolder.class);
        listAdapter.setTag(R.id.tag_first,1);  //首页指定type
        lvOrderList.setAdapter(listAdapter);

    }

    //获取进行中的运单列表
    private void initOrderList() {
        // Guard against overlapping reloads. The flag stays set through both call 30 and call 40,
        // and is cleared only by the call 40 reply or by a failure of either call, so a refresh or
        // resume in between is ignored.
        if (isOrderLoading) {
            return;
        }
        isOrderLoading = true;
        // A reload turns paging back on after an earlier short page switched it off. Emptying both
        // lists makes the next loadNews start at page 1.
        isLoadEnable = true;
        orderList1.clear();
        listAdapter.clear();
        MyListCallback listCallback = new MyListCallback(30, this);
        // Sends the status filter as a JSON string; the reply comes back to responseSuccess under
        // id 30.
        CommonUtil.getService().getUserOrderList("{\"status\":" + "10" + "}", 1, 100).enqueue(listCallback);
    }
    /**
     * 获取最新货源
     */
    private List<DeliveryOrderEntity> orderList1 = new ArrayList<>();  //进行中的运单
    private int pageSize=20;
    private void loadNews() {
        // Rows beyond the in-progress ones are latest-goods rows already shown. Example with
        // pageSize 20: right after a reload adapterCount is 0, so 0/20+1 = 1 with remainder 0,
        // giving page 1; with 40 shown, 40/20+1 = 3 with remainder 0, giving page 3; with 25
        // shown, 25/20+1 = 2 and the remainder 5 adds one, giving page 3.
        int adapterCount = listAdapter.getItemCount()-orderList1.size();  //adapter 总个数-正在进行中的数据 = 需要加载的运单数
        int resultPage = adapterCount/pageSize+1;  //需要加载的页码
        int n = adapterCount%pageSize;
        if (n>0){
            resultPage+=1;
        }
        // The call 40 reply also carries the route and order counters, so they refresh with every
        // page loaded.
        MyCallback callback = new MyCallback(40,this,HomeOrderListEntity.class);
        CommonUtil.getService().getNewsOrders(resultPage,pageSize).enqueue(callback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so returning from any activity started here rebuilds the list from
        // scratch.
        initOrderList();
    }

    //-----------------刷新------------------
    private boolean isLoadEnable = true;
    private boolean dataChanged = false;
    private boolean isOrderLoading = false;
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down uses the same reload. If one is already running, initOrderList returns early
        // and the running reply ends the refresh indicator.
        initOrderList();
    }
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load, so no loading-more view
        // stays open. Returning true leaves it open until endLoadingMore runs in the call 40 reply
        // or in responseFail.
        if (isLoadEnable){
            loadNews();
            return true;
        }
        return false;
    }


    //--------------点击事件-----------------

    @OnClick({R.id.home_user_route_count, R.id.home_delivery_order_count, R.id.notification_btn,R.id.delivery_order_verify_btn, R.id.scan_btn})
    public void click(View view){
        // Each case matches one of the five ids listed in the @OnClick annotation above.
        switch (view.getId()){
            case R.id.scan_btn:
                initPermission();
                break;

            case R.id.notification_btn:  //消息通知
                // The dot is hidden as soon as notifications are opened; the recount in
                // onActivityResult for request 400 shows it again if unread messages remain.
                ivMessageRed.setVisibility(View.GONE);
                startActivityForResult(getIntent(UserNotificationActivity.class),400);
                break;
            case R.id.home_user_route_count: //路线列表
                startActivityForResult(getIntent(UserRouteListActivity.class),100);
                break;
            case R.id.home_delivery_order_count: //运单
                startActivity(getIntent(UserOrderListActivity.class));
                break;
            case R.id.delivery_order_verify_btn:  //认证司机
                Intent intent1 = getIntent(VerifyDriverDetailActivity.class);
                intent1.putExtra("type",2);
                // driverInfoEntity is set only by the call 20 reply, which is requested only for
                // unauthenticated users, so it is null until that reply arrives.
                intent1.putExtra("driver",driverInfoEntity);
                startActivityForResult(intent1,100);
                break;
        }
    }
    /**
     * 接收新通知的消息
     * @param entity
     */
    public void onEvent(RefreshCompanyDetailEntity entity){
        //有新的通知
        ivMessageRed.setVisibility(View.VISIBLE);
    }
    /**
     * 接收首页数据变化的消息
     * @param entity
     */
    public void onEvent(RefreshMainEntity entity){
        dataChanged = true;  //修改刷新标志位
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the route list or driver verification (100) needs no call here: onResume
        // reloads the page, and its latest-goods reply (call 40) carries the route count.
        if (requestCode == 400){
            // the same recount as onFragmentVisibleChange: this page is no IHomeFragmentView
            CommonUtil.getService().getMsgCount().enqueue(new MyCallback(10, this, UserMessageCountEntitiy.class));
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        Log.d("tag","pause");
    }
    @Override
    public void onDestroy() {
        // Unregistering pairs with the register in bindView; without it EventBus would keep a
        // reference to this destroyed fragment and keep calling its onEvent methods.
        super.onDestroy();
        //注销事件
        EventBus.getDefault().unregister(this);
    }

    //---------------------------扫码---------------------------------
    /**
     * 权限处理
     */
    private void initPermission() {
        //先判断是否获取摄像头权限
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) { //没有授权，申请权限
            // When a rationale is due, the explanation dialog is shown and this method stops, so
            // the request is made only if the user confirms the dialog. Otherwise the request goes
            // out directly.
            boolean shouldRequestPermission= shouldRequest();//解释申请权限
            if (shouldRequestPermission){return;}
            //发出权限申请
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA},
                    1);
        } else {
            //执行赋有此权限之后需要执行的代码
            Intent intent = getIntent(CheckQRCodeActivity.class);
            intent.putExtra("type",1);
            startActivity(intent);
        }
    }

    /**
     * 解释为何需要此权限
     */
    private boolean shouldRequest() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.CAMERA)) {
            //向用户解释为什么需要这个权限
            explainDialog();//显示解释dialog
            return true;
        }
        return false;
    }
    private void explainDialog(){
        // Cancelling only dismisses the dialog. Confirming issues the same camera request, with
        // the same request code, as initPermission.
        new AlertDialog.Builder(getActivity())
                .setMessage("应用需要获取您的相机权限,是否授权？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.CAMERA},
                                1);
                    }
                })
                .setNegativeButton("取消",null)
                .create()
                .show();
    }

    //设置返回routeSize,orderSize
    //更新路线、运单
    //认证状态
    private DriverInfoEntity driverInfoEntity;
    @Override
    public void responseSuccess(int callId, ResponseEntity response) {
        // Call 10: any count above zero shows the red dot, and zero or less hides it.
        if (callId==10){
            UserMessageCountEntitiy countEntitiy = (UserMessageCountEntitiy) response.results;
            int size = countEntitiy.count;
            if (size>0){
                ivMessageRed.setVisibility(View.VISIBLE);
            }else{
                ivMessageRed.setVisibility(View.GONE);
            }
        }
        if (callId==20){
            // Call 20: the entity is saved to UserSp before the banner is updated. Status 1 hides
            // the banner, and any other status shows it.
            driverInfoEntity = (DriverInfoEntity) response.results;

            //更新配置表
            UserSp.sharedInstance().saveDriverEntity(driverInfoEntity);
            if (driverInfoEntity.status==1){
                rellayVerify.setVisibility(View.GONE);
            }else{
                rellayVerify.setVisibility(View.VISIBLE);
            }
        }
        // Call 30: the in-progress rows go in first, and a null rows list is treated as empty.
        // Only the first row gets the section title, so the header appears once. loadNews then
        // appends latest goods below. Because initOrderList cleared the adapter, adapterCount in
        // loadNews is 0 here and page 1 is requested.
        if (callId==30){  //运单列表
            refreshLayout.endRefreshing();
            refreshLayout.endLoadingMore();

            //获取进行中的运单列表
            ResponseListEntity responseListEntity = (ResponseListEntity) response.results;
            orderList1 = responseListEntity.rows;
            if (orderList1 == null) {
                orderList1 = new ArrayList<>();
            }

            if (orderList1!=null && orderList1.size()>0){
                //设置运单列表数据
                DeliveryOrderEntity orderEntity = orderList1.get(0);
                orderEntity.typeTitle = "进行中的运单";
                listAdapter.addAll(orderList1);
            }
            //加载最新订单列表
            loadNews();
        }

        if (callId==40){  //获取最新货源
            // Call 40 is the last step of a reload, so the overlapping-reload guard is lifted here
            // rather than after call 30.
            isOrderLoading = false;
            //更新路线数量
            refreshLayout.endRefreshing();
            refreshLayout.endLoadingMore();

            //设置运单列表数据
            List<DeliveryOrderEntity> listInfo = ((HomeOrderListEntity) response.results).results.rows;

            tvOrderCount.setText(String.valueOf(((HomeOrderListEntity) response.results).processCount));
            tvRouteCount.setText(String.valueOf(((HomeOrderListEntity) response.results).addressCount));

            // The section title goes only on the first row of the first latest-goods page, when
            // the adapter holds exactly the in-progress rows. Example: with 3 in-progress rows the
            // adapter count is 3, so the title is set; after a 20-row page the count is 23, and
            // the next page is appended untitled.
            if (listAdapter.getItemCount()==orderList1.size() && listInfo.size()>0){
                //添加新建的
                DeliveryOrderEntity orderEntity = listInfo.get(0);
                orderEntity.typeTitle = "最新货源";
            }
            listAdapter.addAll(listInfo);

            //不足一页时不再加载更多
            if (listInfo.size()>=pageSize){
                isLoadEnable = true;
            }else{
                isLoadEnable = false;
            }
        }
    }

    @Override
    public void responseFail(int callId, String message, String errorCode) {
        // Only the list calls 30 and 40 clear the guard and stop the indicators, so the next
        // pull-down can retry. Failures of calls 10 and 20 leave the screen unchanged.
        if (callId==30 || callId==40){
            isOrderLoading = false;
            refreshLayout.endRefreshing();
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_home;
    }
}
