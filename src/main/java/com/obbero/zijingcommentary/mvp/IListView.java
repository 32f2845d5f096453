/*
 * Contract for a paged-list view: supplies the page size and reports a failed next-page load.
 */
package com.obbero.zijingcommentary.mvp;

public interface IListView extends IView {
    int getPageSize();

    void loadMoreFail();
}
