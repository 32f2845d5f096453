package com.obbero.zijingcommentary.http.response;

/**
 * The error body of a failed request.
 */
public class ResponseError {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
