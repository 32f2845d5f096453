package com.obbero.zijingcommentary.db.dml;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.obbero.zijingcommentary.db.entity.ColumnVersionEntity;

/**
 * Keeps the single column version record (ColumnVersionEntity) in its own preferences.
 */
public class ColumnVersionDML {
    private static final String KEY = "column_version";
    private final SPUtils utils;

    private ColumnVersionDML() {
        utils = SPUtils.getInstance("tab_column_version");
    }

    public static ColumnVersionDML getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final ColumnVersionDML INSTANCE = new ColumnVersionDML();
    }

    public boolean isExistData() {
        return utils.contains(KEY);
    }

    /**
     * The stored record, or null when there is none.
     */
    public ColumnVersionEntity querySingleFieldEntity() {
        String json = utils.getString(KEY, null);
        return json == null ? null : new Gson().fromJson(json, ColumnVersionEntity.class);
    }

    /**
     * Replaces the stored record.
     */
    public void insertSingleData(ColumnVersionEntity entity) {
        utils.put(KEY, new Gson().toJson(entity));
    }
}
