/*
 * Bumps the given member's moment_count by one, changing that object in place.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.cydanix.core.common.data.member.Member

internal object IncrementMomentCountAction : (Member) -> Unit {
    override fun invoke(saveMember: Member) {
        saveMember.moment_count++
    }
}
