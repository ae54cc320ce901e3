package com.cydanix.core.common.data.member

/** The title a member wears, and the list of titles to choose from. */
class MemberTitleData {
    var id: Int? = null
    var decorate: String? = null
    var list: List<MemberTitleItem>? = null
    var title_list: List<MemberTitleItem>? = null
}
