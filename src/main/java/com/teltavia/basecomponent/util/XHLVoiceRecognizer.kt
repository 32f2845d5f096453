/*
 * Wraps iFlytek cloud dictation. apiInit registers the app id, init requests audio permission and
 * creates a configured recognizer, and start and stop drive listening through one shared listener.
 * Partial results are parsed from JSON and appended to a buffer that onBeginOfSpeech resets. On
 * the last result the punctuation is normalized and the text goes to successCallback, unless
 * cancelRecord was called. Errors go to failureCallback together with the cancel flag.
 */
package com.teltavia.basecomponent.util

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.iflytek.cloud.SpeechUtility
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.permission.XHLPermissionManager
import com.teltavia.basecomponent.permission.core.PermissionType
import org.json.JSONObject
import org.json.JSONTokener

class XHLVoiceRecognizer {
    private var mSpeechRecognizer: SpeechRecognizer? = null
    private lateinit var mSpeechResultBuilder: StringBuilder

    //录音被取消
    private var mRecordCancel = false

    /**
     * 识别失败回调，参数表示录音是否已被取消
     */
    var failureCallback: ((cancel: Boolean) -> Unit)? = null

    /**
     * 成功回调
     */
    var successCallback: ((String) -> Unit)? = null

    /**
     * 初始化
     */
    fun apiInit(context: Context) {
        SpeechUtility.createUtility(context.applicationContext, "appid=${Configs.kdxfID}")
    }

    fun init(context: Context) {
        // Only the first successful creation is kept. Until then, start and stop do nothing
        // because the recognizer is null.
        if (mSpeechRecognizer == null) {
            XHLPermissionManager.request(PermissionType.Audio) {
                val speech = SpeechRecognizer.createRecognizer(context) { i ->
                    LogUtils.i("语音识别初始化完成，$i")
                }
                if (speech != null) {
                    speech.setParameter(SpeechConstant.CLOUD_GRAMMAR, null)
                    speech.setParameter(SpeechConstant.SUBJECT, null)
                    speech.setParameter(SpeechConstant.RESULT_TYPE, "json")
                    speech.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD)
                    speech.setParameter(SpeechConstant.LANGUAGE, "zh_cn")
                    speech.setParameter(SpeechConstant.ACCENT, "mandarin")
                    // These are silence limits in milliseconds, before speech begins and after it
                    // ends. ASR_PTT "1" returns punctuation, which
                    // filterVoiceAssistantResultSymbol later rewrites.
                    speech.setParameter(SpeechConstant.VAD_BOS, "5000")
                    speech.setParameter(SpeechConstant.VAD_EOS, "1000")
                    speech.setParameter(SpeechConstant.ASR_PTT, "1")
                    mSpeechRecognizer = speech
                } else {
                    LogUtils.e("科大讯飞语音API初始化失败，无法进行语音识别。是否未添加so库，或者没有初始化设置API所需的appId")
                }
            }
        }
    }

    private val mSpeechListener = object : RecognizerListener {
        override fun onVolumeChanged(p0: Int, p1: ByteArray?) {
        }

        override fun onBeginOfSpeech() {
            mSpeechResultBuilder = StringBuilder()
            mRecordCancel = false
        }

        override fun onEndOfSpeech() {
        }

        override fun onResult(recognizerResult: RecognizerResult?, isLast: Boolean) {
            mSpeechResultBuilder.append(parseIatResult(recognizerResult?.resultString ?: ""))
            // Results keep accumulating after cancelRecord, but only a session that was not
            // cancelled reaches successCallback.
            if (isLast && !mRecordCancel) {
                successCallback?.let {
                    it(filterVoiceAssistantResultSymbol(mSpeechResultBuilder.toString()))
                }
            }
        }

        override fun onEvent(p0: Int, p1: Int, p2: Int, p3: Bundle?) {

        }

        override fun onError(speechError: SpeechError?) {
            // Passing the flag lets the caller tell a cancelled recording from a real recognition
            // failure.
            failureCallback?.let { it(mRecordCancel) }
        }
    }

    fun start() {
        mSpeechRecognizer?.startListening(mSpeechListener)
    }

    fun stop() {
        mSpeechRecognizer?.stopListening()
    }

    fun cancelRecord() {
        // Only sets the flag. The recognizer keeps listening until stop or its own end, and the
        // flag clears on the next onBeginOfSpeech.
        mRecordCancel = true
    }

    private fun parseIatResult(json: String): String {
        // Expects {"ws":[{"cw":[{"w":"你好"}]},{"cw":[{"w":"。"}]}]} and joins the first candidate of
        // each entry, here 你好。. On malformed or empty input the exception is printed and the text
        // appended so far is returned, which may be empty.
        val ret = StringBuffer()
        try {
            val tokener = JSONTokener(json)
            val joResult = JSONObject(tokener)
            val words = joResult.getJSONArray("ws")
            for (i in 0 until words.length()) {
                val wsItem = words.getJSONObject(i)
                val items = wsItem.getJSONArray("cw")
                val obj = items.getJSONObject(0)
                ret.append(obj.getString("w"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret.toString()
    }

    /**
     * 语音助手识别对话结果中的符号过滤
     */
    private fun filterVoiceAssistantResultSymbol(text: String): String {
        // Example: 你好。在吗？ becomes 你好，在吗， and then 你好，在吗. Only one trailing comma is removed, so
        // 好，， becomes 好，.
        var result = text
        if (result.contains("。")) {
            result = result.replace("。", "，")
        }
        if (result.contains("？")) {
            result = result.replace("？", "，")
        }
        if (result.contains("！")) {
            result = result.replace("！", "，")
        }
        if (result.isNotEmpty()) {
            val endSymbol = result.substring(result.length - 1, result.length)
            if ("，" == endSymbol) {
                result = result.substring(0, result.length - 1)
            }
        }
        return result
    }
}
