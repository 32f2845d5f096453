/*
 * Stand-in for TreeRecyclerView (com.baozi.treerecyclerview), which no registry here serves:
 * only the members this app calls. How the adapter shows groups: SHOW_EXPAND shows a group's children while it is expanded.
 */
package com.baozi.treerecyclerview.adpater;

public enum TreeRecyclerType {
    SHOW_EXPAND
}
