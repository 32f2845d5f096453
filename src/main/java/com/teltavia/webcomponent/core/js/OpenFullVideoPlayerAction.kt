/*
 * Launches the full-screen video activity from a JSON description sent by the page. The callback
 * name and the parsed fields become intent extras.
 */
package com.teltavia.webcomponent.core.js

import android.content.Intent
import android.webkit.WebView
import com.teltavia.basecomponent.entity.component.VideoEntityForJS
import com.teltavia.basecomponent.extension.startActivity
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.view.videoview.activity.FullVideoActivity
import java.io.Serializable

internal class OpenFullVideoPlayerAction(
    private val callBackName: String,
    private val jsonParams: String,
) : (WebView) -> Unit {

    override fun invoke(webView: WebView) {
        val intent = Intent(webView.context, FullVideoActivity::class.java)
        intent.putExtra("callBackName", callBackName)
        // jsonParams is parsed into a VideoEntityForJS, and its fields fill the remaining extras.
        val videoEntity = jsonParams.toObject(VideoEntityForJS::class.java)
        intent.putExtra("videoUrl", videoEntity.videoUrl)
        // Progress is multiplied by 1000 and truncated to Int, so 12 gives 12000. A null progress
        // leaves the extra null.
        intent.putExtra(
            "currentPosition",
            (videoEntity.progress?.times(1000))?.toInt() as Serializable?
        )
        // 2: playing, 5: paused
        intent.putExtra(
            "currentState",
            if (videoEntity.status == 1) {
                // Any status other than 1 maps to paused.
                2
            } else {
                5
            }
        )
        // Only the exact string "horizontal" selects landscape. Any other value, including null,
        // gives false.
        intent.putExtra(
            "isLand",
            videoEntity.orientation == "horizontal"
        )
        // Brightness, voice and mute are cast to Serializable?, so null values pass through as
        // null extras.
        intent.putExtra("brightness", videoEntity.brightness as Serializable?)
        intent.putExtra("voice", videoEntity.voice as Serializable?)
        intent.putExtra("isMute", videoEntity.isMute as Serializable?)
        webView.startActivity(intent)
    }

}
