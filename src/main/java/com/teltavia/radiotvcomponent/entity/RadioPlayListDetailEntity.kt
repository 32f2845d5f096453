/*
 * Playlist news item with playback flag and duration, both transient.
 */
package com.teltavia.radiotvcomponent.entity

import com.teltavia.basecomponent.entity.http.NewsEntity

class RadioPlayListDetailEntity : NewsEntity() {
    @Transient
    var playing = false
    @Transient
    var duration = 0L
}
