/*
 * Pushes the fragment's current mMoment into mMomentHeadType, and does nothing while that is null.
 */
package com.daltavia.business.moment.ui.fragment

internal class MomentCommentFragmentHeadRefresher(private val fragment: MomentCommentFragment) :
    kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        fragment.mMomentHeadType?.setData(fragment.mMoment)
    }
}
