package com.cydanix.core.common.data.member

/** A tag group of the tt card with its sub tags. */
class TtFirstTag {
    var tag_id: Int? = null
    var name: String? = null
    var tag_name: String? = null
    var selected: Boolean = false
    var subsets: ArrayList<TtSubTag>? = null
}
