package com.cydanix.core.common.data.member

/** A tt card: a tag type, the chosen tags and a saying. */
class TtCardBean {
    var id: String? = null
    var tag_type_id: Int? = null
    var saying: String? = null
    var tags: ArrayList<TtSubTag>? = null
}
