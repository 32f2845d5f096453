/*
 * Extends the home list response with one article, so list data and article data travel in one
 * object.
 */
package com.obbero.zijingcommentary.bean.bauhinia;

/**
 * <pre>
 *     desc   : 用于首页列表数据和紫荆花数据转换
 * </pre>
 */
public class BauhiniaMainConvertInfo extends BauhiniaMainResp{
    /**
     * Null until setArticleInfo is called.
     */
    private BauhiniaArticleInfo articleInfo;

    public BauhiniaArticleInfo getArticleInfo() {
        return articleInfo;
    }

    public void setArticleInfo(BauhiniaArticleInfo articleInfo) {
        this.articleInfo = articleInfo;
    }
}
