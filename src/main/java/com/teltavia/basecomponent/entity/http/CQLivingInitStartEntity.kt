package com.teltavia.basecomponent.entity.http

//App启动返回内容
data class CQLivingInitStartEntity(

        //栏目结构基线版本号
        var colVersionNo:String?="",
        var sessionId:String?="",
        //token是否失效
        var isTokenFail:Boolean=false,
        //栏目结构数据
        var columnsList:List<ColumnInfo>?,

        //启动广告配置
        var advertisImage:AdvertisementConfig?,

        //版本更新数据
        var app:UpgradeInfo?,

        //弹出广告
        var popData: PopDataInfo? = null

) {

    /**
     * 栏目
     */
    data class ColumnInfo(
            var appId:String?="",        //APP标识
            var businessCode:String? ="",  //业务标识
            var code:String?="",           //本级唯一标识
            var colNo:String?="",         //根据root生成的绝对编码
            var columnsType:String? ="", //1文章 2音频 3视频 4直播 5特刊
            var configJson:String?="",    //特殊配置，json串
            var gifUrl:String? ="",      //右下角gif动画地址,2X
            var gifUrl3x:String? ="",    //右下角gif动画地址,3X
            var id:String? ="",  //栏目ID(内部使用)
            var imageUrl2:String?="",//竖版栏目图标,2X
            var imageUrl20:String?="",//横版栏目图标,2X
            var imageUrl3:String? ="",//竖版栏目图标,3X
            var imageUrl30:String? ="",//横版栏目图标,3X

            var leafType:String? ="", //是否叶子节点
            var name:String?="",           //栏目名称
            var offlineTime:String? =""  //下线时间
            , var openType:String?=""        // 打开类型 1外链 ,2原生 ,3内置浏览器, 4内置底部tab
            , var outLink:String?="",         //外链地址
            var parentCode:String?="",    //父栏目唯一标识
            var parentId:String?="",      //父栏目ID
            var pathName:String?="",      //路径名字

            var publishTime:String? ="" //上线时间
            , var relateColumnId:String?="",  //关联文章栏目
            var relateColumnName:String? = "", //关联文章栏目名称
            var sortNo:String?="" ,            //同层级排序号
            var synopsis:String? ="",      //栏目简介
            var targetColumnId:String?="",//跳转文章内容栏
            var targetColumnName:String? ="",//跳转文章内容栏名称

            var templateCode:String? ="" //模板
    )

    /**
     * 广告信息
     */
    data class AdvertisementConfig(var imgVersion:String? ="", // 资源版本号
                                   var isExpired:String? ="",   // 是否过期
                                   var isShowAdver:String? ="", // 是否显示,
                                   var loadingImgList:List<AdvertisementInfo>? //广告列表
    ){

        /**
         * 广告实体
         */
        data class AdvertisementInfo(var fullImageUrl:String? ="", // 全面屏图片地址
                                     var halfImageUrl:String? ="", // 非全面屏图片地址
                                     var imageUrl:String? ="", // 图片地址
                                     var isAllowShare:String? ="", // 是否允许分享
                                    var linkUrl:String? ="", // 链接地址
                                    var shareDescription:String? ="", // 描述
                                    var shareImgUrl:String? ="", // 缩略图
                                    var shareTitle:String? ="", // 分享名称(标题)
                                    var shareUrlQQ:String? ="", // QQ分享url
                                    var shareUrlQzone:String? ="", // QQ空间分享
                                    var shareUrlWeibo:String? ="", // 微博分享
                                    var shareUrlWx:String? ="", //微信分享url
                                    var shareUrlWxMoments:String? ="" // 微信朋友圈分享

        , var showTime:Int = 5 // 展示时长
        , var sourceId:String? =""
        )
    }

    /**
     * 版本更新模块
     */
    data class UpgradeInfo(var minVersion:String? ="", //最低支持版本
                           var name:String? ="",       //版本名称
                           var publishTime:String? ="",//发行时间
                           var updateContext:String? ="",//描述内容
                           var url:String? ="",         //升级地址
                           var versionType:String? ="",//升级类型
                           var vesionNo:String? ="",
                           var viewVersion:String? =""//版本号
    )

    /**
     * 弹出广告
     */
    data class PopDataInfo(var isAllowShare: String? = "",
                           var popImgUrl: String? = "",
                           var popLinkUrl: String? = "",
                           var popShareImageUrl: String? = "",
                           var popShareSynopsis: String? = "",
                           var popShareTitle: String? = "",
                           var popShareUrl: String? = "",
                           var popSlide: String? = "")

}
