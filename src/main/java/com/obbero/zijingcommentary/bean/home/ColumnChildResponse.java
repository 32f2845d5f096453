package com.obbero.zijingcommentary.bean.home;

import java.util.List;

/**
 * A column's content as its URL answers it: the rows of the list.
 */
public class ColumnChildResponse {
    private List<ColumnChildObject> list;

    public List<ColumnChildObject> getList() {
        return list;
    }
}
