package com.obbero.zijingcommentary.bean.home;

/**
 * A news item with pictures in a column's list (single, two or several pictures, or none).
 */
public class ColumnPicInfo extends ColumnBaseInfo {
}
