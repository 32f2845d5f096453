/*
 * Plays a list of NewsEntity audio URLs in one MediaPlayer and hands the running service to
 * clients through PlayerBinder. A bind must come first, because initPlayer attaches the prepared,
 * seek and completion listeners. After that, setDataListAndStart or start picks a track: the
 * player is reset, given the track's audioUrl and prepared asynchronously. When preparation
 * finishes, playback starts and onStart launches a loop that polls progress every 200 ms. On
 * completion the finish listener is called and next advances through mDataList, wrapping to the
 * start only when list looping is on. mCurrentIndex, mPrepared and mDataList are the shared state
 * that every control method checks.
 */
package com.teltavia.videocomponent.globalradio

import android.app.Service
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Binder
import android.os.IBinder
import com.blankj.utilcode.util.LogUtils
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.deepEquals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *
 * 类描述：全局电台播放服务（APP级）
 *
 */
class XHLGlobalRadioPlayerService : Service() {

    /* 协程作用域，用于进度监听 */
    private val mScope: CoroutineScope by lazy { MainScope() }

    /**
     * 绑定使用的Binder
     */
    private val mBinder by lazy { PlayerBinder() }

    /**
     * 播放器
     */
    private val mPlayer by lazy { MediaPlayer() }

    /**
     * 数据集
     */
    private val mDataList = mutableListOf<NewsEntity>()

    /**
     * 当前播放的下标，-1为尚未播放
     */
    private var mCurrentIndex = -1

    /* 当前音频是否已准备完毕 */
    private var mPrepared = false

    /* 当前音乐的时长 */
    private var mDuration: Long = 0

    /* 当前音乐的播放进度 */
    private var mCurrentProgress: Long = 0

    /**
     * 是否进行进度监听
     */
    private var mProgressListenOn : Boolean = true

    /* 当前音频的进度监听循环，停止或换下一首时取消 */
    private var mProgressJob: Job? = null

    /**
     * 是否循环播放列表（从最末尾的下一个到头部，或者从头部的上一个至尾部时）
     */
    private var mListLoop = false

    /* 开始播放的监听器 */
    var onStartListener: ((position: Int, duration: Int) -> Unit)? = null

    /* 暂停播放的监听器 */
    var onPauseListener: ((position: Int) -> Unit)? = null

    /* 播放进度发生变化的监听器 */
    var onProgressListener: ((currentProgress: Long) -> Unit)? = null

    /* 开始或重新播放的监听器 */
    var onResumeListener: ((position: Int) -> Unit)? = null

    /* 播放完成的监听器 */
    var onFinishListener: ((position: Int) -> Unit)? = null

    /**
     * Every bind resets the player and attaches its listeners again, so any track playing before
     * this bind is dropped.
     */
    override fun onBind(intent: Intent): IBinder {
        initPlayer()
        return mBinder
    }

    override fun onDestroy() {
        // The scope is cancelled before the player is released, so the progress loop cannot read a
        // released player.
        mScope.cancel()
        mPlayer.release()
        super.onDestroy()
    }

    private fun initPlayer() {
        // reset returns the player to idle, so nothing counts as prepared until the next prepare
        // callback.
        mPrepared = false
        mPlayer.apply {
            reset()

            setAudioStreamType(AudioManager.STREAM_MUSIC)
            // 准备完毕监听，执行start方法
            setOnPreparedListener {
                mPrepared = true
                start()
                onStart()
            }
            // 跳转完成监听
            setOnSeekCompleteListener {
                // Seek completion always calls start, so seeking while paused also resumes
                // playback.
                start()
            }
            // 播放完成监听，播放下一首
            setOnCompletionListener {
                LogUtils.iTag("iKun", "onCompletion")
                // The finished index is reported before next moves mCurrentIndex; at the last
                // track with looping off, next returns false and the index stays on that track.
                onComplete()
                // 播放结束自动调用next方法
                next()
            }
        }
    }

