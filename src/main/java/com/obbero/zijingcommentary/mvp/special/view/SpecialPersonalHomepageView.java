/*
 * Callbacks for the artist homepage that match the four SpecialPersonalHomepagePresenter requests
 * by name: the artist's info, the homepage list, and the follow and cancel-follow results, which
 * arrive untyped as Object.
 */
package com.obbero.zijingcommentary.mvp.special.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.special.FamousArtistHomeInfo;
import com.obbero.zijingcommentary.bean.special.PersonalFamousArtistInfo;

import java.util.List;

public interface SpecialPersonalHomepageView extends BaseIView {
    void getFamousArtistInfo(PersonalFamousArtistInfo artistInfo);

    void getFamousArtistHomeList(List<FamousArtistHomeInfo> list);

    void follow(Object o);

    void cancelFollow(Object o);
}
