/*
 * Checks whether the app is exempt from battery optimization and opens the system prompt that asks
 * the user to grant the exemption. Both methods act only on API 23 (M) and above.
 */
package com.cydanix

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import app.log6.LogFacade

object BatteryOptimizationHelper {
    /**
     * 6.0及以上判断是否已加入电池优化白名单
     */
    fun isBatteryOptimizationIgnored(context: Context?): Boolean {
        // Below API 23 the check returns true. On newer systems, a null context or a missing
        // PowerManager gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val packages = context?.packageName
            val pm: PowerManager? = context?.getSystemService(Context.POWER_SERVICE) as? PowerManager
            if (pm != null) {
                return pm.isIgnoringBatteryOptimizations(packages)
            }
            return false
        }
        return true
    }
    fun requestIgnoreBatteryOptimizations(context: Context?) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                intent.setData(Uri.parse("package:" + context?.getPackageName()))
                // An Activity starts the prompt with startActivityForResult and request code
                // 12312. Any other non-null context uses plain startActivity, and a null context
                // starts nothing.
                if (context is Activity) {
                    (context as Activity?)?.startActivityForResult(intent, 12312)
                } else if (context != null) {
                    context?.startActivity(intent)
                }
                // This logs success even when nothing was started because the context was null.
                LogFacade.info("requestIgnoreBatteryOptimizations", "success")
            }
        } catch (e: java.lang.Exception) {
            // Exceptions from building or starting the intent are logged here and never reach the
            // caller.
            e.printStackTrace()
            LogFacade.info("requestIgnoreBatteryOptimizations", "error:$e")
        }
    }
}
