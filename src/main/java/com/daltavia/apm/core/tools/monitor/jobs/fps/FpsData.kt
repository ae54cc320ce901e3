package com.daltavia.apm.core.tools.monitor.jobs.fps

import com.daltavia.apm.core.tools.monitor.base.BaseData

/** One low frame-rate window: the frames per second over its duration and the screen shown. */
class FpsData : BaseData() {
    var fps: Int = 0
    var duration: Long = 0
    var stackInfo: String? = null
    var currentActivityName: String? = null
    var currentFragmentName: String? = null
}
