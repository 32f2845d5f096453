/*
 * Extends GSY's option builder with two listener fields that XHLVideoView reads when its UI state
 * changes and while it plays. Each inherited setter is overridden only to return this type, so a
 * chain such as setUrl(...).setUiChangeStateInterface(...) compiles without a cast. build gives
 * the builder to the player before GSY applies its options, so the player's builder field and the
 * options it was built from are the same object.
 */
package com.teltavia.basecomponent.view.videoview.builder

import android.graphics.drawable.Drawable
import android.view.View
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.teltavia.basecomponent.view.videoview.XHLVideoView
import com.teltavia.basecomponent.view.videoview.interfacer.PlayerUiStateChangeInterface
import com.teltavia.basecomponent.view.videoview.interfacer.XHLVideoProgressListener

/**
 * The player options of XHLVideoView: GSY's options plus the UI-state and progress listeners
 * that XHLVideoView reports to.
 */
open class XHLVideoOptionBuilder : GSYVideoOptionBuilder() {

    /** Told of each player UI state (normal, preparing, playing, paused, complete, error). */
    var uiChangeInterface: PlayerUiStateChangeInterface? = null

    /** Told of the play progress while playing. */
    var progressListener: XHLVideoProgressListener? = null

    /**
     * Stores the listener and returns this builder for chaining. With null, XHLVideoView skips the
     * UI-state callbacks and only GSY's own UI changes run.
     */
    fun setUiChangeStateInterface(uiChangeInterface: PlayerUiStateChangeInterface?): XHLVideoOptionBuilder {
        this.uiChangeInterface = uiChangeInterface
        return this
    }

    /**
     * Same pattern. XHLVideoView's progress task calls this listener while playing, passing the
     * percent, the position and the duration; null turns those reports off.
     */
    fun setXHLVideoProgressListener(listener: XHLVideoProgressListener?): XHLVideoOptionBuilder {
        this.progressListener = listener
        return this
    }

    // GSY's setters, typed to this builder so that a chain keeps its listeners' setters.

    override fun setUrl(url: String?): XHLVideoOptionBuilder = apply { super.setUrl(url) }

    override fun setVideoTitle(videoTitle: String?): XHLVideoOptionBuilder = apply { super.setVideoTitle(videoTitle) }

    override fun setCacheWithPlay(cacheWithPlay: Boolean): XHLVideoOptionBuilder = apply { super.setCacheWithPlay(cacheWithPlay) }

    override fun setIsTouchWiget(isTouchWiget: Boolean): XHLVideoOptionBuilder = apply { super.setIsTouchWiget(isTouchWiget) }

    override fun setRotateViewAuto(rotateViewAuto: Boolean): XHLVideoOptionBuilder = apply { super.setRotateViewAuto(rotateViewAuto) }

    override fun setRotateWithSystem(rotateWithSystem: Boolean): XHLVideoOptionBuilder = apply { super.setRotateWithSystem(rotateWithSystem) }

    override fun setLockLand(lockLand: Boolean): XHLVideoOptionBuilder = apply { super.setLockLand(lockLand) }

    override fun setShowFullAnimation(showFullAnimation: Boolean): XHLVideoOptionBuilder = apply { super.setShowFullAnimation(showFullAnimation) }

    override fun setNeedLockFull(needLockFull: Boolean): XHLVideoOptionBuilder = apply { super.setNeedLockFull(needLockFull) }

    override fun setAutoFullWithSize(autoFullWithSize: Boolean): XHLVideoOptionBuilder = apply { super.setAutoFullWithSize(autoFullWithSize) }

    override fun setSeekRatio(seekRatio: Float): XHLVideoOptionBuilder = apply { super.setSeekRatio(seekRatio) }

    override fun setSpeed(speed: Float): XHLVideoOptionBuilder = apply { super.setSpeed(speed) }

    override fun setSeekOnStart(seekOnStart: Long): XHLVideoOptionBuilder = apply { super.setSeekOnStart(seekOnStart) }

    /**
     * The given view is shown as the cover; XHLVideoView.setVideoUrlHasCover builds an ImageView
     * for the same purpose.
     */
    override fun setThumbImageView(thumbImageView: View?): XHLVideoOptionBuilder = apply { super.setThumbImageView(thumbImageView) }

    override fun setBottomProgressBarDrawable(drawable: Drawable?): XHLVideoOptionBuilder =
        apply { super.setBottomProgressBarDrawable(drawable) }

    override fun setBottomShowProgressBarDrawable(drawable: Drawable?, thumb: Drawable?): XHLVideoOptionBuilder =
        apply { super.setBottomShowProgressBarDrawable(drawable, thumb) }

    override fun setVideoAllCallBack(videoAllCallBack: VideoAllCallBack?): XHLVideoOptionBuilder =
        apply { super.setVideoAllCallBack(videoAllCallBack) }

    /** XHLVideoView keeps this builder, so its listeners stay in force. */
    override fun build(player: StandardGSYVideoPlayer) {
        // The identity check skips the assignment when the player already holds this builder, as
        // happens when XHLVideoView.setBuilder calls build. The property setter is named
        // keepBuilder on the JVM and only stores the value, so build does not run again here.
        if (player is XHLVideoView && player.builder !== this) {
            player.builder = this
        }
        // GSY then applies url, title, cover and the other options; this runs for any player, but
        // the two listeners take effect only on XHLVideoView.
        super.build(player)
    }
}
