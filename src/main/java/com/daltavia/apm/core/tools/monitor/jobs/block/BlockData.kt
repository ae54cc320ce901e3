package com.daltavia.apm.core.tools.monitor.jobs.block

import com.daltavia.apm.core.tools.monitor.base.BaseData

/**
 * One main-thread block or ANR: how long the main thread was stuck, how often and how far apart
 * it was checked, the main thread's stack and the screen shown then.
 */
class BlockData : BaseData() {
    var blockCost: Long = 0
    var checkTimes: Int = 0
    var checkInterval: Long = 0
    var msgId: String? = null
    var reason: String? = null
    var anrInfo: String? = null
    var stackInfo: String? = null
    var currentActivityName: String? = null
    var currentFragmentName: String? = null
}
