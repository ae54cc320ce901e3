package com.daltavia.business.moment.tourist.ui.adapter

import com.cydanix.core.common.data.member.Member

/**
 * Decrements the saved member's moment count.
 */
internal object DecrementMemberMomentCount : (Member) -> Unit {
    override fun invoke(member: Member) {
        // Passed to saveMember, so the decrement applies to the stored member.
        member.moment_count--
    }
}
