package com.obbero.zijingcommentary.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a list answer: the items and the total count.
 */
public class BaseListResponseResult<T> {
    private List<T> list = new ArrayList<>();
    private int total;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
