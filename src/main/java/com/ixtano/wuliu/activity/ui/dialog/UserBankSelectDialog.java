/*
 * Presents a bottom sheet listing a user's bank cards, with an option to add a card. The
 * constructor takes the list and an optional selected card, and pushes that card's number to every
 * entry before anything is shown. onCreate builds the list only when cards were supplied. It then
 * pins the window to the bottom at full width and hides the add option once five or more cards
 * exist. Taps go to click: cancel cancels the dialog, and add hands the dialog to the listener
 * inherited from BaseDialog.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.UserSelectBankHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;

import java.util.List;

public class UserBankSelectDialog extends BaseDialog {

    /**
     * Set in the constructor and used here for inflation and for the list's layout manager.
     */
    public Context context;
    private List<UserBankCardEntity> banks;
    @BindView(R.id.bank_list)
    RecyclerView list;
    @BindView(R.id.add_bank_card)
    LinearLayout addBank;
    BaseRecyclerAdapter adapter;

    public UserBankSelectDialog(Context context, List<UserBankCardEntity> list, UserBankCardEntity selected) {
        super(context);
        this.context = context;
        this.banks = list;
        // When a selected card is given, the list must not be null; every entry receives that
        // card's number through setIsSelect, so each entry makes its own comparison.
        if (selected != null) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setIsSelect(selected.cardNo);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View  view = LayoutUtil.inflate(context, R.layout.dialog_select_bank);
        setContentView(view);
        setCancelable(true);
        // The back key still cancels, but touches outside the sheet do not.
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this, view);
        // A null list skips the layout manager, the adapter and the window sizing, so the dialog
        // keeps its default window placement.
        if (banks != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            list.setLayoutManager(layoutManager);

            Window window = this.getWindow();
            // Five or more cards hide the add option: with 4 cards it shows, with 5 it is gone.
            addBank.setVisibility(banks.size() >= 5 ? View.GONE : View.VISIBLE);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            adapter = new BaseRecyclerAdapter<UserBankCardEntity>(banks, R.layout.adapter_select_bank, UserSelectBankHolder.class);
            list.setAdapter(adapter);
        }
    }

    /**
     * Only replaces the field; once onCreate has built the adapter from the earlier list, calling
     * this does not rebuild the adapter.
     */
    public void setDatas(List<UserBankCardEntity> banks) {
        this.banks = banks;
    }

    @OnClick({R.id.cancel_btn, R.id.add_bank_card})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                // cancel rather than dismiss, so any cancel listener registered on the dialog also
                // fires.
                this.cancel();
                break;

            case R.id.add_bank_card:
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(this);
                }
                break;
        }
    }
}
