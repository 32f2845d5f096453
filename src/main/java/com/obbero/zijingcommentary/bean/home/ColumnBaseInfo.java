package com.obbero.zijingcommentary.bean.home;

/**
 * Base of the column list items read from a column's JSON (ColumnVideoInfo); no caller reads a
 * member of its own.
 */
public class ColumnBaseInfo {
}
