package com.obbero.zijingcommentary.config

/**
 * Base URLs of the shell's backends (each ends with "/"). They are read when a backend's Retrofit
 * is first built, so the start sets them before the first request.
 */
object HttpConfig {

    /**
     * Bauhinia platform: accounts, articles, start pages, magazines.
     */
    var bauhiniaBaseUrl: String = ""

    /**
     * Collections and reading history.
     */
    var zwyBaseUrl: String = ""

    /**
     * User content (UGC).
     */
    var ugcUrl: String = ""

    /**
     * Gateway of the user services.
     */
    var gatewayUrl: String = ""
}
