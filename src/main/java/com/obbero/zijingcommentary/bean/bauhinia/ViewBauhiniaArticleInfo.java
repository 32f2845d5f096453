/*
 * Pairs an article view with its item position in the account list, so code can find a view again
 * by where it sits.
 */
package com.obbero.zijingcommentary.bean.bauhinia;

import com.obbero.zijingcommentary.widget.bauhinia.BauhiniaArticleView;

/**
 * <pre>
 *     desc   : 含有文章基础信息，以及文章展示View的数据结构
 * </pre>
 */
public class ViewBauhiniaArticleInfo {
    /**
     * A position, not an id. Callers must update it through setItemPosition if items move.
     */
    private int itemPosition;//文章所在自家号列表的位置
    private BauhiniaArticleView articleView;//自身文章view

    /**
     * Leaves the position at 0 and the view null; set both before use.
     */
    public ViewBauhiniaArticleInfo() {
    }

    public ViewBauhiniaArticleInfo(int itemPosition, BauhiniaArticleView articleView) {
        this.itemPosition = itemPosition;
        this.articleView = articleView;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public BauhiniaArticleView getArticleView() {
        return articleView;
    }

    public void setArticleView(BauhiniaArticleView articleView) {
        this.articleView = articleView;
    }
}
