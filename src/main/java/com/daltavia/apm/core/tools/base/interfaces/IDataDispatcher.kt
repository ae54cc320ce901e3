package com.daltavia.apm.core.tools.base.interfaces

import com.daltavia.apm.core.tools.monitor.base.BaseData

/** Takes each record a monitor produces and hands it on for upload. */
interface IDataDispatcher {
    fun dispatchData(data: BaseData)
}
