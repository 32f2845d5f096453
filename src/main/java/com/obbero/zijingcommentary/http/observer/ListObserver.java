package com.obbero.zijingcommentary.http.observer;

import com.obbero.zijingcommentary.mvp.IListView;

import java.util.List;

/**
 * Unwraps a gateway answer holding one page of a list: the page observer of http.Observers with the
 * page as a List of T (code 200 hands the page to doOnNext; a failed later page tells the view
 * loadMoreFail, any other failure goes to showErrorException).
 */
public abstract class ListObserver<T> extends com.obbero.zijingcommentary.http.Observers.ListObserver<List<T>> {

   public ListObserver(IListView view, boolean isRefresh, int pageIndex) {
      super(view, isRefresh, pageIndex);
   }
}