    //region 播放相关
    /**
     * 设置播放列表并开始播放
     *
     * @param data 开始播放的数据
     * @param dataList 数据列表
     */
    internal fun setDataListAndStart(data: NewsEntity, dataList: List<NewsEntity>) {
        // This gives -1 when data's id is missing from dataList, and start ignores -1. With the
        // same list, current index 2 and a tap on item 2, playback pauses; a tap on item 1 calls
        // start(1).
        val index = dataList.indexOfFirst { it.id == data.id }

        // 如果当前列表集和传过来的列表集不一样，则替换掉
        if (!dataList.deepEquals(mDataList)) {
            // 先暂停播放音乐
            if (mPlayer.isPlaying) {
                pause()
            }
            // 重新设置数据源
            setDataList(dataList)
            // Resetting to -1 stops start's "same as current" guard from skipping a track whose
            // index matches the old list's current index.
            mCurrentIndex = -1
        }
        // 如果点击的不是当前正在播放的歌曲则，重新播放
        if (index != mCurrentIndex){
            // 先暂停所有的音乐
            if (mPlayer.isPlaying) {
                pause()
            }
            // 再开启里面的音频文件
            start(index)
        }
        // 如果相同，则暂停
        else pause()
    }

    /**
     * 设置音频列表
     */
    private fun setDataList(dataList: List<NewsEntity>){
        mDataList.apply {
            clear()
            addAll(dataList)
        }
    }

    /**
     * 1 开始播放
     */
    internal fun start(index: Int) {
        // An index that is out of range or equals the current index is ignored, and the current
        // track carries on.
        if (index >= 0 && index < mDataList.size && index != mCurrentIndex) {
            // 停止正在播放的音频
            if (mPlayer.isPlaying) pause()

            // 获取对应下标的音频数据
            val entity = mDataList[index]

            // While this is false, resume will not call start on a player that is still preparing.
            mPrepared = false
            mPlayer.apply {
                // 播放前先重置
                reset()
                // 设置地址
                setDataSource(entity.audioUrl)
                // 进行异步准备
                prepareAsync()
            }

            // The index is set before preparation finishes, so currentAudio already returns the
            // new track while it loads.
            mCurrentIndex = index
        }
    }

    /**
     * 2 暂停播放
     */
    internal fun pause() {
        // onPauseListener fires only when an in-range track is actually playing.
        if (mCurrentIndex >= 0 && mCurrentIndex < mDataList.size) {
            if (mPlayer.isPlaying) {
                pauseInternal(mPlayer)
            }
        }
    }

    /**
     * 3 继续播放
     */
    internal fun resume() {
        // 未播放时直接恢复播放
        if (mPrepared && !mPlayer.isPlaying) {
            // The mPrepared check keeps start away from an idle or still-preparing player.
            mPlayer.start()
            onResume()
        }
    }

    /**
     * 暂停或继续
     */
    internal fun pauseOrResume(){
        if (mPlayer.isPlaying) pause() else resume()
    }

    /**
     * 4 停止播放
     */
    internal fun stop(){
        // This pauses without checking isPlaying, so onPauseListener fires even when nothing was
        // playing; mCurrentIndex is kept.
        pauseInternal(mPlayer)
        // The progress loop ends before the reset; the next prepared track starts a new one.
        mProgressJob?.cancel()
        mPlayer.apply {
            reset()
        }
        // After stop, resume does nothing until another track has been prepared.
        mPrepared = false
    }

    /**
     * 5 跳转
     */
    internal fun seekTo(position: Int){
        // The position is in milliseconds; the seek-complete listener then starts playback.
        mPlayer.seekTo(position)
    }

    /**
     * 6 播放下一条，成功返回true，否则false
     */
    internal fun next(): Boolean {
        if (mCurrentIndex >= 0 && mCurrentIndex < mDataList.size){
            val toPlayIndex = mCurrentIndex + 1
            // With 3 items and current index 2, toPlayIndex 3 equals the size, so index 0 plays
            // only when looping is on.
            if (toPlayIndex in 0 until mDataList.size) {
                start(toPlayIndex)
                return true
            } else if (toPlayIndex == mDataList.size) {
                // 处理循环播放
                if (mListLoop) {
                    start(0)
                    return true
                }
            }
        }
        return false
    }

