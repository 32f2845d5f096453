package com.teltavia.basecomponent.config

/**
 * @Description:   顶部分割线与贴图的样式配置
 */
data class GovernanceRecommendConfig(
        var topLineHeight: String? = "",//顶部分割线高
        var topLineColor: String? = "", //分割线颜色
        var topLineMarginLeft: String? = "",//左外间距
        var topLineMarginRight: String? = "",//右外间距

        var postImage: String? = "",//需要贴图图标
        var postImageWidth: String? = "",//贴图宽度
        var postImageHeight: String? = "",//贴图高
        var postImagePosition: String? = "", //贴图位置
        var postImageMargin: String? = "", //贴图外间距
        var postImageMarginTop: String? = ""//贴图顶间距

) : CommonStyle()
