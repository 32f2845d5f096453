package com.obbero.zijingcommentary.http;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The contract-MVP requests' threads: subscribe on io, deliver on the main thread. The callers use
 * several names for the same transformer.
 */
public class RxSchedulers {

   public static <T> ObservableTransformer<T, T> ioMain() {
      return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
   }

   public static <T> ObservableTransformer<T, T> applySchedulers() {
      return ioMain();
   }

   public static <T> ObservableTransformer<T, T> ioToMain() {
      return ioMain();
   }

   public static <T> ObservableTransformer<T, T> transformer() {
      return ioMain();
   }

   public static <T> ObservableTransformer<T, T> compose() {
      return ioMain();
   }
}
