/*
 * Screen callbacks for binding a phone: area codes arrive as a parsed list, while sending a code
 * and binding deliver untyped or raw results.
 */
package com.obbero.zijingcommentary.mvp.mine.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.AreaCodeInfo;

import java.util.List;

import okhttp3.ResponseBody;

public interface BindTelephoneView extends BaseIView {

    // 获取手机区号集合
    void getCountryCodeList(List<AreaCodeInfo> dataList);

    // 发送手机验证码
    void sendTelephoneCode(Object obj);

    // 绑定手机
    void bindTelephone(ResponseBody result);
}
