/*
 * Mutable holder for one emoticon record. Text fields start null and numeric fields start at zero.
 */
package com.daltavia.business.moment.publish.ui.publish.bean

import com.daltavia.core.common.bean.BaseBean

class EmoticonBean : BaseBean() {
    var id: String? = null
    var name: String? = null
    var link: String? = null
    var rank: Int = 0
    var status: String? = null
    var level: Int = 0
}
