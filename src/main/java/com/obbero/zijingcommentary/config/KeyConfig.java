/*
 * Defines shared string keys: a receiver action with two companion keys, and INTENT_ keys for
 * values such as id, title, URL, phone number, position and image. Most INTENT_ keys carry the
 * intent_key_ prefix; the receiver keys and a few others do not. All values are distinct, so two
 * keys never read the same entry.
 */
package com.obbero.zijingcommentary.config;

/**
 * 常用key常量
 */
public class KeyConfig {
    /**
     * An Android broadcast filter matches an action by its exact text, so sender and receiver must
     * both use this constant.
     */
    public static final String RECEIVER_ACTION_SPECIAL = "receiver_action_special_follow";
    /**
     * Key for the id tied to the receiver action; it has no prefix, so it never clashes with
     * INTENT_ID.
     */
    public static final String RECEIVER_ACTION_ID ="action_id";
    public static final String RECEIVER_ACTION_STATUS="action_status";
    /**
     * 邀约申请
     */
    public static final String BAUHINIA_APPLY_WAY = "bauhinia_apply_way";

    /**
     * 紫荆表姐类型
     */
    public static final String BAUHINIA_TYPE_WAY = "bauhinia_type_way";
    /**
     * ID
     */
    public static final String INTENT_ID = "intent_key_id";

    /**
     * Its value lacks the intent_key_ prefix the INTENT_ keys use, yet still differs from every
     * other key here.
     */
    public static final String WEB_SHOULD_OVERRIDE_URL="web_should_override_url";

    /**
     * 标题
     */
    public static final String INTENT_TITLE = "intent_key_title";

    /**
     * URL
     */
    public static final String INTENT_URL = "intent_key_url";

    /**
     * 是否可以评论
     */
    public static final String INTENT_IS_COMMENT = "intent_key_is_comment";

    /**
     * 是否可以分享
     */
    public static final String INTENT_ALLOW_SHARE = "intent_key_allow_share";

    /**
     * 手机号
     */
    public static final String INTENT_TELEPHONE = "intent_key_telephone";

    /**
     * 加密手机号
     */
    public static final String INTENT_ENCRYPT_TELEPHONE = "intent_key_encrypt_telephone";

    /**
     * 国家编码
     */
    public static final String INTENT_COUNTRY_CODE = "intent_key_country_code";

    /**
     * 名家位置
     */
    public static final String INTENT_POSITION = "intent_key_position";

    /**
     * 查看图片
     */
    public static final String INTENT_BROWSER_IMAGE = "intent_key_browser_image";

    /**
     * 网页链接类型
     */
    public static final String INTENT_URL_TYPE = "intent_key_url_type";

    /**
     * 名家详情，名家列表页面传递
     */
    public static final String INTENT_FAMOUS_ARTIST= "intent_key_famous_artist";


    /**
     * 名家详情，名家头像图片
     */
    public static final String INTENT_IMAGE_URL= "intent_key_image_url";


    /**
     * 紫荆花表姐昵称
     */
    public static final String INTENT_NICKNAME = "intent_key_nickname";

}
