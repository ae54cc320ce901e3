/*
 * Mutable holder for one report entry, which can nest further entries of the same type.
 */
package com.cydanix.feature.report.bean

import com.daltavia.core.common.bean.BaseBean

class ReportData : BaseBean() {
    var cid: String? = null
    var title: String? = null
    /**
     * Child entries form a tree, and the field defaults to null rather than an empty list.
     */
    var subs: ArrayList<ReportData>? = null
    var isChecked: Boolean = false
    var tip_desc_title: String? = null
    var tip_desc_content: String? = null
}
