/*
 * Describes one column as ColumnComboDML stores it. id and pid place it under a parent. The cn and
 * hk field pairs carry a name, URL and extend text each. edit, removeColumn and sortNo hold its
 * state in the layout. Every stored field has a getter and a setter, so Gson and the column code
 * can fill it either way.
 */
package com.obbero.zijingcommentary.db.entity;

import com.obbero.zijingcommentary.bean.home.ColumnExtendInfo;

/**
 * Written from its callers: the fields that the app reads and sets.
 */
public class ColumnComboEntity {
    private String id;
    /**
     * queryEntityByPid groups records by this value with TextUtils.equals, so records with a null
     * pid form a group of their own.
     */
    private String pid;
    private String cnName;
    private String hkName;
    private String cnUrl;
    private String hkUrl;
    /**
     * Raw text, stored as is. The hk counterpart is a separate field, so updating one language's
     * text leaves the other unchanged.
     */
    private String cnExtend;
    private String hkExtend;
    /**
     * Stored with the record, so a value left true survives a reload.
     */
    private boolean edit;
    private boolean removeColumn;
    /**
     * Defaults to 0, so records never given a number sort first in queryEntityByPid.
     */
    private int sortNo;
    /** The parsed extend info of the current language, set by the column manager; not stored. */
    private transient ColumnExtendInfo extendInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getHkName() {
        return hkName;
    }

    public void setHkName(String hkName) {
        this.hkName = hkName;
    }

    public String getCnUrl() {
        return cnUrl;
    }

    public void setCnUrl(String cnUrl) {
        this.cnUrl = cnUrl;
    }

    public String getHkUrl() {
        return hkUrl;
    }

    public void setHkUrl(String hkUrl) {
        this.hkUrl = hkUrl;
    }

    public String getCnExtend() {
        return cnExtend;
    }

    public void setCnExtend(String cnExtend) {
        this.cnExtend = cnExtend;
    }

    public String getHkExtend() {
        return hkExtend;
    }

    public void setHkExtend(String hkExtend) {
        this.hkExtend = hkExtend;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /**
     * Named get rather than is, unlike isEdit; Gson reads the field itself, so the stored key
     * stays removeColumn.
     */
    public boolean getRemoveColumn() {
        return removeColumn;
    }

    public void setRemoveColumn(boolean removeColumn) {
        this.removeColumn = removeColumn;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    /**
     * Null on every record that ColumnComboDML returns, because Gson skips transient fields in
     * both directions; it must be set again after each query.
     */
    public ColumnExtendInfo getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(ColumnExtendInfo extendInfo) {
        this.extendInfo = extendInfo;
    }
}
