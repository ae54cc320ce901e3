package com.cydanix.core.common.data.member

/** A tag of the tt card: a tag inside a tag group, or (in a card's tags) a group with its subsets. */
class TtSubTag {
    var tag_id: Int? = null
    var name: String? = null
    var tag_name: String? = null
    var subsets: ArrayList<TtSubTag>? = null
    var selected: Boolean = false
}
