/*
 * Collects string keys for Bauhinia screens: two manuscript keys, intent keys for account type and
 * Bauhinia id, and the tags that name each upload type. Every value is distinct, so no two
 * constants address the same entry.
 */
package com.obbero.zijingcommentary.config;

public class BauhiniaConfig {

    /**
     * Paired with BAUHINIA_MANUSCRIPT_ID; the two keys carry the URL and the id separately.
     */
    public static final String BAUHINIA_MANUSCRIPT_URL="bauhiniaManuscriptUrl";

    public static final String BAUHINIA_MANUSCRIPT_ID="bauhiniaManuscriptId";

    /**
     * 账户类型
     */
    public static final String INTENT_ACCOUNT_TYPE = "accountType";

    /**
     * 紫荆花ID
     */
    public static final String INTENT_BAUHINIA_ID = "bauhiniaId";

    /**
     * 上传明星头像
     */
    public static final String UPLOAD_TYPE_AVATAR = "basicAvatar";

    /**
     * 上传头像标识
     */
    public static final String UPLOAD_TYPE_ID_CARD_AVATAR = "operatorIdCardAvatar";

    /**
     * 上传国徽标识
     */
    public static final String UPLOAD_TYPE_ID_CARD_EMBLEM = "operatorIdCardEmblem";

    /**
     * 上传数据认证标识
     */
    public static final String UPLOAD_TYPE_DATA_CERTIFY = "basicDataCertify";

    /**
     * 上传营业执照标识
     */
    public static final String UPLOAD_TYPE_BUSINESS_LICENSE = "institutionBusinessLicense";

    /**
     * 上传协议标识
     */
    public static final String UPLOAD_TYPE_PROTOCOL = "institutionProtocol";
}
