/*
 * Holds the body of a magazine detail reply: an ontents object, a list of columns and URL info.
 * Each getter creates an empty object or list when its field is null and stores it, so callers
 * never get null and changes made to the returned value stay in this instance. Setters store what
 * they get, null included, and the next get then builds a fresh empty value.
 */
package com.obbero.zijingcommentary.bean.magazine;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MagazineDetailData {
    private MagazineDetailDataContents ontents;

    private List<MagazineDetailDataColumn> columnList;

    /**
     * When Gson parses, the JSON key switchMagazineUrl fills this field instead of urlInfo.
     */
    @SerializedName(value = "switchMagazineUrl")
    private MagazineDetailUrl urlInfo;

    public MagazineDetailDataContents getOntents() {
        if (ontents == null) {
            ontents = new MagazineDetailDataContents();
        }
        return ontents;
    }

    public void setOntents(MagazineDetailDataContents ontents) {
        this.ontents = ontents;
    }

    public List<MagazineDetailDataColumn> getColumnList() {
        if (columnList == null) {
            columnList = new ArrayList<>();
        }
        return columnList;
    }

    public void setColumnList(List<MagazineDetailDataColumn> columnList) {
        this.columnList = columnList;
    }

    public MagazineDetailUrl getUrlInfo() {
        if (urlInfo == null) {
            urlInfo = new MagazineDetailUrl();
        }
        return urlInfo;
    }

    public void setUrlInfo(MagazineDetailUrl urlInfo) {
        this.urlInfo = urlInfo;
    }
}
