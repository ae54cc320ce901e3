package com.daltavia.apm.core.tools.monitor.jobs.activity.render

import com.daltavia.apm.core.tools.monitor.base.BaseData

/**
 * One activity's first render: its name, load and render costs in milliseconds, and whether it
 * was the first screen shown.
 */
class RenderData : BaseData() {
    var activityName: String? = null
    var loadCost: Long = 0
    var renderCost: Long = 0
    var isFirstRender: Boolean = false
}
