/*
 * Service that returns a PtBinder wrapping itself from each onBind call, and returns START_STICKY
 * so the system recreates it after its process is killed.
 */
package com.daltavia.rs.pl

import sdk.rs.core.RsCore
import sdk.rs.core.binder.PtBinder

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Process

class PtService : Service() {

    val TAG = PtService::class.java.simpleName

    override fun onBind(intent: Intent?): IBinder? {
        val logger = RsCore.logger
        return PtBinder(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        val logger = RsCore.logger
        // Ends the whole hosting process, so anything else running in it stops too.
        Process.killProcess(Process.myPid())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val logger = RsCore.logger
        return START_STICKY
    }
}
