package com.obbero.zijingcommentary.trilateral;

/**
 * The ways the share dialogs offer.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    WHATSAPP,
    FACEBOOK,
    SINA,
    SYSTEM
}
