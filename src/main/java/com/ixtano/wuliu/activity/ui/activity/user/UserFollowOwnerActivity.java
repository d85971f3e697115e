/*
 * Lists the owners the user follows, opens an owner's detail screen, and unfollows owners in
 * response to EventBus events. The activity registers with EventBus in bindView and unregisters in
 * onDestroy. While registered, it receives CompanyEntity events, which open the detail screen, and
 * DeleteFollowOwnerEntity events, which send an unfollow request. The first page is requested at
 * bind time. setAdapter replaces the list and loadMore appends to it. After an unfollow response,
 * the dialog is hidden and the list is reloaded from page 1, so the removed owner drops out.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.eventbus.DeleteFollowOwnerEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserFollowOwnerPresenter;
import com.ixtano.wuliu.activity.ui.activity.OwnerDetailActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.UserFollowOwnerHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserFollowOwnerView;
import com.ixtano.wuliu.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class UserFollowOwnerActivity extends BaseActivity implements IUserFollowOwnerView {

    @BindView(R.id.user_follow_list_listview)
    public RecyclerView lvUserFollow;

    private LinearLayoutManager mLayoutManager;
    private BaseRecyclerAdapter listAdapter;

    /**
     * Pages are 1-based. The value is reset to 1 before each full reload.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    public BasePresenter getPresenter() {
        return new UserFollowOwnerPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Registration is paired with the unregister in onDestroy. greenrobot EventBus delivers to
        // the public onEventMainThread methods on the main thread.
        EventBus.getDefault().register(this);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvUserFollow.setLayoutManager(mLayoutManager);
        ((UserFollowOwnerPresenter) mPresenter).getFollowOwnerList(pageIndex, pageSize, true);
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_user_follow_owner;
    }

    @OnClick(R.id.back_btn)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Reloads from the first page. It is used after an unfollow, so the list reflects the server's
     * current state.
     */
    private void initOrderList() {
        pageIndex = 1;
        ((UserFollowOwnerPresenter) mPresenter).getFollowOwnerList(pageIndex, pageSize, true);
    }

    @Override
    public void setAdapter(ResponseListEntity response) {
        // A null list view, response or row list produces an error toast and leaves the current
        // list unchanged.
        if (lvUserFollow == null || response== null || response.rows == null) {
            ToastUtil.showToast("数据加载错误!");
        } else {
            listAdapter = new BaseRecyclerAdapter<CompanyEntity>(response.rows, R.layout.adapter_user_follow_owner, UserFollowOwnerHolder.class);
            lvUserFollow.setAdapter(listAdapter);
        }
    }

    @Override
    public void loadMore(ResponseListEntity response) {
        // Appending also needs an existing adapter, so a load-more result that arrives before
        // setAdapter is reported as an error instead of being shown.
        if (response == null || lvUserFollow == null || response.rows == null || listAdapter == null) {
            ToastUtil.showToast("数据加载错误!");
        } else {
            listAdapter.addAll(response.rows);
        }
    }

    @Override
    public void responseFollowOwner(ResponseEntity response) {
        hideLoadingDialog();
        // The reload happens whatever the response contains, and the response is not inspected.
        initOrderList();
    }

    public void onEventMainThread(CompanyEntity entity) {
        Intent intent = getIntent(OwnerDetailActivity.class);
        // The event's id is passed under the key companyId for OwnerDetailActivity to read.
        intent.putExtra("companyId", entity.id);
        startActivity(intent);
    }

    public void onEventMainThread(DeleteFollowOwnerEntity entity) {
        showLoadingDialog();
        // The body is built by string concatenation with the member id quoted. For example,
        // memberId 42 gives {"ownerId":"42"}. The same followOwner call is used here to unfollow.
        String json = "{\"ownerId\":\"" + entity.mData.memberId + "\"}";
        ((UserFollowOwnerPresenter) mPresenter).followOwner(json);
    }

    @Override
    protected void onDestroy() {
        // The activity unregisters before super.onDestroy, so no further events reach it during
        // teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
