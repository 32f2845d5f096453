package com.obbero.zijingcommentary.http.api;

import com.obbero.zijingcommentary.bean.UploadFileResult;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * 上传文件的接口(HuaLongXin端)
 *
 */

public interface HuaLongXinFileApi {
    /**
     * 上传文件
     *
     * @param file 读取的文件
     * @return 上传结果
     */
    @Multipart
    @POST("file/file/upload")
    Observable<UploadFileResult> uploadFile(@Part MultipartBody.Part file);

    /**
     * 上传视频文件
     *
     * @param file 读取的文件
     * @return 上传结果
     */
    @Multipart
    @POST("file/uploadfile")
    Observable<UploadFileResult> uploadVideoFile(@Part MultipartBody.Part file);
}
