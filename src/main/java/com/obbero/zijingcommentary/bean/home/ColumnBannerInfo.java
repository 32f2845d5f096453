package com.obbero.zijingcommentary.bean.home;

/**
 * One banner slide of a column: its title, pictures (the first is shown) and the page it opens.
 */
public class ColumnBannerInfo {
    private String title;
    private String[] img;
    private String url;

    public String getTitle() {
        return title;
    }

    public String[] getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
