/*
 * Runs the getRadioTvData search with the fragment's lastId, mUserId, the search box text and
 * mInterfaceParameter, then chains SearchTopicsSuccess, SearchTopicsError and SearchTopicsFinal.
 */
package com.teltavia.circlecomponent.circlesimilar

import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.circlecomponent.FriendCircleConstans

internal suspend fun CircleSimilarFragment.searchTopics(fragment: CircleSimilarFragment) {
    // etSearch is read when this runs, so the text in the box at that moment is what gets
    // searched.
    FriendCircleConstans.FCRequest.getRadioTvData(
        lastId = fragment.lastId,
        userId = mUserId,
        listType = if (mIsUserSelf) "u" else "a",
        search = etSearch.text.toString(),
        pageName = fragment.mInterfaceParameter
    ).onSuccessSimple(
        operation = SearchTopicsSuccess(fragment)
    ).onError(
        operation = SearchTopicsError
    ).onFinal(
        SearchTopicsFinal(fragment)
    )
}
