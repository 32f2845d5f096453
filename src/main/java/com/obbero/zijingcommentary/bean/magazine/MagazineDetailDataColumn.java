/*
 * Describes one magazine column: its name, image URL, an isFirst flag and its news items.
 * getNewsList creates and keeps an empty list when none is set, so items added through the
 * returned list stay in the column; the other getters may return null.
 */
package com.obbero.zijingcommentary.bean.magazine;

import java.util.ArrayList;
import java.util.List;

public class MagazineDetailDataColumn {

    private boolean isFirst;
    private String columnName;
    private String imageUrl;
    private List<MagazineDetailDataColumnNew> newsList;


    /**
     * Leaves every field at its default: false, null strings and a null list that getNewsList
     * fills on its first call.
     */
    public MagazineDetailDataColumn() {
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public List<MagazineDetailDataColumnNew> getNewsList() {
        if (newsList == null) {
            newsList = new ArrayList<>();
        }
        return newsList;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNewsList(List<MagazineDetailDataColumnNew> newsList) {
        this.newsList = newsList;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    /**
     * Sets the three scalar fields only; newsList stays null until it is set or read.
     */
    public MagazineDetailDataColumn(boolean isFirst, String columnName, String imageUrl) {
        this.isFirst = isFirst;
        this.columnName = columnName;
        this.imageUrl = imageUrl;
    }
}
