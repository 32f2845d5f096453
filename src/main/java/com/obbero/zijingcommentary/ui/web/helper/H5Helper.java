/*
 * Produces a JSON string describing the current user for web pages, through one shared instance
 * created lazily by a holder class. Logged-in users get token, profile fields and id; otherwise
 * the same keys are present with empty strings.
 */
package com.obbero.zijingcommentary.ui.web.helper;

import com.blankj.utilcode.util.DeviceUtils;
import com.google.gson.JsonObject;
import com.obbero.zijingcommentary.db.dml.UserInfoDML;
import com.obbero.zijingcommentary.db.entity.UserInfoEntity;
import com.obbero.zijingcommentary.util.AccountUtils;
import com.obbero.zijingcommentary.util.shared.OauthTokenHelper;

public class H5Helper {
    private H5Helper() {
    }

    public static H5Helper getInstance() {
        return SingletonH5Helper.H5_HELPER;
    }

    public String getUserInfo() {
        JsonObject jsonObject = new JsonObject();
        if (AccountUtils.isLogin()) {
            // Read only when logged in, the stored user row is expected to be present here.
            UserInfoEntity entity = UserInfoDML.getInstance().querySingleFieldEntity();
            jsonObject.addProperty("token", OauthTokenHelper.getInstance().getToken());
            jsonObject.addProperty("nickname", entity.getName());
            jsonObject.addProperty("sessionId", DeviceUtils.getAndroidID());
            jsonObject.addProperty("portrait", entity.getAvatar());
            jsonObject.addProperty("phone", entity.getTelephone());
            jsonObject.addProperty("userId", entity.getId());
        } else {
            // sessionId still carries the Android ID here, so even logged-out pages receive a
            // device identifier.
            jsonObject.addProperty("token", "");
            jsonObject.addProperty("sessionId", DeviceUtils.getAndroidID());
            jsonObject.addProperty("nickname", "");
            jsonObject.addProperty("portrait", "");
            jsonObject.addProperty("phone", "");
            jsonObject.addProperty("userId", "");
        }
        return jsonObject.toString();
    }

    /**
     * JVM class initialisation creates H5_HELPER on the first getInstance call, once and
     * thread-safely.
     */
    private static class SingletonH5Helper {
        private static final H5Helper H5_HELPER = new H5Helper();
    }
}
