/*
 * Keeps one process-wide holder for a WeChat IWXAPI and its event handler. The nested holder class
 * builds the single instance on the first getInstance call. Both fields stay null until a caller
 * stores them through the setters.
 */
package com.obbero.zijingcommentary.trilateral.wechat.helper;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * @description：微信帮助类
 */
public class WechatHelper {

    private IWXAPI api;
    private IWXAPIEventHandler handler;

    /**
     * Returns this, so the handler can be set in the same expression as getInstance().
     */
    public WechatHelper setHandler(IWXAPIEventHandler handler) {
        this.handler = handler;
        return this;
    }

    public IWXAPIEventHandler getHandler() {
        return handler;
    }

    public IWXAPI getApi() {
        return api;
    }

    public void setApi(IWXAPI api) {
        this.api = api;
    }


    private WechatHelper() {
    }

    private static class SingletonHelper{
        private static final WechatHelper sInstance = new WechatHelper();
    }

    public static WechatHelper getInstance(){
        return SingletonHelper.sInstance;
    }
}
