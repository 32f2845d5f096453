package com.obbero.zijingcommentary.push

/**
 * The custom content of a push message: ext holds the PushInfo JSON as a string.
 */
class PushExtInfo {
    var ext: String? = null
}
