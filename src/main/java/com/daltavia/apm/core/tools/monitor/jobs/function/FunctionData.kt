package com.daltavia.apm.core.tools.monitor.jobs.function

import com.daltavia.apm.core.tools.monitor.base.BaseData

/** One slow function call: its class, name and cost in milliseconds. */
class FunctionData : BaseData() {
    var clsName: String? = null
    var funcName: String? = null
    var cost: Long = 0
}
