/*
 * Read-only string constants for page template codes, grouped in one object so every caller shares
 * the same values.
 */
package com.teltavia.basecomponent.fragmentgenerator

object ActivityTemplateCode {
  /**
   * 曝料跟踪的templatecode
   */
  val BAOLIAO_KZ = "BAOLIAO_KZ"

  /**
   * 聚合页 templatecode
   */
  val PAGE_TV_CALENDAR_NEWS_LIST = "NEWS_TV_CALENDAR_LIST"


  /**
   * 党建频道Fragment的 TemplateCode
   */
  val PAGE_PARTY = "PARTY_NEWS"

  /**
   * 新闻圈聚合话题页
   */
  val CIRCLE_TOPIC_LIST = "CIRCLE_TOPIC_LIST"
}
