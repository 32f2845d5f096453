/*
 * Plays a video full screen in its own activity. onCreate rebuilds the player from Intent extras:
 * url, position, state, orientation, brightness, voice and mute. The back key, the back button and
 * the full screen button all go through back(). back() reports position and state to a JavaScript
 * callback and to the caller, then finishes, and onDestroy releases the player.
 */
package com.teltavia.basecomponent.view.videoview.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.entity.component.VideoEntityForJS
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.basecomponent.view.videoview.XHLVideoView
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * 无侵入才用 进入&&退出大屏播放视频
 */
class FullVideoActivity : BaseActivity() {
    private var mVideoUrl: String? = ""
    /**
     * Only the value 2 makes onCreate start playback; -1 is used when the extra is absent.
     */
    private var currentState = -1
    private var currentPosition: Int = 0
    private var videoTitle: String? = ""
    private var player: XHLVideoView? = null
    private var isLand = true
    private var callBackName: String = ""
    /**
     * -1 is the fallback when the Intent carries no value, and it is passed unchanged to
     * setVideoBrightness, as voice is to setVideoVoice.
     */
    private var brightness: Int = -1
    private var voice = -1
    private var isMute = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarVisibility(this, false)
        setContentView(R.layout.full_screen_video_activity_layout)
        mVideoUrl = intent.getStringExtra("videoUrl")
        currentPosition = intent.getIntExtra("currentPosition", 0)
        currentState = intent.getIntExtra("currentState", -1)
        videoTitle = intent.getStringExtra("title")
        isLand = intent.getBooleanExtra("isLand", true)
        callBackName = intent.getStringExtra("callBackName").orEmpty()
        brightness = intent.getIntExtra("brightness", -1)
        voice = intent.getIntExtra("voice", -1)
        isMute = intent.getBooleanExtra("isMute", false)
        if (TextUtils.isEmpty(videoTitle)) {
            videoTitle = ""
        }
        player = findViewById(R.id.XHLVideoView)
        findViewById<View>(R.id.muteImg)?.visibility = View.GONE
        player?.fullScreenInSameActivity = false
        //关闭外部辅助的旋转
        player?.getOrientationUtils()!!.setEnable(false)
        // Only the portrait case sets requestedOrientation; with isLand true the activity keeps
        // the orientation it already has.
        if (!isLand) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Both buttons leave the same way the back key does, so the caller gets a result from each
        // of them.
        player?.backButton?.setOnClickListener { back() }
        player?.fullscreenButton?.setOnClickListener { back() }
        GSYVideoOptionBuilder()
                .setVideoTitle(videoTitle)
                .setUrl(mVideoUrl)
                .setSeekOnStart(currentPosition.toLong())
                .build(player)
        // 2: 进入全屏前处于播放状态
        if (currentState == 2) {
            player?.startPlayLogic()
        }
        player?.isNeedMute(isMute)
        player?.setVideoVoice(voice)
        player?.setVideoBrightness(brightness)
    }

    /**
     * Builds the result twice: as JSON for the callBackName JavaScript function and as Intent
     * extras. It then pauses the player if it is playing and finishes with result code
     * BACK_FROM_FULL_SCREEN_ACTIVITY.
     */
    private fun back() {
        val js = VideoEntityForJS()
        js.apply {
            videoUrl = mVideoUrl
            // The player's current position, in milliseconds; 12500 is
            // reported as 12.5.
            progress = player!!.getCurrentPositionWhenPlaying() / 1000.0
            // 播放器状态 0(初始) 或 5(暂停) 时回传 2
            status = if (player?.currentState == 0
                    || player?.currentState == 5) {
                2
            } else {
                1
            }
            orientation = if (isLand) "horizontal" else "vertical"
            brightness = player?.getVideoBrightness()
            voice = player?.getVideoVoice()
            this.isMute = GSYVideoManager.instance().isNeedMute
        }
        val s = js.toJson()
        // If ServiceManager.get returns null, the safe call skips the JS callback, but the Intent
        // result below is still set.
        ServiceManager.get(WebService::class.java)?.callJSFunction(callBackName, s)
        val resultIntent = Intent()
        // Unlike the JS status, these extras carry the raw player state and the position in
        // milliseconds rather than seconds.
        resultIntent.putExtra(VIDEO_CURRENT_STATE, player!!.currentState)
        resultIntent.putExtra(VIDEO_PLAY_DURING_TIME, player!!.getCurrentPositionWhenPlaying())
        if (player!!.isInPlayingState()) {
            player!!.onPause()
        }
        setResult(BACK_FROM_FULL_SCREEN_ACTIVITY, resultIntent)
        finish()
    }

    override fun onBackPressed() {
        back()
    }

    /**
     * Release happens here rather than in back(), so the pause in back() comes first.
     */
    override fun onDestroy() {
        player!!.release()
        super.onDestroy()
    }


    companion object {

        const val VIDEO_CURRENT_STATE = "videoCurrentState"
        const val VIDEO_PLAY_DURING_TIME = "videoPlayDuringTime"
        /**
         * Passed as the resultCode of setResult, not as a request code.
         */
        const val BACK_FROM_FULL_SCREEN_ACTIVITY = 2000
    }
}
