/*
 * Screen callbacks for switching to a new phone number: area codes arrive as a list, while sending
 * a code and changing the number report untyped results.
 */
package com.obbero.zijingcommentary.mvp.mine.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.AreaCodeInfo;

import java.util.List;

public interface ModifyTelePhoneChangeView extends BaseIView {

    // 获取手机区号集合
    void getCountryCodeList(List<AreaCodeInfo> dataList);

    // 发送手机验证码
    void sendTelephoneCode(Object obj);

    // 更换手机
    void changeTelephone(Object obj);
}
