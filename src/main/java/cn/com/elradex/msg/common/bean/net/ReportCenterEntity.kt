/*
 * Holds a tree of report choices, where each ReportData may nest more ReportData in subs and
 * carries an isChecked flag that starts false.
 */
package cn.com.elradex.msg.common.bean.net

import com.daltavia.core.common.bean.BaseBean
class ReportCenterEntity : BaseBean() {
    var list: ArrayList<ReportData>? = null

    class ReportData : BaseBean() {
        var cid: String? = null
        var isChecked: Boolean = false
        var subs: ArrayList<ReportData>? = null
        var title: String? = null
    }
}
