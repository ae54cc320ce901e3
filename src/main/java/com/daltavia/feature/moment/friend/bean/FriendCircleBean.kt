/*
 * Holds a nullable mutable list of members, left null until assigned.
 */
package com.daltavia.feature.moment.friend.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

class FriendCircleBean : BaseBean() {
    var member_list: ArrayList<Member>? = null
}
