/*
 * Wraps the magazine detail body under data; getData creates and keeps an empty MagazineDetailData
 * when data is null.
 */
package com.obbero.zijingcommentary.bean.magazine;

public class MagazineDetailResponse {
    private MagazineDetailData data;

    public MagazineDetailData getData() {
        if (data==null){
            data=new MagazineDetailData();
        }
        return data;
    }

    public void setData(MagazineDetailData data) {
        this.data = data;
    }
}
