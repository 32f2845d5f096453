/*
 * Callbacks a view fires for two tap events and for browsing a list of image URLs starting at a
 * given position.
 */
package com.obbero.zijingcommentary.widget.exhibition.listener;

import java.util.List;

/**
 * 机构信息组件
 */
public interface InstitutionInfoViewListener {

    void onClickBusinessLicence();

    void onClickProtocol();

    void browseImage(int position, List<String> imageUrls);
}
