package app.util6

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Utils {

    /**
     * Hashes the string's default-charset bytes with MD5 and returns 32 lowercase hex digits.
     */
    fun md5(plainText: String): String {
        val bytes = try {
            MessageDigest.getInstance("md5")
                .digest(plainText.toByteArray())
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("没有这个md5算法！")
        }

        // BigInteger drops leading zeros. A digest starting with byte 0x0a gives 31 digits, and
        // the loop then prepends one "0".
        var md5Code = BigInteger(1, bytes).toString(16)
        val den = 32 - md5Code.length
        for (i in 0 until den) {
            md5Code = "0$md5Code"
        }

        return md5Code
    }

}
