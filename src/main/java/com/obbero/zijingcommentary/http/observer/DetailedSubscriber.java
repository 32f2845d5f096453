package com.obbero.zijingcommentary.http.observer;

import com.obbero.zijingcommentary.bean.BaseResponse;
import com.obbero.zijingcommentary.http.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

/**
 * A gateway-answer observer whose every step is the caller's: start, data (code 200), error
 * (any other code or a failure) and completion.
 */
public abstract class DetailedSubscriber<T> extends DisposableObserver<BaseResponse<T>> {

   public abstract void doOnStart();

   public abstract void doOnNext(T t);

   public abstract void doOnError(ApiException e);

   public abstract void doOnCompleted();

   @Override
   protected void onStart() {
      doOnStart();
   }

   @Override
   public void onNext(BaseResponse<T> response) {
      if (response.getCode() == BaseObserver.SUCCESS) {
         doOnNext(response.getData());
      } else {
         doOnError(new ApiException(response.getCode(), response.getMessage()));
      }
   }

   @Override
   public void onError(Throwable e) {
      doOnError(ApiException.handleException(e));
   }

   @Override
   public void onComplete() {
      doOnCompleted();
   }
}
