/*
 * Contract for reporting whether radio playback is on.
 */
package com.teltavia.radiotvcomponent

interface ClickRadioPlayStatus {
    fun radioPlayStatus(isPlaying: Boolean)
}
