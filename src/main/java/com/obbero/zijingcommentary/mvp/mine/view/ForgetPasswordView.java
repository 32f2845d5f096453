/*
 * Screen callbacks for password recovery: area codes arrive as a list, while sending a phone code
 * and resetting the password report untyped results.
 */
package com.obbero.zijingcommentary.mvp.mine.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.AreaCodeInfo;

import java.util.List;

public interface ForgetPasswordView extends BaseIView {

    // 获取手机区号集合
    void getCountryCodeList(List<AreaCodeInfo> dataList);

    // 发送手机验证码
    void sendTelephoneCode(Object obj);

    // 重设密码
    void resetPassword(Object obj);
}
