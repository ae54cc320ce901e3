package com.daltavia.apm.core.tools.base.utils

import app.apm.ApmSdk
import app.apm.getApm

internal object ApmLogger {

    /**
     * d also writes at info level. All three log only while ApmSdk.config.enableTraceLog is true.
     */
    fun d(tag: String?, msg: String?) {
        if (ApmSdk.config.enableTraceLog)
            getApm().i(tag ?: "", msg)
    }

    fun i(tag: String?, msg: String?) {
        if (ApmSdk.config.enableTraceLog)
            getApm().i(tag ?: "", msg)
    }

    fun e(tag: String?, msg: String?) {
        if (ApmSdk.config.enableTraceLog)
            getApm().e(tag ?: "", msg)
    }
}
