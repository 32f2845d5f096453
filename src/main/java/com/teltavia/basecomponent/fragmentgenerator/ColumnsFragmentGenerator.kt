/*
 * Turns column configuration records into the Fragment that should show each column. The first
 * getList overload wraps a parent code in a bare ColumnInfoEntity and passes it to the second.
 * That overload loads the child columns from the local database, reorders them and calls get on
 * each. get picks a router path from templateCode, attaches the column and any other arguments,
 * and builds the fragment through PrivacyReplaceMethodUtils or the string router extensions.
 * Configs flags can switch the path, a non-empty replacePath overrides most default paths, and a
 * null result falls back to a blank fragment that carries the template code.
 */
package com.teltavia.basecomponent.fragmentgenerator

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.ColumnsConfig
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.resortBySortIds
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.getRouterFragment
import com.teltavia.basecomponent.extension.getRouterFragmentNotNull
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.service.phh.PHHComponentService
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.dbcomponent.extension.columnInfo
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * fragment生成器
 * 根据栏目配置生成
 */
object ColumnsFragmentGenerator {

  /**
   * Builds the child fragments under a parent column code, without the caller having to build an
   * entity.
   */
  fun getList(
      parentCode: String,
      isSelected: Boolean = true
  ): List<Fragment> {
    // Only parentId is set, because the list overload reads nothing else from the entity it is
    // given.
    val entity = ColumnInfoEntity().also {
      it.parentId = parentCode
    }
    return getList(entity, isSelected)
  }

  /**
   * Builds one fragment per child column of colunmInfo.parentId, in the order given by
   * resortBySortIds.
   */
  fun getList(
      colunmInfo: ColumnInfoEntity,
      isSelected: Boolean = true
  ): List<Fragment> {
    // The DAO is fetched on every call, and isSelected is passed straight through to its query.
    val dao = XHLDb.columnInfo()
    // Children are queried, reordered and then mapped. get is called with its defaults, so list
    // items never get a bundle or replacePath. Columns whose fragment comes back null are dropped,
    // so the list can be shorter than the rows found.
    return dao.getListByParentId(colunmInfo.parentId.toString(), isSelected).resortBySortIds().mapNotNull { get(it) }
  }

