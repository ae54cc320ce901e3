package app.util7

/**
 * Byte-array helpers for digests.
 */
object ArrayUtil {

    /** The bytes as lower-case hex, two digits each. */
    @JvmStatic
    fun bytes2Hex(bytes: ByteArray?): String {
        if (bytes == null) return ""
        val out = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            val v = b.toInt() and 0xff
            out.append(HexDigits.DIGITS[v ushr 4]).append(HexDigits.DIGITS[v and 0x0f])
        }
        return out.toString()
    }
}
