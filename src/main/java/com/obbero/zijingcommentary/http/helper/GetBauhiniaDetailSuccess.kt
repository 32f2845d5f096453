/*
 * Forwards loaded details to the optional callback only when the response code is 200 and data is
 * present.
 */
package com.obbero.zijingcommentary.http.helper

import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaMyInformation
import com.teltavia.basecomponent.http.CustomResponse

internal class GetBauhiniaDetailSuccess(private val callback: ((BauhiniaMyInformation) -> Unit)?,
) : (CustomResponse<BauhiniaMyInformation>) -> Unit {
    override fun invoke(it: CustomResponse<BauhiniaMyInformation>) {
        if (it.code== 200){
            // A 200 with null data, or any other code, is dropped with no message to the user.
            it.data?.let {
                callback?.invoke(it)
            }
        }

    }

}
