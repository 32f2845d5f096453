package com.obbero.zijingcommentary.db.entity;

/**
 * The version of the column list last stored, to tell whether the server's list changed.
 */
public class ColumnVersionEntity {
    private String v;

    public ColumnVersionEntity(String v) {
        this.v = v;
    }

    public String getV() {
        return v;
    }
}
