package com.obbero.zijingcommentary.trilateral.facebook;

import com.facebook.share.model.ShareLinkContent;

/**
 * The screen that owns the Facebook share dialog: the share dialogs and the web page hand it the
 * link to share.
 */
public interface FacebookListener {
    void ShareLinkContent(ShareLinkContent shareLinkContent);
}
