/*
 * Adds a page counter starting at 1 for presenters of paged lists; subclasses implement the first
 * load and each further load.
 */
package com.obbero.zijingcommentary.mvp;

public abstract class BaseListPresenter<V extends IListView, M extends IModel> extends BasePresenter<V, M> {
    protected int pageIndex = 1;

    public int getPageIndex() {
        return pageIndex;
    }

    public abstract void loadFirstData(boolean isRefresh);

    public abstract void loadMoreData();
}
