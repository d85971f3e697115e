/*
 * Shows a drop-down list of sort options at the top of the screen, pushed down by the
 * sort_top_height dimension and spanning the full screen width. The caller passes the options
 * through setDatas before the dialog is first shown, and onCreate builds a RecyclerView adapter
 * over them only if they were given. Tapping a row stores its fieldValue and fieldName in selValue
 * and selText, rebinds the rows and dismisses the dialog. getSelText then returns at most the
 * first two characters of the chosen name.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.ui.holder.SortOrderItemHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;

import java.util.List;

public class OrderSortDialog extends Dialog {

    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Used both for inflating the layouts and for reading resources and the screen width.
     */
    public Context context;

    /**
     * Holds the fieldValue of the last tapped option and is passed to setChecked on every entity
     * as its row is bound. It is public, so a caller can preset it before showing the dialog.
     */
    public String selValue;

    public String selText;

    private List<CarTypeEntity> items;

    public OrderSortDialog(Context context) {
        super(context, R.style.DropDownDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutUtil.inflate(this.context, R.layout.public_order_sort);
        setContentView(rootView);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        // Writes the vertical offset below the top gravity and a full screen width into the
        // window's attribute object.
        WindowManager.LayoutParams params = window.getAttributes();
        params.y = context.getResources().getDimensionPixelOffset(R.dimen.sort_top_height);
        params.width = LayoutUtil.getSreenWidth(context);
        ButterKnife.bind(this, rootView);

        // If items is still null when onCreate runs, no layout manager or adapter is attached and
        // the list stays empty. onCreate runs only on the first show.
        if (items != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            list.setLayoutManager(layoutManager);
            adapter = new RecyclerView.Adapter<SortOrderItemHolder>() {
                @Override
                public SortOrderItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                    return new SortOrderItemHolder(LayoutUtil.inflate(OrderSortDialog.this.context, R.layout.public_order_sort_item));
                }

                @Override
                public void onBindViewHolder(SortOrderItemHolder sortOrderItemHolder, int i) {
                    // The row's click listener captures entity, so each listener refers to the
                    // option bound at this position.
                    CarTypeEntity entity = items.get(i);
                    entity.setChecked(selValue);
                    sortOrderItemHolder.setData(entity);
                    sortOrderItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selValue = entity.fieldValue;
                            selText = entity.fieldName;
                            // Rebinds every row so that setChecked runs again with the new
                            // selValue before the dialog closes.
                            adapter.notifyDataSetChanged();
                            dismiss();
                        }
                    });
                }

                @Override
                public int getItemCount() {
                    return items.size();
                }
            };

            list.setAdapter(adapter);
        }

    }

    /**
     * For example, a four-character selText returns its first two characters, a name of two or
     * fewer characters comes back unchanged, and null returns null.
     */
    public String getSelText() {
        return (selText != null && selText.length() > 2 ? selText.substring(0, 2) : selText);
    }


    RecyclerView.Adapter<SortOrderItemHolder> adapter;

    /**
     * The list is kept by reference, and it must be supplied before the first show for any rows to
     * appear.
     */
    public void setDatas(List<CarTypeEntity> list) {
        items = list;
    }
}
