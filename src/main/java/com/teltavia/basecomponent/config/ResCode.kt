/*
 * Holds one process-wide, mutable list of integer codes in a companion object.
 */
package com.teltavia.basecomponent.config

class ResCode {
    companion object {
        var res: MutableList<Int> = mutableListOf()
    }
}
