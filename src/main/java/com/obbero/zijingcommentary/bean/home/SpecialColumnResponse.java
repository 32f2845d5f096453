package com.obbero.zijingcommentary.bean.home;

import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers: the fields that the app reads.
 */
public class SpecialColumnResponse {
    private List<SpecialColumnInfo> list = new ArrayList<>();

    public List<SpecialColumnInfo> getList() {
        return list;
    }
}
