package com.daltavia.core.wss.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Body of the burying-point log upload.
 */
class WssReportLogBody : BaseBean() {
    var memberId: String? = null
    var op: String? = null
    var type: String? = null
    var data: WssReportData? = null
}
