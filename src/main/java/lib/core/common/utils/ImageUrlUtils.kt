package lib.core.common.utils

/** Image addresses of the app's image server. */
object ImageUrlUtils {
    /**
     * The address of the image scaled to at most width x height px (the server's resize process);
     * a size of 0 or less, a local path or an address that already asks for a process stays as it is.
     */
    @JvmStatic
    fun getResizedUrl(url: String, width: Int, height: Int): String {
        if (width <= 0 || height <= 0) return url
        if (!(url.startsWith("http://") || url.startsWith("https://"))) return url
        if (url.contains("x-oss-process")) return url
        val separator = if (url.contains("?")) "&" else "?"
        return "$url${separator}x-oss-process=image/resize,m_lfit,w_$width,h_$height"
    }
}
