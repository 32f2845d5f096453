/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry here serves:
 * only the members this app calls. Entry point of the album picker.
 */
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    /**
     * An album picker over the system document picker. isShowCamera and isCompressed are kept;
     * the system picker offers no camera entry and files are handed over uncompressed.
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean isCompressed,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(activity, isShowCamera, isCompressed, imageEngine);
    }
}
