package com.daltavia.apm.core.tools.monitor.base

import java.util.UUID

/**
 * Base of every APM record: when it was recorded and its own id.
 */
open class BaseData {
    var recordTime: Long = System.currentTimeMillis()
    var uuid: String = UUID.randomUUID().toString()
}
