/*
 * Logs each broadcast this receiver gets, including the full intent, and does nothing else with
 * the context or intent.
 */
package com.daltavia.base.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.resources3.LogHolder.logger

class InstallReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        logger.i("InstallReceiver", "onReceive :: intent = $intent")
    }
}
