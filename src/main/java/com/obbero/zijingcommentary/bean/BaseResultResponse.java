package com.obbero.zijingcommentary.bean;

/**
 * An answer that carries one result value.
 */
public class BaseResultResponse<T> {
    private T result;

    public T getResult() {
        return result;
    }
}
