package com.cydanix.core.common.data.report

import com.daltavia.core.common.bean.BaseBean

/**
 * The data of a speaking report: who spoke, how loud, and when.
 */
class ReportData : BaseBean() {
    var speakerIds: Array<String>? = null
    var volume: Int = 0
    var speakAt: Long = 0L
}
