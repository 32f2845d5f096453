/*
 * Callbacks a view fires for taps on two images and for browsing a list of image URLs from a given
 * position.
 */
package com.obbero.zijingcommentary.widget.exhibition.listener;

import java.util.List;

/**
 * 主持人信息组件
 */
public interface OperatorInfoViewListener {
    void onClickAvatarImage();
    void onClickEmblemImage();
    void browseImage(int position, List<String> imageUrls);
}
