/*
 * Android service whose bind call returns a plain Binder that has no methods of its own. Its
 * nested singleton observer receives IM StatusCode events and passes each one to notifyStatus.
 */
package com.daltavia.core.im

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode

/**
 * function : IM 进程保活
 */
class ImDaemonService : Service() {

    override fun onBind(intent: Intent): IBinder? {
        return Binder()
    }

    object StatusObserver : Observer<StatusCode> {
        override fun onEvent(statusCode: StatusCode) {
            notifyStatus(statusCode)
        }

        fun notifyStatus(status: StatusCode) {
            TODO("Notify IM Status")
        }
    }
}
