/*
 * Profile editing: reads the current user, sends edited profile fields, and uploads images as
 * multipart parts. uploadImgs first turns local paths into parts with batchUploadFiles and then
 * sends them with the fixed value userHeadPic. Each request gets its own ApiService from
 * RetrofitClient.ApiManagerInstance, and every method returns an Observable without subscribing.
 */
package com.obbero.zijingcommentary.ui.mine.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.bean.BaseResponse
import com.obbero.zijingcommentary.model.mine.ImageBean
import com.obbero.zijingcommentary.model.mine.UserBean
import com.obbero.zijingcommentary.mvp.IModel
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class UpdateMsgModel : IModel {

    override fun onDestroy() {
    }

    fun getUserInfo(): Observable<BaseResponse<UserBean>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).getUserInfo()
    }

    /**
     * All six fields are strings and are forwarded unchanged. None is checked or trimmed here.
     */
    fun updateUserInfo(name: String,
                       sex: String,
                       headImg: String,
                       wechatUid: String,
                       userLike: String,
                       facebookUid: String): Observable<BaseResponse<Any?>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).updateUserInfo(name,
                sex,
                headImg,
                wechatUid,
                userLike,
                facebookUid)
    }

    /**
     * type is forwarded as given, while the second argument is always userHeadPic. The parts are
     * built synchronously on the calling thread before the request Observable is created.
     */
    fun uploadImgs(type: String, paths: List<String>): Observable<BaseResponse<ImageBean>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).uploadImgs(type, "userHeadPic",
                batchUploadFiles(paths))
    }

    /**
     * 批量文件添加
     */
    fun batchUploadFiles(pathList: List<String>): List<MultipartBody.Part> {
        // The builder is used only to produce correctly formed form-data parts. Its FORM type does
        // not travel with the returned list.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Paths are handled in list order, so the parts keep the same order as pathList.
        for (i in pathList.indices) {
            val file = File(pathList[i])
            // Every file is labelled multipart/form-data whatever its real type. With
            // asRequestBody, the file is read only when the request body is written, not here.
            val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            // All parts share the field name files and carry the file's own name. Two paths ending
            // in the same file name produce parts with the same filename.
            builder.addFormDataPart("files", file.name, requestBody)
        }
        // Only the parts are returned. An empty pathList makes build() throw, because OkHttp
        // requires at least one part.
        return builder.build().parts
    }

}
