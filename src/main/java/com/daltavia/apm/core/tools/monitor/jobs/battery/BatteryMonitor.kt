/*
 * Registers, on start, a receiver for the battery-changed broadcast and logs each delivery as a
 * /base/apm/battery event through ApmSdk.storage, with level and temperature as strings.
 */
package com.daltavia.apm.core.tools.monitor.jobs.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.apm.ApmSdk
import com.daltavia.apm.core.tools.monitor.base.BaseMonitor

/**
 * Follows the battery level and temperature and hands each change to the APM analytics as a
 * battery event.
 */
class BatteryMonitor : BaseMonitor() {

    override fun onStart() {
        // Without an app context nothing registers, and since start() has already set isStarted,
        // later calls will not try again.
        val context = ApmSdk.appContext ?: return
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent ?: return
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                // Level 45 of scale 50 logs 90; a scale of 0 or less logs the raw level.
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                // The extra is in tenths of a degree: 315 logs 31.5.
                val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
                ApmSdk.storage.logEvent(
                    "/base/apm/battery",
                    mapOf(
                        "level" to (if (scale > 0) level * 100 / scale else level).toString(),
                        "temperature" to (temperature / 10f).toString(),
                    )
                )
            }
        }, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }
}
