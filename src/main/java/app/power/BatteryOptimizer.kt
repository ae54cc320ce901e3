/*
 * Reports whether Android exempts this app's package from battery optimization, using PowerManager
 * when the platform supports the check.
 */
package app.power

import android.content.Context
import android.os.Build
import android.os.PowerManager

object BatteryOptimizer {

    /**
     * 检查应用是否已忽略电池优化
     */
    fun isIgnoringBatteryOptimizations(context: Context?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val powerManager = context?.getSystemService(Context.POWER_SERVICE) as? PowerManager
            // A null context leaves powerManager null, so the result falls back to false.
            powerManager?.isIgnoringBatteryOptimizations(context?.packageName) ?: false
        } else {
            true
        }
    }

}
