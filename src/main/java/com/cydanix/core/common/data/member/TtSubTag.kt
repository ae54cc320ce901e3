package com.cydanix.core.common.data.member

/** A tag inside a tag group of the tt card. */
class TtSubTag {
    var tag_id: Int? = null
    var name: String? = null
    var selected: Boolean = false
}
