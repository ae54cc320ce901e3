/*
 * Closes a Closeable and reports any close failure through LogHolder, under the given tag or
 * "IOUtils", instead of throwing.
 */
package app.util7

import app.resources3.LogHolder
import java.io.Closeable

object IOUtils {

    @JvmStatic
    fun closeQuietly(closeable: Closeable?, tag: String? = null, msg: String? = null) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (exp: Exception) {
                LogHolder.logger.reportException(tag ?: "IOUtils", exp, "$msg closeQuiet error", false)
            }
        }
    }
}
