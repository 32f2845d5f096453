/*
 * Stores values of any of five primitive-like types under caller-chosen keys, dispatching on the
 * runtime type to the matching SPUtils call. It shares the "tab_user_info_config" file with
 * UserInfoHelper, so a key written here can replace one written there.
 */
package com.obbero.zijingcommentary.util.shared;

import com.blankj.utilcode.util.SPUtils;

public class H5StorageHelper {
    private final SPUtils utils;

    private H5StorageHelper() {
        utils = SPUtils.getInstance("tab_user_info_config");
    }

    public static H5StorageHelper getInstance() {
        return SingletonUserInfoHelper._instance;
    }

    /**
     * Any other type, null included, stores nothing; the result is true in every case.
     */
    public boolean setData(String key, Object data) {
        if (data instanceof String) {
            utils.put(key, (String) data);
        } else if (data instanceof Long) {
            utils.put(key, (Long) data);
        } else if (data instanceof Boolean) {
            utils.put(key, (Boolean) data);
        } else if (data instanceof Float) {
            utils.put(key, (Float) data);
        } else if (data instanceof Integer) {
            utils.put(key, (Integer) data);
        }
        return true;
    }

    /**
     * The type of defaultValue picks the getter, so a value written as Long must be read back with
     * a Long default. A default of another type, or null, returns null without reading.
     */
    public Object getData(String key, Object defaultValue) {
        Object object = null;
        if (defaultValue instanceof String) {
            object = utils.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Long) {
            object = utils.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            object = utils.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            object = utils.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Integer) {
            object = utils.getInt(key, (Integer) defaultValue);
        }
        return object;
    }

    private static class SingletonUserInfoHelper {
        private static final H5StorageHelper _instance = new H5StorageHelper();
    }
}
