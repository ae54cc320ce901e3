/*
 * Holds a nullable text value paired with an integer position.
 */
package com.cydanix.member.ttcard.bean

import com.daltavia.core.common.bean.BaseBean

class ItemSelectedData: BaseBean() {
    var content: String? = null
    var position = 0
}
