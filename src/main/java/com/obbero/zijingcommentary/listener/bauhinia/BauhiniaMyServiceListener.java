package com.obbero.zijingcommentary.listener.bauhinia;

/**
 * 功    能：紫荆花首页-我的服务 - 文章处理接口
 */

public interface BauhiniaMyServiceListener {

    /**
     * 点击置顶（整个item区域【编辑按钮外】）时，回调
     *
     * @param position item所处的位置
     */
    void topManuscript(int position);

    /**
     * 点击编辑按钮回调
     *
     * @param position item所处的位置
     */
    void editManuscript(int position);

    /**
     * 点击浏览按钮回调
     *
     * @param position item所处的位置
     */
    void browseManuscript(int position);

    /**
     * 点击删除按钮回调
     *
     * @param position item所处的位置
     */
    void deleteManuscript(int position);

}
