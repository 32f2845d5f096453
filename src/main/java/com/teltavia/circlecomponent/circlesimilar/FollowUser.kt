/*
 * Sends a follow request for userId with the fixed second argument "1"; on success
 * FocusUserSuccess swaps the two given icons, FocusUserError ignores failures, and onFinal is
 * called with no handler.
 */
package com.teltavia.circlecomponent.circlesimilar

import android.widget.ImageView
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.circlecomponent.FriendCircleConstans

internal suspend fun CircleSimilarFragment.followUser(userId: String, ivAttentioned: ImageView, ivAttention: ImageView) {
    FriendCircleConstans.FCRequest.doFollow(
        userId,
        "1"
    )
        .onSuccess(
            operation = FocusUserSuccess(ivAttentioned, ivAttention),
        ).onError(operation = FocusUserError)
        .onFinal()
}
