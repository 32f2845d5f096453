package com.teltavia.mallcomponent.entity

/**
 * 商城首页v2
 */
class MallMainV2Entity {

    /**
     * topImg : 顶部图
     * topUrl : 顶部图跳转url
     * topUrlType : 顶部图跳转类型，具体见跳转类型注意事项
     * shopImgA : A店铺图
     * shopUrlAType : A店铺跳转类型，具体见跳转类型注意事项
     * shopUrlA : A店铺跳转url
     * shopNameA : A店铺名称（含后台）
     * shopIdA : A店铺id
     * shopImgB : B店铺图
     * shopUrlB : B店铺跳转url
     * shopUrlBType : B店铺跳转类型，具体见跳转类型注意事项
     * shopNameB : B店铺名称（含后台）
     * shopIdB : B店铺id
     * shopImgC : C店铺图
     * shopUrlC : C店铺跳转url
     * shopUrlCType : C店铺跳转类型，具体见跳转类型注意事项
     * shopNameC : C店铺名称（含后台）
     * shopIdC : C店铺id
     * shopImgD : D店铺图
     * shopUrlD : D店铺跳转url
     * shopUrlDType : D店铺跳转类型，具体见跳转类型注意事项
     * shopNameD : D店铺名称（含后台）
     * shopIdD : D店铺id
     * activityImg : 活动图
     * activityUrl : 活动图跳转url
     * activityUrlType : 活动图跳转类型，具体见跳转类型注意事项
     * adversePointsImg : 扣分图
     * adversePointsUrl : 扣分图跳转url
     */

    var topImg: String = ""
    var topUrl: String = ""
    /**
     * Only the jump-type fields are nullable; all other fields start as empty strings, so they can
     * be read without null checks.
     */
    var topUrlType: String? = ""
    /**
     * Shop slots A to D each repeat the same five fields: image, url, url type, name and id.
     */
    var shopImgA: String = ""
    var shopUrlAType: String? = ""
    var shopUrlA: String = ""
    var shopNameA: String = ""
    var shopIdA: String = ""
    var shopImgB: String = ""
    var shopUrlB: String = ""
    var shopUrlBType: String? = ""
    var shopNameB: String = ""
    var shopIdB: String = ""
    var shopImgC: String = ""
    var shopUrlC: String = ""
    var shopUrlCType: String? = ""
    var shopNameC: String = ""
    var shopIdC: String = ""
    var shopImgD: String = ""
    var shopUrlD: String = ""
    var shopUrlDType: String? = ""
    var shopNameD: String = ""
    var shopIdD: String = ""
    var activityImg: String = ""
    var activityUrl: String = ""
    var activityUrlType: String? = ""
    /**
     * The deduction image has no jump-type field, unlike the other images.
     */
    var adversePointsImg: String = ""
    var adversePointsUrl: String = ""

}
