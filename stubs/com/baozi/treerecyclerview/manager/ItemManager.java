/*
 * Stand-in for TreeRecyclerView (com.baozi.treerecyclerview), which no registry here serves:
 * only the members this app calls. The adapter's top-level items: replace, add, find.
 */
package com.baozi.treerecyclerview.manager;

import com.baozi.treerecyclerview.item.TreeItem;

import java.util.List;

public interface ItemManager {

    void replaceAllItem(List<? extends TreeItem> items);

    void addItems(List<? extends TreeItem> items);

    /** The item's position among the shown rows, or -1. */
    int getItemPosition(TreeItem item);
}
