/*
 * Shows a magazine column as a horizontal list. findView, a hook of the base holder, connects a
 * RecyclerView to an adapter built over infoList. updateView refills that same list from the
 * column item and asks the adapter to refresh, so findView must have run before updateView.
 */
package com.obbero.zijingcommentary.ui.home.adapter.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.holder.BaseHolder;
import com.obbero.zijingcommentary.bean.home.ColumnChildObject;
import com.obbero.zijingcommentary.bean.home.MagazineViewInfo;
import com.obbero.zijingcommentary.ui.home.adapter.MagazineChildItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页栏目——杂志视图类
 */

public class MagazineViewHolder extends BaseHolder {
    private MagazineChildItemAdapter itemAdapter;
    /**
     * Final and given to the adapter at creation, so updateView changes it in place instead of
     * replacing it.
     */
    private final List<MagazineViewInfo> infoList = new ArrayList<>();


    public MagazineViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    protected void findView() {
        RecyclerView recyclerView = findViewById(R.id.news_magazine_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is kept in a field because updateView calls refresh on it.
        recyclerView.setAdapter(itemAdapter = new MagazineChildItemAdapter(infoList));

    }

    /**
     * Acts only when the data is an ArrayList; otherwise the previous list stays on screen. The
     * list is cleared first, so each call replaces the entries rather than adding to them.
     */
    public void updateView(@NonNull ColumnChildObject item) {
        if (item.getData() instanceof ArrayList) {
            ArrayList arrayList = (ArrayList) item.getData();
            infoList.clear();
            for (Object o : arrayList) {
                // Entries arrive as untyped LinkedTreeMap objects. Each is turned into a JSON tree
                // and then into a MagazineViewInfo, and any entry of another type is skipped.
                if (o instanceof LinkedTreeMap) {
                    JsonObject jsonObject = new Gson().toJsonTree(o).getAsJsonObject();
                    MagazineViewInfo magazine = new Gson().fromJson(jsonObject, MagazineViewInfo.class);
                    infoList.add(magazine);
                }
            }
            itemAdapter.refresh(infoList);
        }
    }

}
