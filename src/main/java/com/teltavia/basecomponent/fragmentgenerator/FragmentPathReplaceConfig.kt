/*
 * Holds one process-wide string-to-string map that starts empty.
 */
package com.teltavia.basecomponent.fragmentgenerator

object FragmentPathReplaceConfig {

    val fragmentReplaceMap: MutableMap<String, String> = mutableMapOf<String, String>(
    )
}
