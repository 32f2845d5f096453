package com.obbero.zijingcommentary.ui.home.adapter.holder;

/**
 * 显示稍大图片新闻视图类
 */

public class BiggerPictureNewsViewHolder {
}
