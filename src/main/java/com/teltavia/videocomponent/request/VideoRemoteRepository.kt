/*
 * Creates a VideoRequest through XHLNet on each call and returns the recommended FM news list from
 * the response, which may be null.
 */
package com.teltavia.videocomponent.request

import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.http.XHLNet

object VideoRemoteRepository {


    suspend fun getGlobalData(): MutableList<NewsEntity>? {
        return XHLNet.create(VideoRequest::class.java).globalRadioData().data
    }

}
