/*
 * Holds a download's title, cover, path and size as nullable strings, plus an integer state that
 * starts at zero.
 */
package com.teltavia.videocomponent.entity

class VideoDownloadBean {
    var titleStr: String? = null
    var coverImg: String? = null
    var videoDownloadPath: String? = null
    var videoSize: String? = null
    var state: Int = 0
}
