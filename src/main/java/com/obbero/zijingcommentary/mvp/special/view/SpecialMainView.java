/*
 * View callback that receives a list of the newest famous-artist entries as SpecialMainInfo items.
 */
package com.obbero.zijingcommentary.mvp.special.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.special.SpecialMainInfo;

import java.util.List;

public interface SpecialMainView extends BaseIView {
    void getFamousArtistNewList(List<SpecialMainInfo> list);
}
