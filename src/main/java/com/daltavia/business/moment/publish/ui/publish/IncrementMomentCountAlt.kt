/*
 * A member update that adds one to moment_count when passed to saveMember.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.cydanix.core.common.data.member.Member

object IncrementMomentCountAlt : (Member) -> Unit {
    override fun invoke(saveMember: Member) {
        saveMember.moment_count++
    }
}
