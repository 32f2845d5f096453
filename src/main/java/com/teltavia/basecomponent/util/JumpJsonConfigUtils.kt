/*
 * Caches parsed config objects in memory, keyed by URL, and fetches them over HTTP when they are
 * missing or older than thirty minutes. get checks the synchronized map first. On a miss or an
 * expired entry it calls getDictRemote, which adds a ctime query parameter, enqueues an OkHttp
 * request and suspends until the callback fires. onResponse parses the body and stores it through
 * set, which stamps lastSaveMapTime; onFailure only restamps an entry that already exists.
 * getRunBlocking and getInBackground wrap get for callers without coroutines, and get2 reads the
 * map without fetching.
 */
package com.teltavia.basecomponent.util

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.LogUtils
import com.teltavia.basecomponent.config.BaseHLCoreConfig
import com.teltavia.basecomponent.extension.toObject
import java.io.IOException
import java.util.Collections
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/**
 *  APP单例请求配置文件工具类
 *
 *  1 请求结果存放缓存内存中，需要时候根据url 从内存中获取对应的返回结果
 *  2 有缓存期限的判断
 *
 */
class JumpJsonConfigUtils {
    /**
     * Synchronized because OkHttp callbacks write to the map from its dispatcher threads while
     * other threads read it.
     */
    private val map: MutableMap<String, BaseHLCoreConfig> by lazy {
        Collections.synchronizedMap(mutableMapOf())
    }

    // 缓存有效期：30分钟
    private val EXPIRATION_TIME = 1000 * 60 * 30

    /**
     * Example: an entry saved at 0 ms and read at 1,860,000 ms has an age of 1,860,000, which is
     * more than 1,800,000, so it is refreshed. An entry read at 1,000,000 ms is returned as it is.
     */
    suspend fun <T : BaseHLCoreConfig> get(key: String?, cls: Class<T>): BaseHLCoreConfig? {
        LogUtils.i("key: $key")
        key ?: return null
        val config = map[key]
        if (config != null) {
            val sub = System.currentTimeMillis() - config.lastSaveMapTime
            if (sub > EXPIRATION_TIME) {
                // 数据过期了,同步更新一下本地数据.
                getDictRemote(key, cls)
                // This check returns the cached entry only if the fetch reset lastSaveMapTime,
                // through a successful parse or onFailure. If it returns null, a second request
                // follows.
                val refreshed = map[key]?.takeIf { System.currentTimeMillis() - it.lastSaveMapTime <= EXPIRATION_TIME }
                if (refreshed != null) {
                    return refreshed
                }
            } else {
                return config
            }
        }
        // Reached on a cache miss or a failed refresh; returns null if the key is not an http URL,
        // the request fails or parsing throws.
        return try {
            // 本地读取不到，请求远程的--》保存本地---》再返回
            val json = getDictRemote(key, cls)
            json?.toObject(cls)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Blocks the calling thread until get finishes, including any network wait.
     */
    fun <T : BaseHLCoreConfig> getRunBlocking(key: String?, cls: Class<T>): T? {
        return runBlocking {
            get(key, cls) as T?
        }
    }

    /**
     * Fetches as getRunBlocking does, on a background thread, then hands the result to onMain on
     * the main thread, so a tap does not block the interface.
     */
    fun <T : BaseHLCoreConfig> getInBackground(key: String?, cls: Class<T>, onMain: (T?) -> Unit) {
        // Starts a new thread on each call; onMain gets null whenever get returns null.
        Thread {
            val config = getRunBlocking(key, cls)
            Handler(Looper.getMainLooper()).post { onMain(config) }
        }.start()
    }

    /**
     * Reads only the cache: no expiry check and no fetch.
     */
    fun <T : BaseHLCoreConfig> get2(key: String?): T? {
        val baseHLConfig: BaseHLCoreConfig? = map[key]
        return baseHLConfig as T?
    }

    /**
     * A null value does nothing; a parse failure is logged and leaves any existing entry
     * unchanged.
     */
    fun <T : BaseHLCoreConfig> set(key: String, value: String?, cls: Class<T>) {
        value?.let {
            kotlin.runCatching {
                val entity: T = it.toObject(cls)
                entity.lastSaveMapTime = System.currentTimeMillis()
                set(key, entity)
            }.onFailure {
                LogUtils.i("$key json 解析失败")
            }
        }
    }

    fun set(key: String, value: BaseHLCoreConfig?) {
        value?.let {
            map[key] = it
        }
    }

    private suspend fun <T : BaseHLCoreConfig> getDictRemote(
        url: String?,
        cls: Class<T>
    ): String? {
        // Keys that do not start with "http" are never fetched, so their entries can only come
        // from set.
        if (url.isNullOrBlank() || !url.startsWith("http")) {
            return null
        }
        // 开始请求，每次都附加时间戳参数
        val urlParam = url + (if (url.contains('?')) "&" else "?") + "ctime=${System.currentTimeMillis()}"
        val request = Request.Builder().get().url(urlParam).build()
        return try {
            suspendCoroutine { continuation ->
                JsonGetUtils.httpClient.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // 请求失败也更新刷新时间
                        map[url]?.lastSaveMapTime = System.currentTimeMillis()
                        continuation.resume(null)
                    }

                    // Runs for any HTTP status; the body is resumed even if set cannot parse it.
                    override fun onResponse(call: Call, response: Response) {
                        val json: String? = runCatching { response.body?.string() }.getOrNull()
                        set(url, json, cls)
                        continuation.resume(json)
                    }
                })
            }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        val instance: JumpJsonConfigUtils by lazy { JumpJsonConfigUtils() }
    }
}
