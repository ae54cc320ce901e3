/*
 * Report payload: reported_member_id, reason text and report_type, which defaults to 0.
 */
package cn.com.elradex.msg.common.bean.net

import com.daltavia.core.common.bean.BaseBean
class Report : BaseBean() {
    var reason: String? = null
    var report_type: Int = 0
    var reported_member_id: String? = null
}