    /**
     * 7 播放上一条，成功返回true，否则false
     */
    internal fun previous(): Boolean {
        if (mCurrentIndex >= 0 && mCurrentIndex < mDataList.size){
            // With current index 0, toPlayIndex is -1, so looping plays the last index (size - 1);
            // with looping off, false is returned.
            val toPlayIndex = mCurrentIndex -1
            if (toPlayIndex in 0 until mDataList.size) {
                start(toPlayIndex)
                return true
            } else if (mCurrentIndex == 0) {
                // 处理循环播放
                if (mListLoop) {
                    start(mDataList.size -1)
                    return true
                }
            }
        }
        return false
    }
    //endregion

    //region 获取器相关
    /**
     * 获取状态
     */
    internal fun playing() = mPlayer.isPlaying

    /**
     * 获取当前的数据
     */
    internal fun currentAudio(): NewsEntity? {
        return if (mCurrentIndex >= 0 && mCurrentIndex < mDataList.size)
            mDataList[mCurrentIndex]
        else null
    }

    /**
     * 获取数据列表
     */
    internal fun audioList(): List<NewsEntity> = mDataList

    /**
     * 获取当前进度
     */
    internal fun currentProgress(): Long = mCurrentProgress

    /**
     * 获取当前音频的总时长
     */
    internal fun duration(): Long = mDuration

    /**
     * 是否有下一首
     */
    internal fun hasNext():Boolean{
        val toPlayIndex = mCurrentIndex + 1
        // With 3 items, current index 2 and looping on, this is true; with current index -1 and a
        // non-empty list, index 0 makes it true.
        return (toPlayIndex in 0 until mDataList.size) || (mListLoop && mCurrentIndex + 1 == mDataList.size)
    }

    /**
     * 是否有上一首
     */
    internal fun hasPrevious():Boolean{
        val toPlayIndex = mCurrentIndex - 1
        return (toPlayIndex in 0 until mDataList.size) || (mListLoop && mCurrentIndex == 0)
    }

    /**
     * 设置列表无限依次循环播放
     */
    internal fun setListLoop(loop: Boolean) {
        mListLoop = loop
    }
    //endregion

    /**
     * 暂停播放
     */
    private fun pauseInternal(mediaPlayer: MediaPlayer) {
        // Every caller's pause notifies listeners through this single path.
        mediaPlayer.pause()
        onPause()
    }

    //region 监听相关
    private fun onStart() {
        LogUtils.iTag("iKun", "onStart -> duration: ${mPlayer.duration}")
        mCurrentProgress = 0
        // MediaPlayer reports duration in milliseconds, so mDuration and the progress values share
        // that unit.
        mDuration = mPlayer.duration.toLong()

        // 开始或重新播放的回调
        onStartListener?.invoke(mCurrentIndex, mPlayer.duration)

        // 不断发送播放进度
        mProgressJob?.cancel()
        // The previous loop is cancelled first, so only one polling job runs at a time.
        mProgressJob = mScope.launch {
            // 延迟200ms执行
            var continueProgress = mProgressListenOn
            // Polls every 200 ms until mProgressListenOn is false, the job is cancelled by stop() or
            // the next track's start, or mScope is cancelled.
            if (continueProgress) delay(200)
            while (continueProgress) {
                // Each pass stores the position for currentProgress() and pushes it to the
                // listener.
                mCurrentProgress = mPlayer.currentPosition.toLong()
                onProgressListener?.invoke(mCurrentProgress)
                continueProgress = mProgressListenOn
                if (continueProgress) delay(200)
            }
        }
    }

    private fun onPause() {
        // 暂停播放的回调
        onPauseListener?.invoke(mCurrentIndex)
    }

    private fun onResume() {
        // 恢复播放的回调
        onResumeListener?.invoke(mCurrentIndex)
    }

    private fun onComplete() {
        // Receives the index of the track that just finished, since next has not run yet.
        onFinishListener?.invoke(mCurrentIndex)
    }
    //endregion

    inner class PlayerBinder : Binder() {

        /**
         * Same-process clients cast the returned IBinder to PlayerBinder and call the service's
         * internal methods directly.
         */
        val service: XHLGlobalRadioPlayerService
            get() = this@XHLGlobalRadioPlayerService
    }
}
