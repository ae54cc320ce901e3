package filename

/**
 * File name checks for names that come from content providers.
 */
object FileNameUtils {

    private val INVALID_CHARS = charArrayOf('/', '\\', ':', '*', '?', '"', '<', '>', '|', '\u0000')

    /**
     * A name is invalid when it is blank, "." or "..", longer than 255 bytes, or holds a path
     * separator or a character that file systems refuse.
     */
    @JvmStatic
    fun isInvalidFileName(fileName: String?): Boolean {
        if (fileName.isNullOrBlank()) return true
        if (fileName == "." || fileName == "..") return true
        if (fileName.toByteArray(Charsets.UTF_8).size > 255) return true
        return fileName.any { it in INVALID_CHARS || it.code < 0x20 }
    }
}
