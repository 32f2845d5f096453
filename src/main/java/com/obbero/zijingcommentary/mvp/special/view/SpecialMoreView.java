/*
 * View callback that receives a list of FamousArtistRankInfo entries from the famous-artist page
 * request.
 */
package com.obbero.zijingcommentary.mvp.special.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.special.FamousArtistRankInfo;

import java.util.List;

public interface SpecialMoreView extends BaseIView {
    void getFamousArtistPageList(List<FamousArtistRankInfo> rankInfoList);
}
