/*
 * Carries the delivery records inside a WssReportLogBody's data field; the list may be null.
 */
package com.daltavia.core.wss.bean

import com.daltavia.core.common.bean.BaseBean

class WssReportData : BaseBean() {
    var messageRecords: MutableList<WssMessageReportBean>? = null
}
