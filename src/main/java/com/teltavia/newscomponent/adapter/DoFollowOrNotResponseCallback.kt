package com.teltavia.newscomponent.adapter

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The answer of the follow request sent by DoFollowOrNotCallback. The icon and toast have changed
 * already, so neither the answer nor a failure changes anything more.
 */
internal class DoFollowOrNotResponseCallback : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }
}
