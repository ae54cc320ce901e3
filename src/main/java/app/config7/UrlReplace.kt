package app.config7

/**
 * Each instance gets its own HashMap defaults, exposed through the read-only Map type.
 */
data class UrlReplace(
    var supportUrls: Map<String, String> = HashMap(),
    var replacements: Map<String, String> = HashMap(),
    var enable: Boolean = true
) {
    val enabled: Boolean get() = enable

    /** Request name -> the path to look for. */
    val replaceKeys: Map<String, String> get() = supportUrls

    /** Request name -> the path to put in its place. */
    val replaceValues: Map<String, String> get() = replacements
}
