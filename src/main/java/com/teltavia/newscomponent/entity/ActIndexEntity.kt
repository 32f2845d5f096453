/*
 * Extends NewsEntity with one nullable image URL that defaults to an empty string.
 */
package com.teltavia.newscomponent.entity

import com.teltavia.basecomponent.entity.http.NewsEntity

class ActIndexEntity : NewsEntity(){
    var imageUrl:String?=""//活动管理首页图片
}
