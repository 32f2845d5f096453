package com.teltavia.videocomponent.request

import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.http.getXHLNet

object VideoRemoteRepository {


    /**
     * Creates the Retrofit service on every call and returns only the response data.
     */
    suspend fun getGlobalData(): MutableList<NewsEntity> {
        return getXHLNet().create(VideoRequest::class.java).globalRadioData().data
    }

}
