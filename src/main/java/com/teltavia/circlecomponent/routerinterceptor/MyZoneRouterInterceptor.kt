/*
 * Rewrites navigation requests before passing them along the router chain. When the shared
 * FriendCircleBuilder instance has myZoneType 1, which must not be null, the request is sent to
 * "old_version_my_zone" and tagged with the my-zone parent code. Otherwise the original path is
 * kept. Both branches apply the visitor layout when "zoneparams" names someone other than the
 * current user.
 */
package com.teltavia.circlecomponent.routerinterceptor

import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.circlecomponent.FriendCircleBuilder
import com.teltavia.circlecomponent.FriendCircleConstans
import com.teltavia.circlecomponent.R
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.RouterRequest

class MyZoneRouterInterceptor : RouterInterceptor {
    override fun intercept(chain: RouterInterceptor.Chain) {
        val builder = chain.request().toBuilder()
        if(FriendCircleBuilder.instance!!.myZoneType == 1){
            val routerRequest = builder.path("old_version_my_zone").build()
            val xhlParamString = routerRequest.bundle.getString("zoneparams")
            // Example: zoneparams "42" with current user "7" gets the visitor layout, while a
            // blank value or the user's own id keeps the default.
            if(!xhlParamString.isNullOrBlank() && xhlParamString != XHLUserUtil.getUserId()){
                routerRequest.bundle.putInt("custom_layout", R.layout.visitor_zone_activity_layout)
            }
            routerRequest.bundle.putString("parentCode", FriendCircleConstans.PARAM_PARENT_CODE_FOR_MY_ZONE)
            chain.proceed(routerRequest)
        }else{
            val routerRequest = builder.build()
            val xhlParamString = routerRequest.bundle.getString("zoneparams")
            if(!xhlParamString.isNullOrBlank() && xhlParamString != XHLUserUtil.getUserId()){
                routerRequest.bundle.putInt("custom_layout", R.layout.visitor_zone_activity_layout)
            }
            chain.proceed(routerRequest)
        }
    }
}
