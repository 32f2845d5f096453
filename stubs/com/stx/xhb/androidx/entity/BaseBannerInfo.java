/*
 * Stand-in for XBanner (com.stx.xhb.androidx), which no registry here serves:
 * only the members this app calls. One banner item: its image and title.
 */
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {

    Object getXBannerUrl();

    String getXBannerTitle();
}
