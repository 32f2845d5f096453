/*
 * Callback that a share row uses to report which option was tapped.
 */
package com.obbero.zijingcommentary.widget.share;

import com.obbero.zijingcommentary.bean.share.ShareWayInfo;

public interface ShareDialogListener {
    void clickItem(ShareWayInfo info);
}
