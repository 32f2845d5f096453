/*
 * Requests a business activity's detail and wires the result into two handlers:
 * BusinessDetailShareAction on success and ShareErrorHandler on error, both of which make the view
 * clickable again.
 */
package com.teltavia.circlecomponent.rcprovider

import android.view.View
import com.teltavia.basecomponent.entity.component.MomentsParamsDataLisInfo
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.service.news.NewsService

/** 请求商务活动详情并显示分享弹窗，封装 onSuccessSimple + onErrorFull + onFinal 链 */
internal suspend fun requestBusinessDetailAndShare(
    newsService: NewsService?,
    params: HashMap<String, Any>,
    view: View,
    findListInfoEntity: MomentsParamsDataLisInfo
) {
    // A null newsService skips the whole chain, so neither handler runs and the view's clickable
    // state stays as the caller left it.
    newsService?.requestBusinessDetail(params)?.onSuccessSimple(operation = BusinessDetailShareAction(view, findListInfoEntity))?.onErrorFull(
        operation = ShareErrorHandler(view)
    )?.onFinal()
}
