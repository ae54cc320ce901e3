package com.cydanix.core.common.data.report

import com.daltavia.core.common.bean.BaseBean

/**
 * A burying-point log sent to the server (reportBuryingPoint): what happened (op, type), who
 * (memberId), in which room, and its data.
 */
class BuryReportLogBody : BaseBean() {
    var op: String? = null
    var memberId: String? = null
    var type: String? = null
    var data: ReportData? = null
    var room_id: String? = null
    var room_mode: Int? = null
}
