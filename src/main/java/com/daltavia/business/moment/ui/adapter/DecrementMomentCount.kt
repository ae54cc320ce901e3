/*
 * Member update step that lowers moment_count by one, used after a moment is hidden.
 */
package com.daltavia.business.moment.ui.adapter

import com.cydanix.core.common.data.member.Member

object DecrementMomentCount : Function1<Member, Unit> {

    override fun invoke(saveMember: Member) {
        saveMember.moment_count--
    }
}
