/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry here serves:
 * only the members this app calls. One picked file: a readable path (content is copied into the app's cache), its uri,
 * name and mime type.
 */
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {

    public String name;
    public Uri uri;
    public String path;
    public String type;

    public Photo(String name, Uri uri, String path, String type) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.type = type;
    }
}
