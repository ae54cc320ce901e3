package com.daltavia.apm.core.tools.base.utils

import app.crash.ApmConfig2 as ApmConfig
import com.lib.apm.core.ApmLoggerFactory

internal object ApmLogger {

    /**
     * d also writes at info level. All three log only while ApmConfig.enableTraceLog is true.
     */
    fun d(tag: String, msg: String) {
        if (ApmConfig.enableTraceLog)
            ApmLoggerFactory.create().i(tag, msg)
    }

    fun i(tag: String, msg: String) {
        if (ApmConfig.enableTraceLog)
            ApmLoggerFactory.create().i(tag, msg)
    }

    fun e(tag: String, msg: String) {
        if (ApmConfig.enableTraceLog)
            ApmLoggerFactory.create().e(tag, msg)
    }
}
