/*
 * Mutable holder for one status entry. String fields start null, level and rank start at zero, and
 * isCheck starts false.
 */
package com.daltavia.business.moment.publish.ui.publish.bean

import com.daltavia.core.common.bean.BaseBean

class StatusBean : BaseBean() {
    var name: String? = null
    var id: String? = null
    var icon: String? = null
    var color: String? = null
    var parent_id: String? = null
    var level: Int = 0
    var rank: Int = 0
    var isCheck: Boolean = false
}
