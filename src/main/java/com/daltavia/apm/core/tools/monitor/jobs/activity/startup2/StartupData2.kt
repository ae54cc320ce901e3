package com.daltavia.apm.core.tools.monitor.jobs.activity.startup2

import com.daltavia.apm.core.tools.monitor.base.BaseData

/**
 * One app start: its type, the first activity shown, the activity stack, the cost to the first
 * screen and the phases of the start as offsets in milliseconds from the process start.
 */
class StartupData2 : BaseData() {
    var start_type: String? = null
    var firstShownActivity: String? = null
    var stack: String? = null
    var cost: Long = 0
    var functionMap: Map<String, Long> = emptyMap()
    var applicationStartAt: Long = 0
    var applicationOnCreateStartAt: Long = 0
    var applicationOnCreateEndAt: Long = 0
    var applicationEndAt: Long = 0
    var launchActivityStartAt: Long = 0
    var launchActivityRenderStartAt: Long = 0
    var firstScreenAt: Long = 0
}
