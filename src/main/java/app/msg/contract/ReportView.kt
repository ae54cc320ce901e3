/*
 * Receives report data, which may be null, and whether a report submission succeeded.
 */
package app.msg.contract

import cn.com.elradex.msg.common.bean.net.ReportCenterEntity

interface ReportView {
    fun notifyReportData(mData: ArrayList<ReportCenterEntity.ReportData>?)
    fun onSubmitReportResult(success: Boolean)
}
