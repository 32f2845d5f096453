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
     * Answer codes that the Bauhinia platform sends with an answer the callers handle, besides 0:
     * 200 success, 6000 no Bauhinia account applied for (the account detail's callers branch on it).
     */
    var codeList: List<Int> = listOf(200, 6000)
}
