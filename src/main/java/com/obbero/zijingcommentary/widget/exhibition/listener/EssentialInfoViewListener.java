/*
 * Callbacks a view fires for two tap events and for browsing a list of image URLs from a given
 * position.
 */
package com.obbero.zijingcommentary.widget.exhibition.listener;

import java.util.List;

/**
 * 必备资料组件
 */
public interface EssentialInfoViewListener {

    void clickAvatar();

    void clickDataCertify();

    void browseImage(int position, List<String> imageUrls);
}
