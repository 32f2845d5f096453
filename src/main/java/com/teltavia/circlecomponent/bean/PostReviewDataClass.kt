package com.teltavia.circlecomponent.bean

/**
实名认证参数的对象
 * 全部属性赋值默认值为 ""
 */
class PostReviewDataClass {

    /**
     * Every field defaults to an empty string instead of null. Fields that do not apply to the
     * chosen authType are sent as empty strings.
     */
    var id: String = ""      //实名认证
    var appId: String = ""      //APPID
    var authType: String = ""   //验证类型 0:个人 1:企业
    var userId: String = ""    //用户ID
    var userName: String = ""   //用户姓名（个人）
    var idCard: String = "" //身份证号（个人）
    var sex: String = ""            //性别 0：男 1：女 2：未知 （个人）
    var nation: String = ""         //民族（个人）
    var phone: String = ""      //手机号码
    var captcha: String = ""   //验证码
    var thirdOpenId: String = ""//第三方平台的 openId
    var isAuthentication: String = ""//是否实名认证 0：没有  1：有
    //**********************个人数据**********************
    var idCardFront: String = ""//身份证正面照 Base64
    var idCardBack: String = ""//身份证反面照 Base64
    //**********************企业数据**********************

    /** --------------企业独有---------------- */
    var authStatus: String = ""//认证状态 0:审核中 1:通过 2:未通过
    var authDescr: String = ""//认证备注（具体原因）
    var contactName: String = ""    //联系人名字 （企业）
    var agencyAddress: String = ""//注册地址 （企业）
    var unifiedSocialCreditCode: String = ""//社会信用代码（企业）
    var licenseImg: String = ""//营业执照照片 Base64（企业）
    var certificationTime: String = ""//认证时间
    var certificationName: String = ""//已认证公司名字
    /**
     * Uses the same codes as authType, where 0 means personal and 1 means enterprise.
     */
    var postReviewType: String = ""//提交类型 0:个人 1:企业


    var token: String = ""      //token
}
