package com.obbero.zijingcommentary.http.Observers;

import com.obbero.zijingcommentary.bean.BaseResponse;
import com.obbero.zijingcommentary.http.exception.ApiException;
import com.obbero.zijingcommentary.http.observer.BaseObserver;
import com.obbero.zijingcommentary.mvp.IListView;

import io.reactivex.observers.DisposableObserver;

/**
 * One page of a list screen, where the page is the whole data T (a list, or a bean holding one):
 * a gateway answer with code 200 hands its data to doOnNext, any other code fails; data that a
 * presenter has already made from the answers (a zip, a map) goes to doOnNext as it is. A failed
 * later page (not a refresh, page above 1) tells the view loadMoreFail; any other failure goes to
 * showErrorException.
 */
public abstract class ListObserver<T> extends DisposableObserver<Object> {

   protected final IListView view;
   private final boolean isRefresh;
   private final int pageIndex;

   public ListObserver(IListView view, boolean isRefresh, int pageIndex) {
      this.view = view;
      this.isRefresh = isRefresh;
      this.pageIndex = pageIndex;
   }

   public abstract void doOnNext(T t);

   @SuppressWarnings("unchecked")
   @Override
   public void onNext(Object next) {
      if (!(next instanceof BaseResponse)) {
         doOnNext((T) next);
         return;
      }
      BaseResponse<T> response = (BaseResponse<T>) next;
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
