/*
 * A stateless function object handed to the session store's updateMember; it changes the given
 * Member in place and has no floor at zero.
 */
package com.daltavia.business.moment.tourist.ui.adapter

import com.cydanix.core.common.data.member.Member

/**
 * 删除自己的动态成功后，动态个数减一
 */
object MomentCountDecrementer : (Member) -> Unit {

    override fun invoke(member: Member) {
        member.moment_count--
    }

}
