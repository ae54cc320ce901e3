/*
 * Mutable request bean carrying a saying, subset ids and a tag type id.
 */
package com.cydanix.member.ttcard.bean

import com.daltavia.core.common.bean.BaseBean

class TtCardRequestBody : BaseBean() {
    var saying: String? = null
    var subset_ids: List<Int>? = null
    var tag_type_id: Int = 0
}
