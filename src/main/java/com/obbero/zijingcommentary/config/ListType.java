/*
 * Numbers each kind of list item, such as banner, flash, single or multiple images, special,
 * video, magazine and Bauhinia entries, so code can branch on one int.
 */
package com.obbero.zijingcommentary.config;

/**
 * Kinds 1 to 9 run without gaps, then 16, 26 and 27 follow; a new kind needs a number not yet
 * taken, or a switch on the value would reach the wrong case.
 */
public class ListType {
    /**
     * 轮播广告
     */
    public static final int TYPE_BANNER = 1;
    /**
     * 快讯
     */
    public static final int TYPE_FLASH = 2;
    /**
     * 单图
     */
    public static final int TYPE_SINGLE_PIC = 3;
    /**
     * 专题
     */
    public static final int TYPE_SPECIAL = 4;

    /**
     * 名家
     */
    public static final int TYPE_MING_JIA = 5;
    /**
     * 视频
     */
    public static final int TYPE_VIDEO = 6;
    /**
     * 双图
     */
    public static final int TYPE_TOW_PIC = 7;
    /**
     * 普通图
     */
    public static final int TYPE_ORDINARY = 8;
    /**
     * 多图
     */
    public static final int TYPE_MULTI_PIC = 9;

    /**
     * 杂志
     */
    public static final int TYPE_MAGAZINE = 16;


    /**
     * 紫荆花表姐服务
     */
    public static final int TYPE_BAUHINIA_SERVICE = 26;

    /**
     * 紫荆花表姐列表
     */
    public static final int TYPE_BAUHINIA_ARTISTS = 27;

}
