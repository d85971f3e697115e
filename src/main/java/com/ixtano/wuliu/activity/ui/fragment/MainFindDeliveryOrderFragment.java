/*
 * Shows a paged, pull-to-refresh list of delivery orders that the user narrows by start area, end
 * area, sort rule and extra filters. All of these choices live in one shared filterEntity, which
 * is sent with every list request. Picker activities, the sort dialog, filter chips, EventBus
 * events and the first location fix all change that entity or ask for a reload through
 * refreshLayout2.beginRefreshing(). That call runs onBGARefreshLayoutBeginRefreshing, which clears
 * the adapter and calls loadData. Replies from the order-list request and the sort-dictionary
 * request both come back through responseSuccess and responseFail, told apart by their callback
 * codes.
 */
package com.ixtano.wuliu.activity.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.AreaTreeEntity;
import com.ixtano.wuliu.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.presenter.FindDeliveryOrderFragmentPresenter;
import com.ixtano.wuliu.activity.ui.activity.selectType.SelectAreaActivity;
import com.ixtano.wuliu.activity.ui.activity.selectType.SelectCarTypeActivity;
import com.ixtano.wuliu.activity.ui.base.BaseFragment;
import com.ixtano.wuliu.activity.ui.base.FooterRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.decoration.FindDeliveryDecoration;
import com.ixtano.wuliu.activity.ui.dialog.OrderSortDialog;
import com.ixtano.wuliu.activity.ui.holder.FindGoodsSourceListHolder;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MainFindDeliveryOrderFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate,
		MyCallBackListener {
	@BindView(R.id.find_delivery_list_refreshlayout2)
	public BGARefreshLayout refreshLayout2;
	@BindView(R.id.find_delivery_list_listview2)
	public RecyclerView lvOrderList2;

	@BindView(R.id.find_delivery_filter_type_btn1)
	public TextView btnFilterType1;
	@BindView(R.id.find_delivery_filter_type_btn2)
	public TextView btnFilterType2;
	@BindView(R.id.find_delivery_filter_type_btn3)
	public TextView btnFilterType3;
	@BindView(R.id.find_delivery_filter_type_btn4)
	public TextView btnFilterType4;
	@BindView(R.id.ll_filters_conatiner)
	LinearLayout llFilterContainer;
	@BindView(R.id.ll_filters)
	LinearLayout llFilters;
	@BindView(R.id.dialog_cover)
	public View dialogCover;
	@BindView(R.id.tv_empty)
	TextView tvEmpty;

	/**
	 * Request codes for startActivityForResult; onActivityResult uses them to tell which picker
	 * returned.
	 */
	private static final int REQUEST_CODE_SELECT_START_AREA = 100;
	private static final int REQUEST_CODE_SELECT_END_AREA = 200;
	private static final int REQUEST_CODE_SELECT_SORT = 300;
	private static final int REQUEST_CODE_SELECT_FILTER = 400;

	/**
	 * 10 获取订单列表 20 分类
	 */
	private static final int CALLBACKCODE_ORDER_LIST = 10;
	private static final int CALLBACKCODE_DICT = 20;

	/**
	 * Passed to getOrderList as the page size and to adapter.getPageIndex to work out which page
	 * to ask for next.
	 */
	private int pageSize = 10;
	private FooterRecyclerAdapter adapter;
	private OrderSortDialog dialog;
	/**
	 * The query sent with every list request. It is created in bindView, edited in place by the
	 * pickers and chips, and replaced as a whole when the filter activity returns.
	 */
	private FindOrderFilterEntity filterEntity;

	@Override
	public int getContentLayout() {
		return R.layout.fragment_find_delivery_order;
	}

	@Override
	public FindDeliveryOrderFragmentPresenter getPresenter() {
		return new FindDeliveryOrderFragmentPresenter();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Sets the sort choice to "0" only while none is chosen, so a chosen sort survives
		// when the fragment returns; relies on bindView having already created filterEntity and dialog.
		if (filterEntity.sortRule == null) {
			filterEntity.sortRule = "0";
			btnFilterType3.setText("默认");
			dialog.selValue = "0";
		}
	}

	@Override
	protected void onFragmentVisibleChange(boolean isVisible) {
		Log.d("tag", "货源：" + isVisible);
	}

	@Override
	public void bindView(Bundle savedInstanceState) {
		// Registration lets onEventMainThread receive events; onDestroy unregisters it.
		EventBus.getDefault().register(this);

		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		layoutManager.setOrientation(RecyclerView.VERTICAL); // 默认垂直
		lvOrderList2.setLayoutManager(layoutManager);

		// 设置刷新控件代理
		refreshLayout2.setDelegate(this);
		refreshLayout2.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true)); // 设置刷新样式
		refreshLayout2.setIsShowLoadingMoreView(true); // 设置是否显示上拉加载更多的视图

		// Must exist before the dialog listeners, onStart and any click, since all of them read or
		// write it.
		filterEntity = new FindOrderFilterEntity();

		// 设置适配器
		adapter = new FooterRecyclerAdapter<>(R.layout.adapter_goods_source_list,
				FindGoodsSourceListHolder.class);
		lvOrderList2.setAdapter(adapter);
		lvOrderList2.addItemDecoration(new FindDeliveryDecoration());

		// 实例化dialog，绑定监听overlay的显示和消失
		dialog = new OrderSortDialog(getActivity());
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialogInterface) {
				dialogCover.setVisibility(View.VISIBLE);
			}
		});
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				dialogCover.setVisibility(View.GONE);
				// 分类值有变化，则加载列表
				if (!StringUtil.isNullOrEmpty(dialog.selValue) && (filterEntity.sortRule == null || !filterEntity.sortRule.equals(dialog.selValue))) {
					filterEntity.sortRule = dialog.selValue;
					btnFilterType3.setText(dialog.getSelText());
					refreshLayout2.beginRefreshing();
				}
			}
		});
		// 请求分类
		CommonUtil.getService().getEnums("app_driver_sortRule").enqueue(new MyListCallback<>(CALLBACKCODE_DICT, this));

		// No list load starts here directly; the load is started from this location callback,
		// every time it fires.
		MyApplication.getInstance().startBDLocation(true, new BDAbstractLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				refreshLayout2.beginRefreshing(); // 定位成功，再加载列表
			}
		});
	}

	private void loadData() {
		// Hidden while the request runs; responseSuccess shows it again only if the list is still
		// empty.
		tvEmpty.setVisibility(View.GONE);
		CommonUtil.getService().getOrderList(adapter.getPageIndex(pageSize), pageSize, filterEntity)
				.enqueue(new MyListCallback<>(CALLBACKCODE_ORDER_LIST, this));
	}

	/**
	 * Called on the main thread by EventBus for String events; only "order_deposit_success"
	 * reloads the list.
	 */
	public void onEventMainThread(String eventType) {
		if (eventType.equals("order_deposit_success")) {
			refreshLayout2.beginRefreshing();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		// Clears the adapter first, so the reply from loadData appends to an empty list instead of
		// adding to the old rows.
		adapter.clear();
		loadData();
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		// isLoadEnable becomes false after a page comes back with no rows. Returning false then
		// tells the refresh layout that there is nothing more to load.
		if (adapter.isLoadEnable) { // 如果能加载，则加载，否则返回false
			loadData();
			return true;
		}
		return false;
	}

	@OnClick({ R.id.btn_clear, R.id.find_delivery_filter_type_btn1, R.id.find_delivery_filter_type_btn2,
			R.id.find_delivery_filter_type_btn3, R.id.find_delivery_filter_type_btn4 })
	public void click(View view) {
		Intent intent;

		switch (view.getId()) {
		case R.id.find_delivery_filter_type_btn1:
			intent = getIntent(SelectAreaActivity.class);
			intent.putExtra("type", 1);
			// Passes the current start-area code along with the request.
			intent.putExtra("areaCode", filterEntity.startArea);
			startActivityForResult(intent, REQUEST_CODE_SELECT_START_AREA);
			break;

		case R.id.find_delivery_filter_type_btn2:
			intent = getIntent(SelectAreaActivity.class);
			intent.putExtra("type", 1);
			intent.putExtra("areaCode", filterEntity.endArea);
			startActivityForResult(intent, REQUEST_CODE_SELECT_END_AREA);
			break;

		case R.id.find_delivery_filter_type_btn3:
			dialog.show();
			break;

		case R.id.find_delivery_filter_type_btn4:
			// 切换到筛选类别页面
			intent = getIntent(SelectCarTypeActivity.class);
			Bundle bundle = new Bundle();
			// Sends the whole filter entity; the result comes back as the "filter" extra and
			// replaces it.
			bundle.putSerializable("filter", filterEntity);
			intent.putExtras(bundle);
			startActivityForResult(intent, REQUEST_CODE_SELECT_FILTER);
			break;

		case R.id.btn_clear:
			clearFilters();
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bundle extra;
		AreaTreeEntity areaEntity;

		if (requestCode == REQUEST_CODE_SELECT_START_AREA) { // 选择出发地返回
			if (resultCode == Activity.RESULT_OK) {
				areaEntity = (AreaTreeEntity) data.getSerializableExtra("area");
				// An area code of 0 clears the filter to an empty string and shows the nationwide
				// label. Any other code is sent as its decimal string, e.g. 42 becomes "42".
				if (areaEntity.areaCode == 0) {
					filterEntity.startArea = "";
					btnFilterType1.setText("全国");
				} else {
					filterEntity.startArea = areaEntity.areaCode + "";
					btnFilterType1.setText(areaEntity.areaName);
				}
				refreshLayout2.beginRefreshing();
			}
		} else if (requestCode == REQUEST_CODE_SELECT_END_AREA) { // 选择目的地返回
			if (resultCode == Activity.RESULT_OK) {
				areaEntity = (AreaTreeEntity) data.getSerializableExtra("area");
				if (areaEntity.areaCode == 0) {
					filterEntity.endArea = "";
					btnFilterType2.setText("全国");
				} else {
					filterEntity.endArea = areaEntity.areaCode + "";
					btnFilterType2.setText(areaEntity.areaName);
				}
				refreshLayout2.beginRefreshing();
			}
		} else if (requestCode == REQUEST_CODE_SELECT_SORT) {

		} else if (requestCode == REQUEST_CODE_SELECT_FILTER) {
			if (resultCode == Activity.RESULT_OK) {
				// Removes the old chips, because the full chip row is rebuilt below from the
				// returned entity.
				llFilters.removeAllViews();

				extra = data.getExtras();
				// Replaces the shared object, so from now on the area and sort fields are also
				// read from the returned entity.
				filterEntity = (FindOrderFilterEntity) extra.get("filter");

				if (!StringUtil.isNullOrEmpty(filterEntity.keyword)) {
					renderFilterItem(filterEntity.keyword, 1);
				}

				if (!StringUtil.isNullOrEmpty(filterEntity.goodsType)) {
					// goodsType holds comma-separated values, and each one gets its own chip.
					// Example: "a,b" gives two chips of type 2.
					String[] types = filterEntity.goodsType.split(",");
					for (int i = 0; i < types.length; i++)
						renderFilterItem(types[i], 2);
				}

				if (!StringUtil.isNullOrEmpty(filterEntity.price)) {
					renderFilterItem(filterEntity.price, 3);
				}
				// The chip bar shows only when at least one chip was added.
				llFilterContainer.setVisibility(llFilters.getChildCount() > 0 ? View.VISIBLE : View.GONE);

				// 加载列表
				refreshLayout2.beginRefreshing();
			}
		}
	}

	/**
	 * 清除筛选项
	 */
	private void clearFilters() {
		// Resets only keyword, goodsType and price; the start area, end area and sort rule stay as
		// they are.
		llFilters.removeAllViews();

		llFilterContainer.setVisibility(View.GONE);

		filterEntity.keyword = "";
		filterEntity.goodsType = "";
		filterEntity.price = "";

		// 加载列表
		refreshLayout2.beginRefreshing();
	}

	/**
	 * 渲染筛选项
	 * 
	 * @param content
	 */
	private void renderFilterItem(final String content, final int type) {
		// Adds one removable chip. type 1 is the keyword, 2 one goods type and 3 the price. The
		// tag on the close button stores the chip text so the click handler can find the matching
		// goodsType entry.
		final LinearLayout filterItem = (LinearLayout) LayoutUtil.inflate(mContext, R.layout.public_filter_item);
		TextView tvContent = (TextView) filterItem.findViewById(R.id.tv_content);
		tvContent.setText(content);
		TextView tvClose = (TextView) filterItem.findViewById(R.id.btn_delete);

		tvClose.setTag(content);
		tvClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (type == 1) {
					filterEntity.keyword = "";
				}

				if (type == 2) {
					// Removing "b" from "a,b,c" drops that exact entry and gives "a,c".
					String[] parts = filterEntity.goodsType.split(",");
					StringBuilder sb = new StringBuilder();
					boolean removed = false;
					for (String part : parts) {
						// Removes only the first equal entry, so removing "a" from "a,a,b" leaves
						// "a,b" and any other chip with the same text still has its value.
						if (!removed && part.equals(v.getTag().toString())) {
							removed = true;
							continue;
						}
						if (sb.length() > 0) {
							sb.append(",");
						}
						sb.append(part);
					}
					filterEntity.goodsType = sb.toString();
				}

				if (type == 3) {
					filterEntity.price = "";
				}
				// Removes this chip's view; the field changed above and this view stay in step.
				llFilters.removeView(filterItem);

				// 没有筛选条件则隐藏
				llFilterContainer.setVisibility(llFilters.getChildCount() > 0 ? View.VISIBLE : View.GONE);
				// 加载列表
				refreshLayout2.beginRefreshing();
			}
		});

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The left margin spaces chips apart along the row.
		layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.divider_5dp), 0, 0, 0);
		llFilters.addView(filterItem, layoutParams);
	}

	@Override
	public void responseSuccess(int requestCode, ResponseEntity responseEntity) {
		// Both indicators are stopped whichever request replied, because only one of refresh and
		// load-more is running at a time.
		refreshLayout2.endRefreshing();
		refreshLayout2.endLoadingMore();

		if (requestCode == CALLBACKCODE_ORDER_LIST) {
			// Reads the rows of the paged result; a missing or null rows list is not handled here.
			List list = ((ResponseListEntity) responseEntity.results).rows;
			// An empty page turns off further load-more until the next refresh-driven reply sets
			// the flag again.
			adapter.isLoadEnable = list.size() > 0;
			// 加入列表
			adapter.addAll(list);
			tvEmpty.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
		}

		if (requestCode == CALLBACKCODE_DICT) {
			List list = (List) responseEntity.results;
			// The sort options are kept in the dialog for when it is next shown.
			dialog.setDatas(list);
		}
	}

	@Override
	public void responseFail(int requestCode, String errorCode, String errorMsg) {
		// On failure only the indicators stop; the list, the load-more flag and the empty text are
		// left unchanged.
		refreshLayout2.endRefreshing();
		refreshLayout2.endLoadingMore();
	}
}
