/*
 * Stand-in for TreeRecyclerView (com.baozi.treerecyclerview), which no registry here serves:
 * only the members this app calls. Shows the top-level items and, for each expanded group, its children; a click on a group
 * that can expand folds or unfolds it.
 */
package com.baozi.treerecyclerview.adpater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;
import com.baozi.treerecyclerview.manager.ItemManager;

import java.util.ArrayList;
import java.util.List;

public class TreeRecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {

    private final TreeRecyclerType type;
    private final List<TreeItem> roots = new ArrayList<>();
    private final List<TreeItem> shown = new ArrayList<>();

    private final ItemManager itemManager = new ItemManager() {
        @Override
        public void replaceAllItem(List<? extends TreeItem> items) {
            roots.clear();
            if (items != null) {
                roots.addAll(items);
            }
            refresh();
        }

        @Override
        public void addItems(List<? extends TreeItem> items) {
            if (items != null) {
                roots.addAll(items);
            }
            refresh();
        }

        @Override
        public int getItemPosition(TreeItem item) {
            return shown.indexOf(item);
        }
    };

    public TreeRecyclerAdapter(TreeRecyclerType type) {
        this.type = type;
    }

    public ItemManager getItemManager() {
        return itemManager;
    }

    private void refresh() {
        shown.clear();
        for (TreeItem item : roots) {
            addShown(item);
        }
        notifyDataSetChanged();
    }

    private void addShown(TreeItem item) {
        shown.add(item);
        if (type == TreeRecyclerType.SHOW_EXPAND && item instanceof TreeItemGroup) {
            TreeItemGroup<?> group = (TreeItemGroup<?>) item;
            if (group.getExpand() && group.getChild() != null) {
                for (TreeItem child : group.getChild()) {
                    addShown(child);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return shown.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TreeItem item = shown.get(position);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            TreeItem clicked = shown.get(at);
            clicked.onClick(holder);
            if (clicked instanceof TreeItemGroup && ((TreeItemGroup<?>) clicked).isCanExpand()) {
                TreeItemGroup<?> group = (TreeItemGroup<?>) clicked;
                group.setExpand(!group.getExpand());
                refresh();
            }
        });
        item.onBindViewHolder(holder);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }
}
