/*
 * Holds one circle post as an XHLMultiRcItemEntity, with fields filled from JSON by both Gson and
 * fastjson. Several fields also accept moments-prefixed keys, so either payload shape fills the
 * same property. Most flags and counts arrive as nullable strings. Reads of the two nested lists
 * never return null. Construction sets the inherited item type to the CIRCLE_DEFAULT config value.
 */
package com.teltavia.basecomponent.entity.component

import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.annotations.SerializedName
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs

class MomentsParamsDataLisInfo: XHLMultiRcItemEntity() {

    var place : String?=null
    /**
     * Gson and fastjson both map userId or momentsUserId here. Under Gson, if both keys appear,
     * the last one read wins.
     */
    @SerializedName(alternate = ["momentsUserId"], value = "userId")
    @JSONField(name = "userId", alternateNames = ["momentsUserId"])
    var userId : String?=null//圈子用户ID

    /**
     * Three key spellings land here. The Gson and fastjson annotations list the same alternates,
     * and both lists must change together or the two parsers will fill this field differently.
     */
    @SerializedName(alternate = ["nickName", "nickname"], value = "userNickname")
    @JSONField(name = "userNickname", alternateNames = ["nickName", "nickname"])
    var userNickname : String?=null//圈子用户昵称

    var userAvatar : String?=null//圈子用户头像
    @SerializedName(alternate = ["momentsTime"], value = "timestamp")
    @JSONField(name = "timestamp", alternateNames = ["momentsTime"])
    var timestamp : String?=null//圈子发布的时间

    var content : String?=null//圈子文字内容
    var images : String?=null//圈子上传的图片 json数组，以逗号分隔
    /**
     * This field is separate from images, and only imgs accepts momentsImg. A payload that uses
     * momentsImg therefore leaves images null.
     */
    @SerializedName(alternate = ["momentsImg"], value = "imgs")
    @JSONField(name = "imgs", alternateNames = ["momentsImg"])
    var imgs : String?=null//圈子上传的图片 json数组，以逗号分隔

    @SerializedName(alternate = ["momentsImgDesc"], value = "descs")
    @JSONField(name = "descs", alternateNames = ["momentsImgDesc"])
    var descs : String?=null//推荐页面中圈子图片对应描述内容

    var momentsTopicIds : String?=null// 圈子所属话题（逗号分隔）
    var momentsTopicNames : String?=null// 圈子所属话题（逗号分隔）
    var point : String?=null//圈子地点
    @SerializedName(alternate = ["momentsCreateTime"], value = "createTime")
    @JSONField(name = "createTime", alternateNames = ["momentsCreateTime"])
    var createTime : String?=null//创建时间

    var status : String?=null//状态
    /**
     * Stays 0, the not-reviewed state, when the key is absent, because the no-argument constructor
     * runs this initializer.
     */
    var authStatus : Int = 0 //审核状态，0未审核，1审核成功，2审核失败
    var reason : String?=null//拒绝原因（正常通过填“”，3 涉嫌色情暴力，4 涉嫌广告，5 虚假信息，6 盗用他人内容，7 诱导点击链接，8 内容粗俗内涵，9 其他）
    var isSetTop : String?=null//是否置顶（0 未置顶，1 已置顶）
    var isSetTopHead : String?=null //是否推荐到头条（0 否，1 是）
    var isChoiceness : String?=null//是否精选（0 否，1 是）
    var replyCount : String?=null//动态的评论数
    var praiseCount : String?=null//动态点赞数
    var authTag : String?=null//动态认证标志 0：普通用户，2：金v商户，3：蓝v商户，4：金v个人，5：蓝v个人
    var isPraise : String?=null//未打点赞：0 未点赞；1 已点赞

    var detailsUrl : String?=null//详情页打包url
    var shareDescription : String?=null//分享描述
    var shareImgUrl : String?=null//分享图片
    var shareTitle : String?=null//分享标题
    var shareUrl : String?=null//分享链接
    var shareUrlQQ : String?=null//qq分享链接
    var shareUrlQzone : String?=null//qq空间分享链接
    var shareUrlWeibo : String?=null//微博分享链接
    var shareUrlWx : String?=null//微信分享链接
    var shareUrlWxMoments : String?=null//微信朋友圈分享链接
    /**
     * Has no default value. Reading it before a parser or caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shareItem : Array<String> //分享列表

    /**
     * When the backing field is null, the getter returns a new empty list on each read without
     * storing it. To keep a list, assign it through the setter.
     */
    var commentsDatas : ArrayList<CommentsDatasInfo>?=ArrayList()
        get() {
            return field?:ArrayList()
        }//评论详情
    /**
     * Starts null, unlike commentsDatas, but its getter still returns an empty list, so both
     * fields read the same when absent.
     */
    var praisesDatas : ArrayList<PraisesAndCommentDatasInfo>?=null
        get() {
            return field?:ArrayList()
        }//点赞列表

    var isNavigatorWhenClickHeadImg = false //点击头像时是否跳转（用户自己点击头像、动态类型是普通动态时，都不跳转）
    var backPosition = 0
    var followStatus = 0 //关注状态（0：暂无关注，1：已关注）

    var momentsOfficialReply:List<String> = ArrayList() //圈子官方评论的评论内容

    //推荐页面判断解析
    var isMine : String?=null
    var informationId : String?=null
    var isCheck : String?=null
    var userPraise: String? = null
    var isSuccess: Boolean = false
    var auditTime: String? = null

    var title : String?=null //话题标题
    var synopsis : String?=null //话题简介
    var videoImg : String?=null //视频封面
    var videoUrl : String?=null //视频地址
    var categoryCode : String?=null //资讯分类

    //哪个页面调用这个对象的
    var listViewType : String?="0"
    /**
     * Starts at -1, which is outside any valid index, until a position is assigned.
     */
    var itemIndex : Int = -1//第几个了

    /**
     * Both suffixes default to empty strings rather than null.
     */
    var listSuffix : String?=""
    var detailSuffix : String?=""

    var sourceType: String? = null // 1 普通动态,2发布视频.3快讯转发
    var fromSource: String? = null //来源( app，server )
    var videoImgDirection: Int = 0 //视频方向
    var viewCountStr: String? = null //资讯浏览量
    var isCollected: Boolean = false //资讯是否收藏false未收藏true收藏
    var isShowCommentAndPraise: Boolean = false //是否显示热门评论和点赞列表
    var isShowSubscribeImg: Boolean = true //是否显示已订阅图标

    // 伙伴圈子顶部广告
    var topImg: Int = -1 //顶部广告
    var ipLocal: String? = ""

    /**
     * Runs after every property initializer above because it comes last, so rcItemType ends as
     * CIRCLE_DEFAULT unless changed later.
     */
    init {
        rcItemType  = ProviderItemTypeConfigs.FriendCircleComponent.CIRCLE_DEFAULT
    }
}
