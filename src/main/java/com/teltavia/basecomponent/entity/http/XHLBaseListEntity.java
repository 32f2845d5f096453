package com.teltavia.basecomponent.entity.http;

import com.teltavia.basecomponent.base.XHLMultiRcItemEntity;

import java.util.Arrays;
import java.util.List;

/**
 * Base of the list items that the news lists, banners and the mall show: a title, its images and
 * what sharing the item needs. Written in Java so Kotlin reads getItemTitle() as itemTitle.
 */
public class XHLBaseListEntity extends XHLMultiRcItemEntity {

    private String images = "";
    private String sourceId = "";
    private String shareUrl = "";
    private String shareTitle = "";
    private String shareContent = "";
    private String shareImgUrl = "";

    /**
     * The title an item shows in a banner; subclasses give their own.
     */
    public String getItemTitle() {
        return "";
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    /**
     * The images as a list: images holds the addresses separated by commas; null when there are none.
     */
    public List<String> getImagesArr() {
        if (images == null || images.isEmpty()) return null;
        return Arrays.asList(images.split(","));
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }
}
