/*
 * Implements the video service by passing playback controls to the single
 * XHLGlobalRadioController, while createPlayer and stop do nothing. It also hands out a floating
 * controller view and keeps one XHLVideoView for web pages in videoForWeb, tied to the current top
 * activity. Web video calls depend on order: getVideo must run first to create the stored view,
 * and initWebVideo and isShowTV then act on that view. getVideoList builds request parameters and
 * starts the network call in a coroutine in the top lifecycle scope, passing the parsed list to
 * the callback.
 */
package com.teltavia.videocomponent.interfaceimpl

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.teltavia.basecomponent.entity.http.OriginalNewsListEntity
import com.teltavia.basecomponent.extension.runInLifecycleScopeTop
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.service.video.VideoComponentService
import com.teltavia.basecomponent.view.floatview.FloatingMagnetView
import com.teltavia.basecomponent.view.videoview.XHLVideoView
import com.teltavia.videocomponent.customview.GlobalRadioControllerView
import com.teltavia.videocomponent.globalradio.XHLGlobalRadioController
import com.teltavia.videocomponent.request.VideoRequest
import kotlinx.coroutines.launch

class VideoComponentServiceImpl : VideoComponentService {

    override fun createPlayer(urls: List<String>) {
    }

    override fun play() {
        //使用入口
        XHLGlobalRadioController.get()!!.play(0, true)
    }

    override fun stop() {
    }


    override fun pause() {
        XHLGlobalRadioController.get()!!.pause(true)
    }

    override fun resume() {
        //使用入口
        XHLGlobalRadioController.get()!!.resume(true)
    }

    override fun next() {
        //使用入口
        XHLGlobalRadioController.get()!!.next()
    }

    override fun destroyPlayer() {
        //使用入口
        XHLGlobalRadioController.get()!!.destory()
    }



    override fun getFloatView(): FloatingMagnetView? {
        // Each call builds a new GlobalRadioControllerView on the application context, not on an
        // activity.
        return GlobalRadioControllerView(Utils.getApp())
    }

    /**
     * 网页用视频控件：顶层Activity变化时重新创建，返回前先释放
     */
    private var videoForWeb: View? = null
    override fun getVideo(): View {
        if (videoForWeb == null) {
            videoForWeb = XHLVideoView(ActivityUtils.getTopActivity())
        } else if (ActivityUtils.getTopActivity() != videoForWeb!!.context) {
            videoForWeb = null
            videoForWeb = XHLVideoView(ActivityUtils.getTopActivity())
        }
        (videoForWeb as XHLVideoView).release()
        return videoForWeb as XHLVideoView
    }


    /**
     * Requires getVideo to have run first and a non-null argument; otherwise the !! casts throw
     * NullPointerException.
     */
    override fun isShowTV(isShowTV: Boolean?) {
        (videoForWeb as XHLVideoView?)!!.setTVvisiable(isShowTV!!)
    }

    override fun initWebVideo(url: String) {
        // Does nothing until getVideo has created the view, because videoForWeb is still null.
        videoForWeb?.apply {
            (this as XHLVideoView).setUp(url, false, "")
            (videoForWeb as XHLVideoView).startPlay()
        }
    }

    /**
     * 调用接口获取音频数据
     */
    fun getVideoList(
        isCarousel: String,
        columnId: String,
        unionValue: String,
        lastId: String,
        lastSortNo: String,
        v: String,
        lastOnlineTime: String,
        businessValue: String,
        callback: (OriginalNewsListEntity) -> Unit
    ) {
        val paramMap = paramMap()
            .apply {
                put("isCarousel", isCarousel)
                put("columnId", columnId)
                put("businessValue", businessValue)
                put("unionValue", unionValue)
                put("lastId", lastId)
                put("lastSortNo", lastSortNo)
                put("v", v)
                put("lastOnlineTime", lastOnlineTime)
            }
        // The callback is reached only through onSuccessSimple, so a failed request never calls
        // it.
        runInLifecycleScopeTop {
            launch {
                XHLNet.create(VideoRequest::class.java)
                    .getVideoList(paramMap)
                    .onSuccessSimple { data: OriginalNewsListEntity ->
                        callback(data)
                    }
                    .onError().onFinal()
            }
        }
    }
}
