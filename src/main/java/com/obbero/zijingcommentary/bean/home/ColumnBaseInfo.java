package com.obbero.zijingcommentary.bean.home;

/**
 * Base of the column list items read from a column's JSON (ColumnPicInfo, ColumnVideoInfo): the
 * fields every news row shows.
 */
public class ColumnBaseInfo {
    private String listTitle;
    private String[] img;
    private String url;
    private String source;
    private String publishTime;
    /** One tag, or several joined by commas. */
    private String tag;

    public String getListTitle() {
        return listTitle;
    }

    public String[] getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getSource() {
        return source;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTag() {
        return tag;
    }
}
