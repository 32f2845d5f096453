/*
 * Data holder for one article: ids, title, title image, page link, publish time, follow flag and
 * the linked account's basic info. It only stores values set by callers or by a deserializer and
 * checks nothing.
 */
package com.obbero.zijingcommentary.bean.bauhinia;

/**
 * <pre>
 *     desc   : 含有文章基础信息的数据结构
 * </pre>
 */
public class BauhiniaArticleInfo{
    private String id;//自家号新闻ID
    private String newsId;//新闻ID（服务ID）
    private String title;//服务标题
    private String titleImgUrl;//标题图片url
    private String url;//H5链接的 url
    /**
     * Null until set, so callers must check it before reading account fields.
     */
    private BauhiniaArticleAccountRemoteInfo accountRemote;//关联的自家号基础账户信息bean

    /**
     * Kept as a String, so no date parsing or formatting happens here.
     */
    private String publishTime;
    /**
     * Defaults to false until set.
     */
    private boolean isFollow;

    public String getId() {
        return id;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleImgUrl() {
        return titleImgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleImgUrl(String titleImgUrl) {
        this.titleImgUrl = titleImgUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public BauhiniaArticleAccountRemoteInfo getAccountRemote() {
        return accountRemote;
    }

    public void setAccountRemote(BauhiniaArticleAccountRemoteInfo accountRemote) {
        this.accountRemote = accountRemote;
    }

    /**
     * The getter and setter follow the bean pattern for a boolean property named follow, while the
     * field itself is named isFollow.
     */
    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }
}
