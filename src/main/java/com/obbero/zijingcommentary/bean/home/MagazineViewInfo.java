package com.obbero.zijingcommentary.bean.home;

/**
 * A magazine entry of the home list: its name, its icon and the column it leads to ("...-N" names
 * the N-th child column).
 */
public class MagazineViewInfo {
    private String name;
    private ImgInfo img;
    private String url;

    public String getName() {
        return name;
    }

    public ImgInfo getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public static class ImgInfo {
        private String white;

        public String getWhite() {
            return white;
        }
    }
}
