/*
 * Holds a news time, a day and a news flag as strings, all empty by default.
 */
package com.teltavia.newscomponent.entity

class NewsDataByTimeEntity {
    var newsTime = ""//微讯时间
    var day = ""
    var isNews = ""//是否是微讯

    constructor()
}
