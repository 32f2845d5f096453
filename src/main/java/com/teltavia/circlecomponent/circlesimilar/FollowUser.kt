package com.teltavia.circlecomponent.circlesimilar

import android.widget.ImageView
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.circlecomponent.FriendCircleConstans

internal suspend fun CircleSimilarFragment.followUser(userId: String, imageView: ImageView, imageView1: ImageView) {
    // Success swaps the two image views, and onFinal receives no handler here.
    FriendCircleConstans.FCRequest.doFollow(
        userId,
        "1"
    )
        .onSuccess(
            operation = FocusUserSuccess(imageView, imageView1),
        ).onError(operation = FocusUserError)
        .onFinal()
}
