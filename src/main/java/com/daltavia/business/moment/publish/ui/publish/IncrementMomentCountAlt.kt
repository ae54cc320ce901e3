package com.daltavia.business.moment.publish.ui.publish

import com.cydanix.core.common.data.member.Member

/**
 * Used by the photo/text success path; the video path uses IncrementMomentCount.
 */
object IncrementMomentCountAlt : kotlin.jvm.functions.Function1<com.cydanix.core.common.data.member.Member, kotlin.Unit> {
    override fun invoke(saveMember: Member) {
        saveMember.moment_count++
    }
}