  /**
   * Chooses the fragment for one column from its templateCode. bundle is forwarded only by the
   * short-video branch. A non-empty replacePath replaces the default route wherever orReplace is
   * applied.
   */
  fun get(colunmInfo: ColumnInfoEntity, bundle: Bundle? = null, replacePath: String? = null): Fragment? {
    // run lets each when branch yield a Fragment? so the blank fallback below is applied in one
    // place. Branches that use an explicit return skip that fallback.
    val result = kotlin.run {
      when (colunmInfo.templateCode) {
        "DISCOVER_ZRT_PLF",
        "DISCOVER_CG_PLF",
        "DISCOVER_GZ_PLF",
        "DISCOVER_YNF_PLF",
        "DISCOVER_YRT_PLF" -> {
          // Only two of the five codes want the top area. For example, "DISCOVER_CG_PLF" gives
          // true and "DISCOVER_GZ_PLF" gives false.
          val isNeedTop = colunmInfo.templateCode == "DISCOVER_YNF_PLF" || colunmInfo.templateCode == "DISCOVER_CG_PLF"
          "friend_circle_similar".orReplace(replacePath).getRouterFragmentNotNull {
            // The template code itself is passed on as the category, so one route serves all five
            // circle variants.
            putString("categoryCode", colunmInfo.templateCode)
            putBoolean("is_need_top", isNeedTop)
          }
        }
        "NEWS_SHORT_VIDEO_PLF",
        "TIKTOK_PLF",
        "NEWS_VIDEO_TWO_PLF",
        "NEWS_NOMAR_MATRIX_TWO" -> {
          // type is 1 for "NEWS_SHORT_VIDEO_PLF" and "TIKTOK_PLF", and 0 for "NEWS_VIDEO_TWO_PLF"
          // and "NEWS_NOMAR_MATRIX_TWO". The caller's bundle is nested under "bundle", so it is
          // null when the call comes from getList.
          PrivacyReplaceMethodUtils.with("video/卡片视频页面".orReplace(replacePath))
            .putSerializable("columnInfo", colunmInfo)
            .putString("columnId", colunmInfo.relateColumnId)
            .putInt(
              "type", if (colunmInfo.templateCode != "NEWS_VIDEO_TWO_PLF" && colunmInfo.templateCode != "NEWS_NOMAR_MATRIX_TWO") 1 else 0
            )
            .putBundle("bundle", bundle)
            .putString("videoSourceType", "1")
            .navigate()
        }
        "NEWS_VIDEO_PLF",
        "NEWS_RECOMMEND_PLF",
        "NEWS_LIVE",
        "NEWS_AGG_LIST",
        "NEWS_NORMAL",
        "NEWS_NOMAR",
        "NEWS_TOPIC",
        null -> {
          // A null templateCode also lands here, so columns without a template show a news list.
          // isHLCore picks the hlcore list route over the news one.
          if (Configs.isHLCore) {
            PrivacyReplaceMethodUtils.with("hlcore/newslistfragment".orReplace(replacePath))
              .putSerializable("columnInfo", colunmInfo)
              .navigate()
          } else PrivacyReplaceMethodUtils.with("news/newslistfragment".orReplace(replacePath))
            .putSerializable("columnInfo", colunmInfo)
            .navigate()
        }
        "FIND_PLF",
        "FIND_FENGCAI_PLF",
        "FIND_PLF_YY",
        "FIND_PLF_HDGC",
        "FIND_PLF_HTGC",
        "FIND_SHOOT_PLF" -> {
          // The category code is sent empty unless `Configs.isNeedCircleTemplateCode` holds.
          PrivacyReplaceMethodUtils.with("津友圈首页fragment".orReplace(replacePath))
            .putSerializable("columnInfo", colunmInfo)
            .putString("categoryCode", if (Configs.isNeedCircleTemplateCode) colunmInfo.templateCode else "")
            .navigate()
        }
        "NEWS_LOCAL_COLUMN_LIST" -> "NEWS_LIST_WITH_LOCAL_COLUMN_DATA_FRAGMENT".orReplace(replacePath)
            .getRouterFragment {
              this.putSerializable("columnInfo", colunmInfo)
            }
        "TOURISM_PLF" -> {
          "FRAGMENT_TOURISM".orReplace(replacePath).getRouterFragmentNotNull {
            this.putSerializable("columnInfo", colunmInfo)
          }
        }
        "FORUM_PLF" -> PrivacyReplaceMethodUtils.with("newsConvenientlyTakeFragment".orReplace(replacePath)).navigate()
        "BROADCAST_PLF" -> {
          "radiotv/radiofragment".orReplace(replacePath).getRouterFragment {
            this.putSerializable("columnInfo", colunmInfo)
          }
        }
        "BROADCAST_PLF@25" -> {
          "radiotv/radiofragmentwithnews".orReplace(replacePath).getRouterFragment {
            this.putSerializable("columnInfo", colunmInfo)
          }
        }
        "ACTIVITY_PLF" -> {
          // appId "36" gets the category variant of the activity page. Neither route receives the
          // column.
          if (Configs.appId == "36") {
            PrivacyReplaceMethodUtils.with("ActWithCategoryFragment".orReplace(replacePath)).navigate()
          } else {
            PrivacyReplaceMethodUtils.with("ActFragment".orReplace(replacePath)).navigate()
          }
        }
        "HOT_PHONE_PLF" -> {
          // Both hotline routes are fixed strings, so replacePath has no effect for this template
          // code.
          if (Configs.appId == "21") {
            PrivacyReplaceMethodUtils.with("HotlinePSFragment").navigate()
          } else {
            PrivacyReplaceMethodUtils.with("HotlineFragment").navigate()
          }
        }
        "POLITICS_PLF" -> {
          PrivacyReplaceMethodUtils.with("governancemaingovernancefragment".orReplace(replacePath))
            .putSerializable("columnInfo", colunmInfo)
            .navigate()
        }
        "MINGJIA_PLF" -> PrivacyReplaceMethodUtils.with("MJFragment".orReplace(replacePath)).navigate()
        "POINT_SHOP_PLF" -> {
          "MallMainFragment".getRouterFragmentNotNull() {
            // The mall path is not passed through orReplace, so replacePath is ignored here. The
            // top bar is hidden because the mall is embedded as a column.
            this.putSerializable("columnInfo", colunmInfo)
            this.putBoolean("hideTopBar", true)
          }
        }
        "BIANMING_PLF" -> {
          // This route is fixed, so replacePath is ignored.
          PrivacyReplaceMethodUtils.with("ConvenienceFragment")
              .putSerializable("columnInfo", colunmInfo)
              .navigate()
        }

        "NEWS_NOMAR_LOCATION" -> PrivacyReplaceMethodUtils.with("hlcorebottomlinkviewnewslistfragment".orReplace(replacePath))
            .putSerializable("columnInfo", colunmInfo)
            .navigate()
        "NEWS_3X3_PLF" -> {
          // Unlike most branches, the column is sent as a JSON string made by toJson rather than
          // as a Serializable, so the receiving page must parse it.
          PrivacyReplaceMethodUtils.with("news/channelfragment".orReplace(replacePath))
            .putString("columnInfo", colunmInfo.toJson())
            .navigate()
        }
        "ASSOCIATION_PLF" -> {
          "association/AssociationHomePageFragment".orReplace(replacePath).getRouterFragment {
            this.putSerializable("columnInfo", colunmInfo)
          }
        }
        "COMMITTEE_CONSULTATION_PLF" -> {
          PrivacyReplaceMethodUtils.with("governancecommitteeConsultationFragment".orReplace(replacePath))
              .putSerializable("columnInfo", colunmInfo)
              .navigate()
        }
        "NEWS_LIVE_PARAMETER" -> {
          PrivacyReplaceMethodUtils.with("live_news_fragment_with_status".orReplace(replacePath))
              .putSerializable("columnInfo", colunmInfo)
              .navigate()
        }
        "MINGJIA_WZ_PLF",
        "MINGJIA_WZJY_PLF" -> {
          // configJson is parsed into ColumnsConfig. A null or false allow flag, via orFalse,
          // sends the column to fragmentElse instead of the home page.
          if (colunmInfo.configJson.toObject(ColumnsConfig::class.java).allowGenerateByColumnsFragmentGenerator.orFalse()) {
            "wanzhou_pinghuhao_component/home_page_fragment".orReplace(replacePath).getRouterFragmentNotNull {
              // templateCode!! cannot fail here, since the when matched a literal. If
              // PHHComponentService is not registered, the safe call stores a null TYPE_SHOW_PAGE.
              putString("TYPE_SHOW_PAGE", ServiceManager.get(PHHComponentService::class.java)?.getType(colunmInfo.templateCode!!))
            }
          } else fragmentElse(replacePath, colunmInfo)
        }
        "INDEX_PLF" -> {
          // This uses the same isHLCore switch as the news branch, but the non-core route is the
          // aggregation page rather than the news list.
          if (Configs.isHLCore) {
            PrivacyReplaceMethodUtils.with("hlcore/newslistfragment".orReplace(replacePath))
              .putSerializable("columnInfo", colunmInfo)
              .navigate()
          } else PrivacyReplaceMethodUtils.with("aggregation_fragment".orReplace(replacePath))
            .putSerializable("columnInfo", colunmInfo)
            .navigate()
        }
        "MINGJIA_KZ_PLF" -> {
          // No column is attached, so the page gets no arguments from here.
          PrivacyReplaceMethodUtils.with("KaiZhouNumFragment".orReplace(replacePath)).navigate()
        }

        "O2O_SHOP_PLF" -> {
          "FRAGMENT_SHOP_O2O".orReplace(replacePath).getRouterFragmentNotNull {
            this.putSerializable("columnInfo", colunmInfo)
          }
        }
        "CQ_UNION" -> {
          "FRAGMENT_CQ_UNION".orReplace(replacePath).getRouterFragmentNotNull {
            this.putSerializable("columnInfo", colunmInfo)
          }
        }
        "FIND1_PLF" -> {
          PrivacyReplaceMethodUtils.with("report_fragment".orReplace(replacePath)).navigate()
        }
        "NEWS_STREET_CHILD_COL_PLF" -> {
          // The whole builder chain sits on one line, but it attaches the column like the other
          // branches.
          PrivacyReplaceMethodUtils.with("media_matrix_fragment_path".orReplace(replacePath)).putSerializable("columnInfo", colunmInfo).navigate()
        }
        "FAMOUS_COMMENT" -> {
          "news/FamousCommentFragment".orReplace(replacePath).getRouterFragmentNotNull {
            this.putSerializable("columnInfo", colunmInfo)
          }
        }
        "NEWS_TWO_LINE_PLF" -> {
          "hlcore/newsgridlistfragment".orReplace(replacePath).getRouterFragmentNotNull {
            this.putSerializable("columnInfo", colunmInfo)
          }
        }
        "NEWS_TWO_LINE_PLF1" -> {
          "hlcore/newsgridlistfragment1".orReplace(replacePath).getRouterFragmentNotNull {
            this.putSerializable("columnInfo", colunmInfo)
          }
        }
        "JJ_DUOMEITI", "JJ_DUOMEITI_LIANHE" -> {
          PrivacyReplaceMethodUtils.with("AllMediaFragment".orReplace(replacePath)).putSerializable("columnInfo", colunmInfo).navigate()
        }
        "ZT_COLLECT_PLF" -> {
          "user/Fragment_ZT_COLLECT".orReplace(replacePath).getRouterFragment {
            this.putSerializable("columnInfo", colunmInfo)
          }
        }
        "NEW_WORLD_CIVILIZATION" -> {
          // This shares child_level_fragment with the NEWS_CHILD_* codes below, so both groups
          // open the same page.
          PrivacyReplaceMethodUtils.with("child_level_fragment".orReplace(replacePath))
              .putSerializable("columnInfo", colunmInfo)
              .navigate()
        }
        "NEWS_NORMAL_TOP_PLF" -> {
          if (Configs.isHLCore) {
            PrivacyReplaceMethodUtils.with("hlcore/newslistfragment".orReplace(replacePath))
              .putSerializable("columnInfo", colunmInfo)
              .navigate()
          } else {
            // Non-core apps get the news list with a banner. Core apps use the same hlcore list as
            // the plain news codes.
            PrivacyReplaceMethodUtils.with("news/news_list_fragment_with_banner".orReplace(replacePath))
              .putSerializable("columnInfo", colunmInfo)
              .navigate()
          }
        }
        "NEWS_CHILD_NOTOP_PLF",
        "NEWS_CHILD_FOUR_PLF",
        "NEWS_CHILD_TWO_NOTOP_PLF",
        "NEWS_CHILD_TOP_PLF" -> {
          PrivacyReplaceMethodUtils.with("child_level_fragment".orReplace(replacePath))
            .putSerializable("columnInfo", colunmInfo)
            .navigate()
        }
        "NEWS_CHILD_BANNER_PLF" -> {
          PrivacyReplaceMethodUtils.with("child_level_banner_fragment_path".orReplace(replacePath))
            .putSerializable("columnInfo", colunmInfo)
            .navigate()
        }
        "NEWS_CHILD_PARENT_PLF" -> {
          // The route string is identical to the template code.
          PrivacyReplaceMethodUtils.with("NEWS_CHILD_PARENT_PLF".orReplace(replacePath))
            .putSerializable("columnInfo", colunmInfo)
            .navigate()
        }
        "NEWS_CHILD_VERTICAL_PLF" -> {
          // This route is fixed, so replacePath is ignored.
          PrivacyReplaceMethodUtils.with("LinkageListFragment")
            .putSerializable("columnInfo", colunmInfo)
            .navigate()
        }
        "NEWS_TV_CALENDAR_LIST_PLF" -> {
          "news/VideoNewsFragment".orReplace(replacePath).getRouterFragment {
            this.putSerializable("columnInfo", colunmInfo)
          }
        }
        "BROADCAST_PLF@28" -> {
          "radiotv/radioGridNewsFragment".orReplace(replacePath).getRouterFragmentNotNull {
            this.putSerializable("columnInfo", colunmInfo)
          }
        }
        "FRAGMENT_SHOP_O2O_PUBLISH" -> {
          // The template code is itself the route, so changing the code string changes which page
          // opens. The !! holds because the when matched this literal.
          PrivacyReplaceMethodUtils.with(colunmInfo.templateCode!!.orReplace(replacePath)).putSerializable("columnInfo", colunmInfo).navigate()
        }
        "TV_PLF" -> {
          "radiotv/tvfragment".orReplace(replacePath).getRouterFragment {
            this.putSerializable("columnInfo", colunmInfo)
          }
        }
        "TV_PLF@25" -> {
          "radiotv/tvfragmentwithnews".orReplace(replacePath).getRouterFragment {
            this.putSerializable("columnInfo", colunmInfo)
          }
        }
        "TV_PLF@28" -> {
          "radiotv/tvGridNewsFragment".orReplace(replacePath).getRouterFragmentNotNull {
            this.putSerializable("columnInfo", colunmInfo)
          }
        }
        "TV_PLF@1" -> {
          "TvWithNewsFragment".orReplace(replacePath).getRouterFragment {
            this.putSerializable("columnInfo", colunmInfo)
          }
        }
        "TV_PLF@2" -> "FRAGMENT_NEWS_TV".orReplace(replacePath).getRouterFragment {
          this.putSerializable("columnInfo", colunmInfo)
        }
        "FM_PLF" -> {
          "news/fmlistfragment".orReplace(replacePath).getRouterFragment {
            this.putSerializable("columnInfo", colunmInfo)
          }
        }
        "news/fmlistfragment" -> {
          // This is the same path that FM_PLF opens, but it is built through
          // PrivacyReplaceMethodUtils instead of getRouterFragment.
          PrivacyReplaceMethodUtils.with(colunmInfo.templateCode!!.orReplace(replacePath)).putSerializable("columnInfo", colunmInfo).navigate()
        }
        "radiotv/radioforplaydetailfragment" -> {
          // The template code doubles as the route here as well.
          PrivacyReplaceMethodUtils.with(colunmInfo.templateCode!!.orReplace(replacePath)).putSerializable("columnInfo", colunmInfo).navigate()
        }
        "REPLACE_COLUMN_ID" -> {
          "FRAGMENT_REPLACE_COLUMNID".orReplace(replacePath).getRouterFragmentNotNull {
            this.putSerializable("columnInfo", colunmInfo)
          }
        }
        "ACTIVITY_PLF_PARAMETER" -> PrivacyReplaceMethodUtils.with("ActWithCategoryFragment".orReplace(replacePath)).navigate()
        "NEWS_VIDEO_MIX" -> {
          PrivacyReplaceMethodUtils.with("news/orangevideofragment".orReplace(replacePath))
            .putSerializable("columnInfo", colunmInfo).navigate()
        }
        "POINT_SHOP_PLF@10" -> {
          "MallMainFragment@10".orReplace(replacePath).getRouterFragmentNotNull {
            this.putSerializable("columnInfo", colunmInfo)
          }
        }
        "HOT_PHONE_NEW_PLF" -> {
          // This route is fixed, so replacePath is ignored.
          PrivacyReplaceMethodUtils.with("HotlineV2Fragment").navigate()
        }
        "NEWS_TIME_AXIS" -> {
          PrivacyReplaceMethodUtils.with("news/WzNewsFragment".orReplace(replacePath)).putSerializable("columnInfo", colunmInfo).navigate()
        }
        "FIND_TOPIC_LIST_PLF" -> {
          // The route is fixed and the category is always empty. No column is attached.
          PrivacyReplaceMethodUtils.with("friend_circle_topic_list_fragment")
            .putString("categoryCode", "")
            .navigate()
        }
        "user/message_box_fragment" -> return PrivacyReplaceMethodUtils.with("user/message_box_fragment".orReplace(replacePath)).navigate()
        "news/labelnewsfragment" -> PrivacyReplaceMethodUtils.with(colunmInfo.templateCode!!.orReplace(replacePath)).putSerializable("columnInfo", colunmInfo).navigate()
        "news/convenience.search.result" -> PrivacyReplaceMethodUtils.with(colunmInfo.templateCode!!.orReplace(replacePath)).putSerializable("columnInfo", colunmInfo).navigate()
        "NOMAL_LINK" -> {
          // The explicit return sends this result out of get directly, so a null here bypasses the
          // blank fallback. The web page gets the column's outLink as its URL, with both bars
          // hidden and bottom back navigation enabled.
          return PrivacyReplaceMethodUtils.with("XHLWebFragment".orReplace(replacePath))
            .putSerializable("columnInfo", colunmInfo)
            .putSerializable("NewsEntity", NewsEntity.of {
              // outLink becomes the page URL, and the related column id goes with it as columnsId.
              this.url = colunmInfo.outLink
              this.columnsId = colunmInfo.relateColumnId
            })
            .putSerializable("IntentParam", WebViewIntentParam.of {
              this.hideTopBar = true
              this.hideBottomBar = true
              this.webBottomBackEnabled = true
            })
            .navigate()
        }
        "NEWS_PAPER_READ" -> {
          // This is like NOMAL_LINK but uses a route that allows child pages. webBottomBackEnabled
          // is not set, so it keeps WebViewIntentParam's default. The return also skips the
          // fallback.
          return PrivacyReplaceMethodUtils.with("XHLWebFragmentWithChild".orReplace(replacePath))
            .putSerializable("columnInfo", colunmInfo)
            .putSerializable("NewsEntity", NewsEntity.of {
              this.url = colunmInfo.outLink
              this.columnsId = colunmInfo.relateColumnId
            })
            .putSerializable("IntentParam", WebViewIntentParam.of {
              this.hideTopBar = true
              this.hideBottomBar = true
            })
            .navigate()
        }
        else -> {
          // A column whose relateColumnId equals "11202" gets HistorianFragment whatever its
          // template code. Every other unmatched code goes to fragmentElse.
          if ("11202" == colunmInfo.relateColumnId) "HistorianFragment".orReplace(replacePath).getRouterFragmentNotNull {
            this.putSerializable("columnInfo", colunmInfo)
          } else fragmentElse(replacePath, colunmInfo)
        }
      }
    }
    // This also catches branches that did run but built nothing. The blank page receives the
    // template code (null when the column has none) under "code".
    return result ?: PrivacyReplaceMethodUtils.with("blank_with_template_code")
        .putSerializable("code", colunmInfo.templateCode)
        .navigate()
  }

  /**
   * Shared fallback for unknown template codes and for the MINGJIA_WZ codes when they are not
   * allowed. Core apps still get a generic news list, and other apps get the blank page. If this
   * returns null, get's own fallback requests the same blank route again.
   */
  private fun fragmentElse(replacePath: String?, colunmInfo: ColumnInfoEntity): Fragment? {
    return if (Configs.isHLCore) {
      PrivacyReplaceMethodUtils.with("hlcore/newslistfragment".orReplace(replacePath))
          .putSerializable("columnInfo", colunmInfo)
          .navigate()
    } else {
      PrivacyReplaceMethodUtils.with("blank_with_template_code")
          .putSerializable("code", colunmInfo.templateCode).navigate()
    }
  }

  /** Uses [replacePath] when it is set, otherwise this default path. */
  private fun String.orReplace(replacePath: String?): String {
    // An empty replacePath counts as unset, so "" keeps the default path instead of producing an
    // empty route.
    return if (!replacePath.isNullOrEmpty()) replacePath else this
  }
}
