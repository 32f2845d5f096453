/*
 * Uploads local files as multipart requests: each public method turns a path into a form part
 * named "file" and passes the matching HuaLongXinFileApi call, with the caller's observer, to the
 * inherited subscribe. A single instance is built lazily through a holder class, and its api proxy
 * comes from HuaLongXinFileApiRetrofit.
 */
package com.obbero.zijingcommentary.http.subscribe;

import com.obbero.zijingcommentary.bean.UploadFileResult;
import com.obbero.zijingcommentary.http.api.HuaLongXinFileApi;
import com.obbero.zijingcommentary.http.base.Subscribe;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.retrofit.HuaLongXinFileApiRetrofit;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 功    能：华龙心文件上传接口
 */

public class HuaLongXinFileApiSubscribe extends Subscribe {
    private final HuaLongXinFileApi api;

    /**
     * 构造方法（创建链接）
     **/
    private HuaLongXinFileApiSubscribe() {
        // Created once in the private constructor, so every upload made through this instance
        // shares this one proxy.
        api = HuaLongXinFileApiRetrofit.getInstance()
                .createApiRetrofit(HuaLongXinFileApi.class);
    }

    /**
     * HuaLongXinFileApiSubscribe单例（保证创建的实例只有一个）
     **/
    public static HuaLongXinFileApiSubscribe getInstance() {
        return SingletonSubscribe.sInstance;
    }

    /**
     * Holder：解决同步的单例
     **/
    private static class SingletonSubscribe {
        /**
         * The JVM initializes this holder only when getInstance first reads it, so creation is
         * lazy and yields one instance without any locking.
         */
        private static final HuaLongXinFileApiSubscribe sInstance =
                new HuaLongXinFileApiSubscribe();
    }

    /**
     * 文件转换为Parts
     *
     * @param filePath 文件的path
     */
    @SuppressWarnings({"static-access"})
    private MultipartBody.Part files2Parts(final String filePath) {

        File file = new File(filePath);

        // The whole file becomes the request body, and OkHttp reads its content when the request
        // is written, not at this point.
        RequestBody requestFile = RequestBody.create(
                MediaType.parse("multipart/form-data"), file);

        // The part's filename is the last path segment, e.g. "/sdcard/pics/a.jpg" gives field
        // "file" with filename "a.jpg".
        return MultipartBody.Part.createFormData("file",
                file.getName(), requestFile);
    }

    /**
     * 上传文件
     *
     * @param filepath path
     * @param observer 观察者
     */
    public void uploadFile(
            final String filepath,
            final DefaultObserver<UploadFileResult> observer) {

        subscribe(api.uploadFile(files2Parts(filepath)), observer);
    }

    /**
     * 上传视频文件
     *
     * @param filepath path
     * @param observer 观察者
     */
    public void uploadVideoFile(
            final String filepath,
            final DefaultObserver<UploadFileResult> observer) {

        // Builds the part exactly as uploadFile does; only the API endpoint differs.
        subscribe(api.uploadVideoFile(files2Parts(filepath)), observer);
    }
}
