/*
 * Stores every column record as one JSON array under one key in a separate preferences file, using
 * SPUtils and Gson. Each public call loads the whole list again; nothing is cached between calls.
 * insertListData overwrites the list, updateInTx merges into it by id, and queryEntityByPid
 * filters and sorts a fresh copy.
 */
package com.obbero.zijingcommentary.db.dml;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obbero.zijingcommentary.db.entity.ColumnComboEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the column records (ColumnComboEntity), stored as one JSON list in its own preferences.
 */
public class ColumnComboDML {
    private static final String KEY = "column_combo";
    private final SPUtils utils;

    /**
     * A separate preferences name keeps the column JSON apart from the user and version records,
     * which have files of their own.
     */
    private ColumnComboDML() {
        utils = SPUtils.getInstance("tab_column_combo");
    }

    /**
     * Holder idiom: the instance is built on first use, and class initialization makes that happen
     * once.
     */
    public static ColumnComboDML getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final ColumnComboDML INSTANCE = new ColumnComboDML();
    }

    /**
     * A missing or empty value gives a new empty list, so the callers below can add to it or loop
     * over it without a null check.
     */
    private List<ColumnComboEntity> queryAll() {
        String json = utils.getString(KEY, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken keeps the generic element type, so Gson builds ColumnComboEntity
        // objects rather than plain maps.
        return new Gson().fromJson(json, new TypeToken<List<ColumnComboEntity>>() {
        }.getType());
    }

    private void saveAll(List<ColumnComboEntity> list) {
        utils.put(KEY, new Gson().toJson(list));
    }

    /**
     * Replaces all records with the given ones.
     */
    public void insertListData(List<ColumnComboEntity> list) {
        // Drops every earlier record, including those under other parent ids; an empty input
        // stores "[]", which later reads back as an empty list.
        saveAll(new ArrayList<>(list));
    }

    /**
     * The records whose parent id is pid, in their sort order.
     */
    public List<ColumnComboEntity> queryEntityByPid(String pid) {
        List<ColumnComboEntity> result = new ArrayList<>();
        // A linear scan of all records. TextUtils.equals counts two nulls as equal, so a null pid
        // returns the records that have no parent id.
        for (ColumnComboEntity entity : queryAll()) {
            if (TextUtils.equals(pid, entity.getPid())) {
                result.add(entity);
            }
        }
        // Ascending by sortNo, and List.sort is stable: stored sortNos 3, 1, 1 come back as 1, 1,
        // 3, and the two 1s keep their stored order.
        result.sort((a, b) -> Integer.compare(a.getSortNo(), b.getSortNo()));
        return result;
    }

    /**
     * Writes the given records over the stored ones with the same id.
     */
    public void updateInTx(List<ColumnComboEntity> list) {
        // An upsert. For each incoming record, the first stored record with an equal id is
        // replaced in place. An incoming record with no match is appended at the end. When two
        // incoming records share an id, the later one wins.
        List<ColumnComboEntity> all = queryAll();
        for (ColumnComboEntity entity : list) {
            boolean found = false;
            for (int i = 0; i < all.size(); i++) {
                if (TextUtils.equals(all.get(i).getId(), entity.getId())) {
                    all.set(i, entity);
                    found = true;
                    break;
                }
            }
            if (!found) {
                all.add(entity);
            }
        }
        // One write after the whole merge, so the stored list changes once per call.
        saveAll(all);
    }
}
