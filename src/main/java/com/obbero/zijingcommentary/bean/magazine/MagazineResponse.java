package com.obbero.zijingcommentary.bean.magazine;

import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers: the fields that the app reads.
 */
public class MagazineResponse {
    private List<MagazineYearInfo> data = new ArrayList<>();

    public List<MagazineYearInfo> getData() {
        return data;
    }
}
