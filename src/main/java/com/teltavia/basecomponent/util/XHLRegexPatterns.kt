package com.teltavia.basecomponent.util

/**
 * The patterns the string extensions test with. IMAGE_URL and HTML_RESOURCE_URL name the file
 * extension group "ext".
 */
object XHLRegexPatterns {

    val IMAGE_URL = Regex("""^https?://[^\s?#]+\.(?<ext>png|jpe?g|gif|webp|bmp)(\?[^\s#]*)?(#\S*)?$""", RegexOption.IGNORE_CASE)

    val HTML_RESOURCE_URL = Regex("""^https?://[^\s?#]+\.(?<ext>html?|js|css|png|jpe?g|gif|webp|svg|ttf|otf|woff2?)(\?[^\s#]*)?(#\S*)?$""", RegexOption.IGNORE_CASE)

    val COLOR = Regex("""^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$""")

    val HTML_FILTER = Regex("""<[^>]+>""")

    val URL_FILTER = Regex("""https?://[^\s]+""")
}
