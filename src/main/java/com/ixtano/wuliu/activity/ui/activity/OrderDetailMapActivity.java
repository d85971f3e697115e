/*
 * Shows an order's loading and unloading points on a Baidu map, plans a driving route between them
 * and hands either point to an external navigation app. getIntentValue stores the serialized order
 * and a type flag. bindView creates the map view and calls initMap, which needs orderEntity
 * already set and does nothing unless the order has a distance with both start and end. initMap
 * adds two markers, starts an asynchronous driving search whose listener draws the first returned
 * route, and installs a marker click handler that builds a Baidu navigation link. The location
 * button instead builds a generic geo link, choosing start or end by the type flag.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.IntegralRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.DrivingRouteOverlay;
import com.ixtano.wuliu.activity.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailMapActivity extends BaseActivity {

    /**
     * Created in bindView; onResume, onPause and onDestroy forward to it, so it must exist before
     * any of them run.
     */
    MapView mMapView;

    /**
     * Created only when initMap finds both route points and null otherwise, which is why onDestroy
     * checks it before destroying it.
     */
    private RoutePlanSearch routePlanSearch;

    /**
     * Taken from mMapView on first use in initMap; the route listener and the marker handler both
     * draw on it.
     */
    private BaiduMap aMap;

    private DeliveryOrderEntity orderEntity;

    /**
     * Read from the "type" extra, default 0; only the value 1 makes the location button target the
     * start point, and every other value targets the end point.
     */
    private int type = 0;

    /**
     * Kept as a field after initMap registers it with routePlanSearch.
     */
    OnGetRoutePlanResultListener listener;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    public BitmapDescriptor getBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.map_start);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_order_detail_map;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        mMapView = (MapView) findViewById(R.id.map);
        // MapView.onCreate receives the saved state before initMap asks it for the map, so the map
        // restores its state first.
        mMapView.onCreate(this, savedInstanceState);
        initMap();
    }

    @Override
    public void getIntentValue() {
        // A missing "order" extra leaves this null.
        orderEntity = (DeliveryOrderEntity) getIntent().getSerializableExtra("order");
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity's own onPause, mirroring onResume, where super
        // runs first.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The search is released before the map view is destroyed, and set to null so a later
        // check sees it gone.
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
            routePlanSearch = null;
        }
        mMapView.onDestroy();
        super.onDestroy();
    }

    private void initMap() {
        // Distance, start and end must all be present; otherwise no markers, route or marker
        // handler are set up and the map stays empty.
        if (orderEntity.distance != null && orderEntity.distance.start != null && orderEntity.distance.end != null) {
            if (aMap == null) {
                aMap = mMapView.getMap();
            }
            routePlanSearch = RoutePlanSearch.newInstance();
            listener = new OnGetRoutePlanResultListener() {
                @Override
                public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

                }

                @Override
                public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

                }

                @Override
                public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

                }

                // Only driving results matter because initMap issues only a drivingSearch, so the
                // other callbacks are left empty.
                @Override
                public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                    if (drivingRouteResult != null) {
                        if (drivingRouteResult.getRouteLines() != null) {
                            // Only the first route line is drawn, and an empty or null list draws
                            // nothing, leaving just the two markers. removeFromMap then addToMap
                            // draws the line, and zoomToSpan moves the camera to fit it.
                            DrivingRouteOverlay realRouterOverlay = new DrivingRouteOverlay(aMap);
                            if (drivingRouteResult.getRouteLines().size() > 0) {
                                realRouterOverlay.setData(drivingRouteResult.getRouteLines().get(0));
                                realRouterOverlay.removeFromMap();
                                realRouterOverlay.addToMap();
                                realRouterOverlay.zoomToSpan();
                            }
                        }
                    }
                }

                @Override
                public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

                }

                @Override
                public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

                }

                @Override
                public void onGetIntegralRouteResult(IntegralRouteResult integralRouteResult) {

                }
            };
            // Both points come from the order's distance object; the same LatLng values feed the
            // route nodes and the markers.
            LatLng startLatLng = new LatLng(orderEntity.distance.start.latitude, orderEntity.distance.start.longitude);
            LatLng endLatLng = new LatLng(orderEntity.distance.end.latitude, orderEntity.distance.end.longitude);
            PlanNode stNode = PlanNode.withLocation(startLatLng);
            PlanNode enNode = PlanNode.withLocation(endLatLng);
            // The click handler also compares against startBitmap to tell which marker was tapped,
            // so the start marker must keep this exact descriptor.
            BitmapDescriptor startBitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_start);
            BitmapDescriptor endBitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_end);
            // Both markers are draggable, flat and half transparent, and their titles are the load
            // and unload labels.
            MarkerOptions start = new MarkerOptions()
                    .position(startLatLng)
                    .icon(startBitmap)
                    .draggable(true)
                    .flat(true)
                    .alpha(0.5f)
                    .title("去装货");
            MarkerOptions end = new MarkerOptions()
                    .position(endLatLng)
                    .icon(endBitmap)
                    .draggable(true)
                    .flat(true)
                    .alpha(0.5f)
                    .title("去卸货");
            List<OverlayOptions> list = new ArrayList<>();
            list.add(start);
            list.add(end);
            // Both markers are added in one call before the route search starts, so they appear
            // even if no route comes back.
            aMap.addOverlays(list);
            // The listener is attached before drivingSearch so that the asynchronous result
            // reaches onGetDrivingRouteResult.
            routePlanSearch.setOnGetRoutePlanResultListener(listener);
            DrivingRoutePlanOption drivingRoutePlanOption = new DrivingRoutePlanOption();
            drivingRoutePlanOption.from(stNode).to(enNode);
            routePlanSearch.drivingSearch(drivingRoutePlanOption);
            aMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    if (orderEntity != null) {
                        try {
                            double latitude = orderEntity.distance.end.latitude;
                            double longitude = orderEntity.distance.end.longitude;
                            String addressName = orderEntity.endAddress;
                            // A marker whose icon equals startBitmap navigates to the start point;
                            // any other marker keeps the end coordinates set just above.
                            if (marker.getIcon().equals(startBitmap)) {
                                latitude = orderEntity.distance.start.latitude;
                                longitude = orderEntity.distance.start.longitude;
                                addressName = orderEntity.startAddress;
                            }
                            StringBuffer stringBuffer = new StringBuffer("baidumap://map/navi?location=")
                                    .append(String.valueOf(latitude))
                                    .append(",")
                                    .append(String.valueOf(longitude))
                                    .append("&type=TIME");
                            Intent intent = new Intent("android.intent.action.VIEW",
                                    android.net.Uri.parse(stringBuffer.toString()));
                            // Restricting the intent to the Baidu Maps package makes startActivity
                            // throw ActivityNotFoundException when that app is absent, which is
                            // caught just below with a toast.
                            intent.setPackage("com.baidu.BaiduMap");
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                ToastUtil.showToast("未安装百度地图");
                            }
                        } catch (ActivityNotFoundException e) {
                            ToastUtil.showToast("请安装地图软件");
                        }
                    }
                    // Returning true marks the click as handled by this listener.
                    return true;
                }
            });
        }
    }

    @OnClick({R.id.back_btn, R.id.location_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.location_btn:
                // The end point must exist in every case; the start point is required only when
                // type is 1, since only then is it read.
                if (orderEntity != null && orderEntity.distance != null && orderEntity.distance.end != null
                        && (type != 1 || orderEntity.distance.start != null)) {
                    try {
                        double latitude = orderEntity.distance.end.latitude;
                        double longitude = orderEntity.distance.end.longitude;
                        String addressName = orderEntity.endAddress;
                        if (type == 1) {
                            latitude = orderEntity.distance.start.latitude;
                            longitude = orderEntity.distance.start.longitude;
                            addressName = orderEntity.startAddress;
                        }
                        // Builds a geo URI with the URL-encoded address as the query, e.g.
                        // geo:31.2,121.5?q= followed by the encoded name, and a null address
                        // leaves the query empty. No package is set, so any app that handles geo
                        // links can open it.
                        Uri mapUri = Uri.parse("geo:" + latitude + "," + longitude + "?q="
                                + (addressName == null ? "" : Uri.encode(addressName)));
                        Intent intent = new Intent("android.intent.action.VIEW", mapUri);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtil.showToast("请安装地图软件");
                    }
                }
                break;
        }
    }
}
