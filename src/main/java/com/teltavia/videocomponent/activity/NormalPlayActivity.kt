/*
 * Plays one video, local or remote, whose path comes from the launching Intent. It turns a local
 * path into a file URL and loads a cover image with Glide into a thumbnail view. It makes the back
 * button and leaving full screen both close the page, then passes the URL and thumbnail to the
 * player through XHLVideoOptionBuilder.
 */
package com.teltavia.videocomponent.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.view.videoview.XHLVideoView
import com.teltavia.basecomponent.view.videoview.builder.XHLVideoOptionBuilder
import com.teltavia.videocomponent.R

/**
 *@describe 普通视频播放页面
 *
 **/
class NormalPlayActivity : BaseActivity() {
    private var videoUrl = ""
    private var videoImgUrl = ""
    private var videoDeraction = Configuration.ORIENTATION_LANDSCAPE
    private lateinit var player: XHLVideoView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoUrl = intent.getStringExtra("playUrl") ?: ""
        if (videoUrl.isNotBlank() && !videoUrl.startsWith("http")) {
            videoUrl = "file://$videoUrl"
        }
        // Returning right after finish() stops the code below from inflating the layout or setting
        // up player when there is no URL.
        if (videoUrl.isBlank()) {
            toast("无法播放该视频")
            finish()
            return
        }
        //视频封面图片
        videoImgUrl = intent.getStringExtra("coverUrl") ?: ""
        videoDeraction = intent.getIntExtra("videoDirection", Configuration.ORIENTATION_LANDSCAPE)
        setContentView(R.layout.normal_player_activity_layout)
        player = findViewById(R.id.player)
        //底部根据业务需要组装控件，可自定义
        player.setCustomLayoutRes(R.layout.video_layout_normal_player)
        // Registering the player as a lifecycle observer lets it follow this activity's lifecycle
        // events.
        lifecycle.addObserver(player)
        //增加封面
        val imageView = ImageView(this)
        Glide.with(this).load(videoImgUrl).into(imageView)

        player.backButton.setOnClickListener {
            finish()
        }
        player.fullscreenButton.visibility = View.GONE
        // Leaving full screen closes the page, just as the back button does.
        player.setBackFromFullScreenListener {
            finish()
        }

        //必须要配置的参数
        XHLVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(videoUrl)
                .build(player)

    }
}
