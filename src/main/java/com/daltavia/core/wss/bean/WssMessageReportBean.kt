package com.daltavia.core.wss.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Delivery time of one message, recorded for the periodic report.
 */
class WssMessageReportBean : BaseBean() {
    var msgType: String? = null
    var sendDuration: Long? = null
    var sendTime: Long? = null
    var receiveTime: Long? = null
    var recordTime: Long? = null
}
