package com.obbero.zijingcommentary.model;

/**
 * An EventBus message of the contract-MVP screens: a code (see EventCode) and an optional value.
 */
public class BaseEvent<T> {

   private final int code;

   private final T t;

   public BaseEvent(int code) {
      this(code, null);
   }

   public BaseEvent(int code, T t) {
      this.code = code;
      this.t = t;
   }

   public int getCode() {
      return code;
   }

   public T getT() {
      return t;
   }
}
