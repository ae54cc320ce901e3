package com.cydanix.core.common.data.member

/** One title a member can wear. */
class MemberTitleItem {
    var id: Int? = null
    var name: String? = null
    var decorate: String? = null
    var source_desc: String? = null
}
