package app.common3

/** Image URL helpers. */
object ImageUrls {
    /** The URL to load for a view of the given size; the image server takes the URL as it is. */
    @JvmStatic
    fun resizeUrl(url: String?, width: Int, height: Int): String? = url
}
