/*
 * Audio focus listener whose callback is empty, so every focus change is ignored.
 */
package com.teltavia.webcomponent.fragment

import android.media.AudioManager

class IgnoredAudioFocusChangeListener : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(state: Int) {}
}
