/*
 * Callback for a tapped banner, given its data and list position.
 */
package com.obbero.zijingcommentary.widget.banner;

import com.obbero.zijingcommentary.bean.home.ColumnBannerInfo;

public interface OnBannerListener {
    /**
     * banner点击事件
     */
    void OnMyBannerClick(ColumnBannerInfo object, int position);
}
