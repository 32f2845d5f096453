/*
 * Plays a short beep from a raw resource and can add a vibration. One MediaPlayer is kept in this
 * singleton and reused across calls. The first call builds and prepares the player. Later calls
 * only restart it, and only while the ringer is in normal mode.
 */
package com.teltavia.qrcomponent.tools

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import com.teltavia.qrcomponent.R
import java.io.IOException

/**
 * 播放声音、短震动
 */
object BeepTool {

    private const val BEEP_VOLUME = 0.50f
    private const val VIBRATE_DURATION = 200
    private var mediaPlayer: MediaPlayer? = null
    /**
     * This flag is recomputed on every call and is true only when the ringer mode is normal.
     */
    private var playBeep: Boolean = false

    @JvmStatic
    fun playBeep(mContext: Activity, vibrate: Boolean) {
        playBeep = true
        val am = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (am.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false
        }
        val player = mediaPlayer
        // An already prepared player is started here. If none exists, a new one is built,
        // prepared and started when the ringer mode is normal.
        if (playBeep && player != null) {
            player.start()
        } else if (player == null) {
            mContext.volumeControlStream = AudioManager.STREAM_MUSIC
            mediaPlayer = MediaPlayer()
            mediaPlayer?.apply {
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                // Rewinding when playback completes lets the next start() replay the beep from its
                // beginning.
                setOnCompletionListener { player ->
                    player.seekTo(0)
                }
            }
            //获取资源
            val file = mContext.resources.openRawResourceFd(R.raw.beep)
            try {
                //播放声音
                mediaPlayer?.apply {
                    setDataSource(file.fileDescriptor, file.startOffset, file.length)
                    // setDataSource lets the caller close the descriptor as soon as it returns, so
                    // it is closed before prepare.
                    file.close()
                    setVolume(BEEP_VOLUME, BEEP_VOLUME)
                    prepare()
                    if (playBeep) start()
                }
            } catch (e: IOException) {
                // If loading fails, the player is dropped so that the next call tries to build it
                // again.
                mediaPlayer = null
            }

        }
        if (vibrate) {
            //震动
            VibrateTool.vibrateOnce(mContext, VIBRATE_DURATION)
        }
    }
}
