package com.obbero.zijingcommentary.bean.magazine;

import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers: the fields that the app reads.
 */
public class MagazineYearInfo {
    private String year;
    private List<MagazineMonthInfo> month = new ArrayList<>();

    public String getYear() {
        return year;
    }

    public List<MagazineMonthInfo> getMonth() {
        return month;
    }
}
