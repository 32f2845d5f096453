package com.obbero.zijingcommentary.bean;

/**
 * A gateway answer: a code, a message and the data.
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
