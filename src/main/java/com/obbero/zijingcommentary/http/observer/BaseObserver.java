package com.obbero.zijingcommentary.http.observer;

import com.obbero.zijingcommentary.bean.BaseResponse;
import com.obbero.zijingcommentary.http.exception.ApiException;
import com.obbero.zijingcommentary.mvp.IView;

import io.reactivex.observers.DisposableObserver;

/**
 * Unwraps a gateway answer for the contract-MVP presenters: code 200 hands the data to doOnNext,
 * any other code or failure goes to the view's showErrorException.
 */
public abstract class BaseObserver<T> extends DisposableObserver<BaseResponse<T>> {

   public static final int SUCCESS = 200;

   protected final IView view;

   public BaseObserver(IView view) {
      this.view = view;
   }

   public abstract void doOnNext(T t);

   @Override
   public void onNext(BaseResponse<T> response) {
      if (response.getCode() == SUCCESS) {
         doOnNext(response.getData());
      } else {
         onError(new ApiException(response.getCode(), response.getMessage()));
      }
   }

   @Override
   public void onError(Throwable e) {
      if (view != null) {
         view.hideLoadingDialog();
         view.finishRefresh();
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
