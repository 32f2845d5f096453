/*
 * Declares a contract for layout managers that report, for each child view, which of three anchors
 * (center, right or left) a transform animation uses; @IntDef limits the returned int to these at
 * compile time.
 */
package com.teltavia.basecomponent.view.banner.layout;

import android.view.View;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ViewTransformLayoutManager {

    int ANCHOR_CENTER = 0;
    int ANCHOR_RIGHT = 1;
    int ANCHOR_LEFT = 2;

    @IntDef({ANCHOR_CENTER, ANCHOR_RIGHT, ANCHOR_LEFT})
    @Retention(RetentionPolicy.SOURCE)
    @interface TransformAnchor {
    }

    /**
     * 获取转换动画的锚点
     */
    @TransformAnchor
    int getTransformAnchor(View view);
}
