/*
 * Reads the OAID synchronously inside init and calls back at once. A null or empty OAID gives
 * status 0 with "oaid unavailable"; code is always 0 and scene "init".
 */
package app.device

import android.content.Context
import com.daltavia.base.common.utils.DeviceUtil

/**
 * 设备标识：隐私同意后读取 OAID，结果交给回调
 * (oaid, status, code, msg, cert, scene)。status 1 表示取到了。
 */
object DeviceIdManager {

    @JvmStatic
    fun init(
        context: Context,
        callback: (String?, Int, Int, String?, String, String) -> Unit,
    ) {
        val oaid = DeviceUtil.getOaid()
        val ok = !oaid.isNullOrEmpty()
        callback(oaid, if (ok) 1 else 0, 0, if (ok) null else "oaid unavailable", "", "init")
    }
}
