/*
 * Holds one reading-history row. The server side fills the source, title, browse time and URL
 * array, which have getters only. checked and edit are the only fields with setters, so a list can
 * toggle a row's selection and edit mode on the item itself.
 */
package com.obbero.zijingcommentary.bean.mine;

/**
 * Written from its callers: the fields that the app reads and sets.
 */
public class HistoryRecordInfo {
    /**
     * An array rather than one URL; it is null when never filled, so a caller picking one entry
     * checks null and length first.
     */
    private String[] publishUrl;
    private boolean checked;
    private boolean edit;
    private String sourceTitle;
    private String source;
    private String browseTime;

    public String[] getPublishUrl() {
        return publishUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public String getSourceTitle() {
        return sourceTitle;
    }

    public String getSource() {
        return source;
    }

    public String getBrowseTime() {
        return browseTime;
    }
}
