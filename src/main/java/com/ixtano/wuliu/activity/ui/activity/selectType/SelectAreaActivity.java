/*
 * Shows one level of the area tree at a time in a single RecyclerView. path holds the opened
 * nodes, showLevel rebuilds rows from the last of them, and the adapter reads both lists to choose
 * labels and click actions. Clicking a row with children pushes it onto path through open;
 * clicking any other row, including the leading self row, ends the screen through pick. Back pops
 * one node and redraws until only the root is left, then leaves. Loading either reads the stored
 * reply at once or waits for the network callback, and both ways end in open with the root.
 */
package com.ixtano.wuliu.activity.ui.activity.selectType;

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

import com.alibaba.fastjson.JSON;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.AreaTreeEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.model.SelectAreaTreeModel;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.FileUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks an area from the area tree: the area/tree reply MainActivity keeps in area.txt (its
 * results is the root node, whose children are the provinces), or, without that file, the same
 * request made here. A node with children opens them; its first row "全…" picks the node itself.
 * Type 1 offers "全国" (areaCode 0) on the top level. The extra "areaCode" marks the current
 * choice. The pick returns as the AreaTreeEntity "area" (without its children).
 */
public class SelectAreaActivity extends BaseActivity {

    @BindView(R.id.select_area_listview)
    RecyclerView lvArea;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Only 1 adds the 全国 row on the top level; the default 0 and any other value leave it out.
     */
    private int type;
    /**
     * Compared as text with String.valueOf of each row's areaCode, so an extra "110000" checks the
     * row whose code is 110000. A null extra checks nothing.
     */
    private String areaCode;
    /**
     * The nodes opened so far, from the root down; the rows are the children of the last one.
     */
    private final List<AreaTreeEntity> path = new ArrayList<>();
    /**
     * The entries now on screen, read by the adapter by position; showLevel clears and refills
     * them.
     */
    private final List<AreaTreeEntity> rows = new ArrayList<>();
    private AreaAdapter adapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_select_area;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void getIntentValue() {
        type = getIntent().getIntExtra("type", 0);
        areaCode = getIntent().getStringExtra("areaCode");
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvArea.setLayoutManager(layoutManager);
        adapter = new AreaAdapter();
        lvArea.setAdapter(adapter);

        // A stored tree opens at once without the loading dialog; otherwise the request fills the
        // screen when its reply arrives.
        AreaTreeEntity root = readStoredTree();
        if (root != null) {
            open(root);
        } else {
            showLoadingDialog();
            new SelectAreaTreeModel().getAreaTree(new Callback<ResponseEntity<AreaTreeEntity>>() {
                @Override
                public void onResponse(Call<ResponseEntity<AreaTreeEntity>> call, Response<ResponseEntity<AreaTreeEntity>> response) {
                    hideLoadingDialog();
                    // A reply without a body or results leaves path empty, so only an empty list
                    // is shown and back leaves the screen.
                    if (response.body() != null && response.body().results != null) {
                        open(response.body().results);
                    } else {
                        ToastUtil.showToast("地区数据加载失败");
                    }
                }

                @Override
                public void onFailure(Call<ResponseEntity<AreaTreeEntity>> call, Throwable t) {
                    hideLoadingDialog();
                    ToastUtil.showToast("地区数据加载失败");
                }
            });
        }
    }

    /**
     * The root node of the stored area/tree reply, or null when the file is missing or holds no
     * tree.
     */
    private AreaTreeEntity readStoredTree() {
        // The file holds the whole response JSON, so the tree is taken from its results field.
        File file = new File(FileUtil.getDataPath() + "area.txt");
        if (!file.exists()) {
            return null;
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return JSON.parseObject(text).getObject("results", AreaTreeEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * open always pushes, so the root becomes the first entry and each deeper click adds one;
     * path.size() - 1 is the depth shown.
     */
    private void open(AreaTreeEntity node) {
        path.add(node);
        showLevel();
    }

    private void showLevel() {
        // Needs a non-empty path. open has just added a node, and onBackPressed only removes one
        // while more than one remains.
        AreaTreeEntity parent = path.get(path.size() - 1);
        rows.clear();
        // Below the top level the opened node is repeated as row 0 so it can be picked as a whole.
        // The adapter relies on this by treating position 0 as the self row whenever path.size() >
        // 1.
        if (path.size() > 1) {
            rows.add(parent);
            tvTitle.setText(parent.areaName);
        } else {
            tvTitle.setText("选择地区");
            // This row is made here rather than taken from the tree, with areaCode 0 and no
            // children, so clicking it picks it at once.
            if (type == 1) {
                AreaTreeEntity all = new AreaTreeEntity();
                all.areaCode = 0;
                all.areaName = "全国";
                rows.add(all);
            }
        }
        // A null children list adds nothing beyond the rows already placed.
        if (parent.children != null) {
            rows.addAll(parent.children);
        }
        adapter.notifyDataSetChanged();
        // The same view is reused for every level, so the new level starts at its top.
        lvArea.scrollToPosition(0);
    }

    /**
     * Only four fields are copied, so the result carries no subtree. Passing it through putExtra
     * requires AreaTreeEntity to be Serializable or Parcelable.
     */
    private void pick(AreaTreeEntity area) {
        AreaTreeEntity result = new AreaTreeEntity();
        result.areaCode = area.areaCode;
        result.areaName = area.areaName;
        result.fullAddress = area.fullAddress;
        result.parentCode = area.parentCode;
        Intent intent = new Intent();
        intent.putExtra("area", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.back_btn)
    public void click(View v) {
        if (v.getId() == R.id.back_btn) {
            // Routed through onBackPressed so the button also climbs one level before leaving.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes up one level first.
        if (path.size() > 1) {
            // With path [root, province, city], back removes city and lists the province's
            // children again, with the province as the self row.
            path.remove(path.size() - 1);
            showLevel();
        } else {
            super.onBackPressed();
        }
    }

    class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.AreaHolder> {

        class AreaHolder extends RecyclerView.ViewHolder {
            TextView tvName;

            AreaHolder(View view) {
                super(view);
                tvName = view.findViewById(R.id.tv_area_name);
            }
        }

        @Override
        public AreaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AreaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_area, parent, false));
        }

        @Override
        public void onBindViewHolder(AreaHolder holder, int position) {
            final AreaTreeEntity area = rows.get(position);
            // On a sub level the first row is the opened node itself.
            final boolean self = path.size() > 1 && position == 0;
            // An empty children list counts as a leaf, so such a row is picked instead of opening
            // an empty level. The self row is never opened again.
            final boolean hasChildren = !self && area.children != null && !area.children.isEmpty();
            String name = self ? "全" + area.areaName : area.areaName;
            if (String.valueOf(area.areaCode).equals(areaCode)) {
                name = "✓ " + name;
            }
            holder.tvName.setText(hasChildren ? name + " >" : name);
            // The listener is set again on every bind, because holders are recycled across rows
            // and levels.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasChildren) {
                        open(area);
                    } else {
                        pick(area);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
