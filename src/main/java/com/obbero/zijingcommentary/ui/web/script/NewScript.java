/*
 * Exposes JavaScript-callable methods that return strings straight to the page: user info from
 * H5Helper, a numeric code for the current network type, and a key-value store backed by
 * H5StorageHelper. None of them keeps state of its own, so they can be called in any order.
 */
package com.obbero.zijingcommentary.ui.web.script;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.NetworkUtils;
import com.obbero.zijingcommentary.ui.web.helper.H5Helper;
import com.obbero.zijingcommentary.util.shared.H5StorageHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新版javascript
 */
public class NewScript {

    /**
    * Get user info.
    *
    * @return user info in json
    */
    @JavascriptInterface
    public String getUserInfo(){
        // Returns whatever H5Helper produces, unchanged.
        return H5Helper.getInstance().getUserInfo();
    }

    /**
     * Get network type.
     *
     * @return network type
     * 0: Unknown network type
     * 1: 2G network
     * 2: 3G network
     * 3: 4G network
     * 4: WIFI network
     */
    @JavascriptInterface
    public String getNetworkType(){
        // Any network type not matched below keeps this default "0"; no network, unknown and
        // Ethernet are also mapped to "0" explicitly.
        String networkType = "0";
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
        if (type == NetworkUtils.NetworkType.NETWORK_2G){
            networkType = "1";
        }else if (type == NetworkUtils.NetworkType.NETWORK_3G){
            networkType = "2";
        }else if (type == NetworkUtils.NetworkType.NETWORK_4G){
            networkType = "3";
        }else if (type == NetworkUtils.NetworkType.NETWORK_WIFI){
            networkType = "4";
        }else if (type == NetworkUtils.NetworkType.NETWORK_NO
                || type == NetworkUtils.NetworkType.NETWORK_UNKNOWN
                || type == NetworkUtils.NetworkType.NETWORK_ETHERNET){
            networkType = "0";
        }
        return networkType;
    }

    /**
     * Native AppStorage API.
     *
     * @param params String in json
     *               get: {"operate":"get","key":"TOKEN_KEY","value":""}
     *               set: {"operate":"set","key":"TEST_KEY","value":"TEST_VALUE"}
     *               delete: {"operate":"delete","key":"TEST_KEY"}
     * @return the stored value for get if not empty,
     * otherwise "1" when set or delete succeeded, else "0"
     */
    @JavascriptInterface
    public String appStorage(String params){
        // optString gives an empty string for a missing field, so a command without operate
        // matches no case and returns "0". Malformed JSON only prints a stack trace and also
        // returns "0".
        String result = "";
        boolean save = false;
        try {
            JSONObject jsonObject = new JSONObject(params);
            String operate = jsonObject.optString("operate");
            switch (operate) {
                case "get":
                    // The value sent by the page is passed as the default for the lookup; the cast
                    // requires getData to return a String here.
                    result = (String) H5StorageHelper.getInstance().getData(jsonObject.optString("key"), jsonObject.optString("value"));
                    break;
                case "set":
                    save = H5StorageHelper.getInstance().setData(jsonObject.optString("key"), jsonObject.optString("value"));
                    break;
                case "delete":
                    // Delete writes an empty string under the key through setData instead of
                    // making a separate removal call.
                    save = H5StorageHelper.getInstance().setData(jsonObject.optString("key"), "");
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A non-empty get value wins. A get whose result is empty returns "0", the same answer as
        // a failed set or delete.
        if (!TextUtils.isEmpty(result)){
            return result;
        }else if (save){
            return "1";
        }else {
            return "0";
        }
    }
}
