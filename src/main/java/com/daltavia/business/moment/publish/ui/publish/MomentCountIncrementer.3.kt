package com.daltavia.business.moment.publish.ui.publish

import com.cydanix.core.common.data.member.Member

/**
 * Passed to saveMember so the stored member's moment count rises by one.
 */
object MomentCountIncrementer : Function1<Member, Unit> {
    override fun invoke(member: Member) {
        member.moment_count++
    }
}
