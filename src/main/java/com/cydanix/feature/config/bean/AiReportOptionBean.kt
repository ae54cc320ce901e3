/*
 * One selectable report reason: its text, its selected flag and its type code, all nullable.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** An AI report option (ai_friend_cfg.report_options). */
class AiReportOptionBean : BaseBean() {
    var desc: String? = null
    var selected: Boolean? = null
    var type: Int? = null
}
