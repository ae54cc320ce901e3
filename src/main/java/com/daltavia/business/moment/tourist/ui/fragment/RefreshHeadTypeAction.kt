/*
 * Pushes the fragment's mMoment into mMomentHeadType; does nothing if mMomentHeadType is null.
 */
package com.daltavia.business.moment.tourist.ui.fragment

class RefreshHeadTypeAction(private val fragment: TouristMomentCommentFragment) : () -> Unit {

    override fun invoke() {
        fragment.mMomentHeadType?.setData(fragment.mMoment)
    }
}
