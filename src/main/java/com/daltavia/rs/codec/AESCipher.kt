/*
 * Converts strings through native byte transforms: text becomes UTF-8 bytes, goes to a native
 * method with a mode code, and the returned bytes are read back as UTF-8. The fk pair catches any
 * exception and returns an empty string, while the track pair lets exceptions reach the caller. A
 * native library supplying these methods must be loaded before any call.
 */
package com.daltavia.rs.codec

import sdk.rs.core.RsCore

import androidx.annotation.Keep

@Keep
class AESCipher {

    /**
     * Mode codes handed unchanged to the native methods as their mode argument.
     */
    companion object {
        const val MODE_ECB = 0
        const val MODE_CBC = 1
        const val MODE_OFB_128 = 2
        const val MODE_CFB_1 = 3
        const val MODE_CFB_8 = 4
        const val MODE_CFB_128 = 5
    }

    private val TAG = AESCipher::class.java.simpleName

    private external fun nFkEncode(bytes: ByteArray, mode: Int): ByteArray
    private external fun nFkDecode(bytes: ByteArray, mode: Int): ByteArray

    private external fun nTrackEncode(bytes: ByteArray, mode: Int): ByteArray
    private external fun nTrackDecode(bytes: ByteArray, mode: Int): ByteArray

    fun fkEncode(source: String, mode: Int): String {
        var result = ""
        try {
            val data = source.toByteArray(charset("utf-8"))
            val encodedData = nFkEncode(data, mode)
            result = String(encodedData, charset("utf-8"))
        } catch (e: Exception) {
            val logger = RsCore.logger
            val message = "fkEncode :: exp = ${e.message}"
            e.printStackTrace()
        }
        return result
    }

    /**
     * Odd-length input fails at source[it + 1], is caught, and yields an empty string; for example
     * "0aff" gives bytes 10 and -1, since ff parses to 255 and toByte wraps it.
     */
    fun fkDecode(source: String, mode: Int): String {
        var result = ""
        try {
            // The source is a hex string: every two characters form one byte
            val data = (source.indices step 2).map {
                "${source[it]}${source[it + 1]}".toInt(16).toByte()
            }.toByteArray()
            val encodedData = nFkDecode(data, mode)
            result = String(encodedData, charset("utf-8"))
        } catch (e: Exception) {
            val logger = RsCore.logger
            val message = "fkDecode :: exp = ${e.message}"
            e.printStackTrace()
        }
        return result
    }

    fun trackEncode(source: String, mode: Int): String {
        val data = source.toByteArray(charset("utf-8"))
        val encodedData = nTrackEncode(data, mode)
        return String(encodedData, charset("utf-8"))
    }

    fun trackDecode(source: String, mode: Int): String {
        val data = source.toByteArray(charset("utf-8"))
        val encodedData = nTrackDecode(data, mode)
        return String(encodedData, charset("utf-8"))
    }
}
