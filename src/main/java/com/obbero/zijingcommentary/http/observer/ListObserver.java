package com.obbero.zijingcommentary.http.observer;

import com.obbero.zijingcommentary.bean.BaseResponse;
import com.obbero.zijingcommentary.http.exception.ApiException;
import com.obbero.zijingcommentary.mvp.IListView;

import java.util.List;

import io.reactivex.observers.DisposableObserver;

/**
 * Unwraps a gateway answer holding one page of a list: code 200 hands the page to doOnNext. A
 * failed later page (not a refresh, page above 1) tells the view loadMoreFail; any other failure
 * goes to showErrorException.
 */
public abstract class ListObserver<T> extends DisposableObserver<BaseResponse<List<T>>> {

   protected final IListView view;
   private final boolean isRefresh;
   private final int pageIndex;

   public ListObserver(IListView view, boolean isRefresh, int pageIndex) {
      this.view = view;
      this.isRefresh = isRefresh;
      this.pageIndex = pageIndex;
   }

   public abstract void doOnNext(List<T> t);

   @Override
   public void onNext(BaseResponse<List<T>> response) {
      if (response.getCode() == BaseObserver.SUCCESS) {
         doOnNext(response.getData());
      } else {
         onError(new ApiException(response.getCode(), response.getMessage()));
      }
   }

   @Override
   public void onError(Throwable e) {
      if (view == null) {
         return;
      }
      view.finishRefresh();
      if (!isRefresh && pageIndex > 1) {
         view.loadMoreFail();
      } else {
         view.showErrorException(ApiException.handleException(e));
      }
   }

   @Override
   public void onComplete() {
      if (view != null) {
         view.finishRefresh();
      }
   }
}
