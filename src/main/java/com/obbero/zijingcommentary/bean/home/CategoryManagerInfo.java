/*
 * Groups column entities under a section title, such as one category section with its columns.
 */
package com.obbero.zijingcommentary.bean.home;

import com.obbero.zijingcommentary.db.entity.ColumnComboEntity;

import java.util.List;

public class CategoryManagerInfo {
    private String title;
    private List<ColumnComboEntity> infoList;

    public CategoryManagerInfo() {}

    /**
     * Keeps the given list reference as is, so later changes to that list show through
     * getInfoList.
     */
    public CategoryManagerInfo(String title, List<ColumnComboEntity> infoList) {
        this.title = title;
        this.infoList = infoList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ColumnComboEntity> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<ColumnComboEntity> infoList) {
        this.infoList = infoList;
    }
}
