/*
 * Callback contract that receives the MagazineResponse loaded for a magazine period.
 */
package com.obbero.zijingcommentary.mvp.magazine.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.magazine.MagazineResponse;

public interface MagazineChildView extends BaseIView {
    void getMagazineList(MagazineResponse response);

}
