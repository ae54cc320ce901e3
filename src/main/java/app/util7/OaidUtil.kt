/*
 * Exposes the OAID value held in the volatile oaid field through getOaid, starting from an empty
 * string.
 */
package app.util7

import android.content.Context
import app.resources3.LogHolder
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 解析手机OAID
 */
object OaidUtil {
    private val TAG: String = "OaidUtil"

    @Volatile
    private var supportLevel = NOT_CHECKED

    private const val minSdkVersion = 29
    private const val NOT_CHECKED = 1

    @Volatile
    private var oaid = ""
    private var supported = true
    private var cachedCert = ""
    private val initialized = AtomicBoolean(false)
    private val lock = Semaphore(1)

    @JvmStatic
    fun getOaid(): String {
        // Both branches return the same field; supported only decides which verbose log line is
        // written, so callers get the empty string until the field is set.
        if (!supported) {
            LogHolder.logger.v(TAG, "getOaid :: not support current device, oaid = $oaid")
            return oaid
        }
        LogHolder.logger.v(TAG, "getOaid :: oaid = $oaid")
        return oaid
    }

    @JvmStatic
    fun initialize(
        baseContext: Context,
        cert: String,
        callback: ((String, Int, Int, String, String, String) -> Unit)?,
    ) {
    }
}
