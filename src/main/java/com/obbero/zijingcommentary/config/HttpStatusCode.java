package com.obbero.zijingcommentary.config;

/**
 * HTTP状态码
 */

public class HttpStatusCode {

    /**
     * 401 未登录
     */
    public static final int UNAUTHORIZED = 401;

}
