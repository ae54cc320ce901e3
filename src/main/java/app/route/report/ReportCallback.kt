package app.route.report

import cn.com.elradex.msg.common.bean.net.ReportCenterEntity

import java.util.ArrayList

/**
 * 举报请求任务回调。
 */
interface ReportCallback {
    /**
     * 举报数据回调。
     */
    fun notifyReportData(data: ArrayList<ReportCenterEntity.ReportData>)

    /**
     * 提交举报结果回调。
     */
    fun onSubmitReportResult(success: Boolean)
}
