/*
 * Holds a URL replacement setup made of two string-to-string maps and an on/off flag. Equality,
 * hashing and the text form are written by hand, and all three use the same three fields.
 */
package app.core.module.network.replace

// url，url转换关系，是否生效
data class UrlReplaceConfig(
    var supportUrls: MutableMap<String, String> = HashMap(),
    var replacements: MutableMap<String, String> = HashMap(),
    var enable: Boolean = true
) {
    /**
     * Two configs are equal only when both maps have the same entries and the flags match, so two
     * separately built configs with equal contents compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlReplaceConfig) return false

        if (supportUrls != other.supportUrls) return false
        if (replacements != other.replacements) return false
        if (enable != other.enable) return false

        return true
    }

    /**
     * The hash is built from the same fields as equals, with the flag counting as 1 or 0.
     */
    override fun hashCode(): Int {
        var result = supportUrls.hashCode()
        result = 31 * result + replacements.hashCode()
        result = 31 * result + (if (enable) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "UrlReplace(supportUrls=$supportUrls, replacements=$replacements, enable=$enable)"
    }
}
