/*
 * Implements BaseCipher's encode and decode by passing the input's UTF-8 bytes to native methods,
 * along with the key type and padding fixed at construction, then reading the result back as
 * UTF-8. Padding defaults to RSA_NO_PADDING. No exception is caught here, so native failures reach
 * the caller.
 */
package com.daltavia.rs.codec

import sdk.rs.core.codec.BaseCipher

import androidx.annotation.Keep

@Keep
class RSACipher(private val keyType: Int, private val padding: Int = RSA_NO_PADDING) : BaseCipher() {

    companion object {
        const val KEY_PUB = 0
        const val KEY_PRI = 1

        const val RSA_PKCS1_PADDING = 1
        const val RSA_NO_PADDING = 3
        const val RSA_PKCS1_OAEP_PADDING = 4
    }

    private external fun nEncode(bytes: ByteArray, keyType: Int, padding: Int): ByteArray
    private external fun nDecode(bytes: ByteArray, keyType: Int, padding: Int): ByteArray

    override fun encode(source: String): String {
        val data = source.toByteArray(charset("utf-8"))
        val encodedData = nEncode(data, keyType, padding)
        return String(encodedData, charset("utf-8"))
    }

    override fun decode(source: String): String {
        val data = source.toByteArray(charset("utf-8"))
        val decodedData = nDecode(data, keyType, padding)
        return String(decodedData, charset("utf-8"))
    }
}
