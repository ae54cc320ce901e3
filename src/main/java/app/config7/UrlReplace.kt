package app.config7

/**
 * Each instance gets its own HashMap defaults, exposed through the read-only Map type.
 */
data class UrlReplace(
    var supportUrls: Map<String, String> = HashMap(),
    var replacements: Map<String, String> = HashMap(),
    var enable: Boolean = true
)
