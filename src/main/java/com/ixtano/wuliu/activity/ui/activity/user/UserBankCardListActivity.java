/*
 * Keeps a pull-to-refresh list of bank cards in step with the server. Row actions do not arrive
 * through the adapter but as events on the default EventBus: a DriverBankEvent starts a delete or
 * a set-default request, and a plain card event ends the screen with that card. Every network
 * reply lands in the one responseSuccess/responseFail pair and is told apart by request code: 100
 * loads the list, 200 sets the default, 300 deletes. actionCard carries the tapped card from event
 * to reply.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.db.eventbus.DriverBankEvent;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.UserBankListHolder;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 我的银行卡. Type 1 (extra "type") is pick mode: tapping a card, or adding a new one, returns it
 * to the caller under "bankcard". Otherwise cards can be deleted. The radio marks the default card.
 */
public class UserBankCardListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, MyCallBackListener {

    @BindView(R.id.list_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.list_refreshlayout)
    BGARefreshLayout refreshLayout;

    private BaseRecyclerAdapter<UserBankCardEntity> adapter;
    /**
     * Read from the "type" extra, 0 when absent; 1 switches the screen to pick mode.
     */
    private int type;
    /**
     * The card whose default/delete request is on its way.
     */
    private UserBankCardEntity actionCard;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_bank_card_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void getIntentValue() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Registering on the default bus is what lets row events reach the onEventMainThread
        // handlers below; onDestroy unregisters.
        EventBus.getDefault().register(this);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The extra tells the rows whether the delete button shows; the tag makes rows pickable.
        adapter = new BaseRecyclerAdapter<UserBankCardEntity>(new ArrayList<UserBankCardEntity>(),
                R.layout.adapter_user_bank_list, UserBankListHolder.class, type != 1);
        adapter.setTag(R.id.tag_first, type);
        recyclerView.setAdapter(adapter);
        refreshLayout.beginRefreshing();
    }

    @OnClick({R.id.back_btn, R.id.btn_add})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_add:
                // Request code 100 here belongs to the activity-result channel and does not clash
                // with network request 100, which is routed through MyListCallback.
                startActivityForResult(getIntent(UserBindBankCardActivity.class), 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (type == 1) {
                // The new card is handed on to the caller as the picked one.
                setResult(RESULT_OK, data);
                finish();
            } else {
                // Reloading the list brings in the card just bound.
                refreshLayout.beginRefreshing();
            }
        }
    }

    /**
     * Row tap in pick mode.
     */
    public void onEventMainThread(UserBankCardEntity card) {
        // There is no type check here: any UserBankCardEntity posted on the default bus while this
        // screen is registered returns it to the caller and closes the screen.
        Intent intent = new Intent();
        intent.putExtra("bankcard", card);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Type 0 deletes the card after confirmation, type 1 makes it the default card.
     */
    public void onEventMainThread(final DriverBankEvent event) {
        if (event.type == 0) {
            // The message shows the last four characters of cardNo, so cardNo needs at least four;
            // for a 16-character number substring(12) is used. The delete runs from the
            // negative-slot button labelled 确定, while the positive slot labelled 取消 has no
            // listener and only dismisses.
            new AlertDialog.Builder(this).setMessage("确认要删除尾号" +
                    event.bank.cardNo.substring(event.bank.cardNo.length() - 4) + "的银行卡")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // actionCard is set only on confirm, so cancelling leaves the previous
                            // value untouched.
                            actionCard = event.bank;
                            showLoadingDialog();
                            JSONObject js = new JSONObject();
                            js.put("id", event.bank.id);
                            // deleteCard takes the serialized JSON string, while setDefaultBank
                            // below takes the JSONObject itself.
                            CommonUtil.getService().deleteCard(js.toJSONString()).enqueue(new MyCallback(300, UserBankCardListActivity.this, null));
                        }
                    }).setPositiveButton("取消", null).show();
        } else if (event.type == 1) {
            actionCard = event.bank;
            showLoadingDialog();
            JSONObject js = new JSONObject();
            js.put("id", event.bank.id);
            CommonUtil.getService().setDefaultBank(js).enqueue(new MyCallback(200, this, null));
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Cleared first so the reply replaces the rows instead of appending to them; if the load
        // fails the list stays empty.
        adapter.clear();
        CommonUtil.getService().getBankCardList().enqueue(new MyListCallback<UserBankCardEntity>(100, this));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // All cards come in one reply.
        return false;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseEntity) {
        // Both are ended for every request code, since a reply may follow either a pull-to-refresh
        // or a loading dialog.
        refreshLayout.endRefreshing();
        hideLoadingDialog();
        if (requestCode == 100) {
            // results is cast to a ResponseListEntity of cards, and its rows are appended to the
            // just-cleared adapter.
            ResponseListEntity<UserBankCardEntity> list = (ResponseListEntity<UserBankCardEntity>) responseEntity.results;
            adapter.addAll(list.rows);
            if (adapter.isEmpty()) {
                ToastUtil.showToast("您还没有绑定银行卡");
            }
        } else if (requestCode == 200) {
            // Keeps at most one default card: every row is reset to 0 and then the tapped card set
            // to 1, e.g. with B default and C tapped, B goes to 0 and C to 1. The row redraws only
            // if actionCard is the adapter's own item.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                adapter.getItem(i).bindStatus = 0;
            }
            actionCard.bindStatus = 1;
            adapter.notifyDataSetChanged();
        } else if (requestCode == 300) {
            // Removes the confirmed card from the adapter and redraws; the other cards stay as
            // loaded.
            adapter.delete(actionCard);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseFail(int requestCode, String code, String message) {
        refreshLayout.endRefreshing();
        hideLoadingDialog();
        ToastUtil.showToast(message);
        if (requestCode == 200) {
            // The radio was toggled by the tap; redraw it from the unchanged data.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
