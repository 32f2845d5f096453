/*
 * Callback contract that receives the parsed MagazineDetailResponse for one magazine detail URL.
 */
package com.obbero.zijingcommentary.mvp.magazine.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.magazine.MagazineDetailResponse;

public interface MagazineDetailView extends BaseIView {
    void getMagazineDetail(MagazineDetailResponse response);
}
