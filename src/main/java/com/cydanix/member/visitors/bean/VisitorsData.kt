/*
 * Carries a nullable list of LikedMeMember entries as a single response bean.
 */
package com.cydanix.member.visitors.bean

import com.daltavia.core.common.bean.BaseBean

class VisitorsData : BaseBean() {
    var user_list: List<LikedMeMember>? = null
}
