package com.teltavia.circlecomponent.circlesimilar

import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.circlecomponent.FriendCircleConstans

internal suspend fun CircleSimilarFragment.searchTopics(fragment: CircleSimilarFragment) {
    // The success handler clears or appends according to isLoadMore, so set it before calling
    // this.
    FriendCircleConstans.FCRequest.getRadioTvData(
        id = fragment.lastId,
        userId = mUserId,
        flag = if (mIsUserSelf) "u" else "a",
        keyword = etSearch.text.toString(),
        pageName = fragment.mInterfaceParameter
    ).onSuccessSimple(
        success = SearchTopicsSuccess(fragment)
    ).onError(
        error = SearchTopicsError
    ).onFinal(
        SearchTopicsFinal(fragment)
    )
}
