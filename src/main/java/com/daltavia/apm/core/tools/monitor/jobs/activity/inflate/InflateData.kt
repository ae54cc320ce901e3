package com.daltavia.apm.core.tools.monitor.jobs.activity.inflate

import com.daltavia.apm.core.tools.monitor.base.BaseData

/**
 * One layout inflation of a page: the page, its kind (activity or fragment), how long the inflate
 * took (ms) and whether it was the page's first.
 */
class InflateData : BaseData() {
    var pageName: String? = null
    var pageType: String? = null
    var inflateCost: Long = 0
    var firstInflate: Boolean = false

    val isFirstInflate: Boolean get() = firstInflate
}
