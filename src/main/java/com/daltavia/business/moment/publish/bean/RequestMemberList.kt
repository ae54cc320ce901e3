/*
 * Wraps a mutable ArrayList of MemberData entries. Each entry couples a nullable Member with a
 * time that is kept as a string rather than parsed.
 */
package com.daltavia.business.moment.publish.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

class RequestMemberList : BaseBean() {
    var member_list: ArrayList<MemberData>? = null

    class MemberData : BaseBean() {
        var member: Member? = null
        var time: String? = null
    }
}
