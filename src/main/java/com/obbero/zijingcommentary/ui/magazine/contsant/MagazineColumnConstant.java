/*
 * Holds a column position and name as mutable static fields shared process-wide.
 */
package com.obbero.zijingcommentary.ui.magazine.contsant;

public class MagazineColumnConstant {
    public static int columnPosition;
    public static String columnName;
}
