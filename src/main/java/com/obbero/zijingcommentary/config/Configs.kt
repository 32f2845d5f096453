package com.obbero.zijingcommentary.config

/**
 * The shell's settings for its own backends.
 */
object Configs {

    /**
     * The app's id on the Bauhinia platform (the same "44" that its start-page requests send).
     */
    var appId: String = "44"

    /**
     * Answer codes that the Bauhinia platform sends with a successful answer, besides 0.
     */
    var codeList: List<Int> = listOf(200)
}
