/*
 * Plays the bottom heart SVGA animation on the fragment's effect view each time it is invoked.
 */
package com.cydanix.dranolor.dranolor_api

internal class BottomHeartEffect(
    private val fragment: PublicLiveFragment,
) : () -> Unit {

    override fun invoke() {
        showBottomHeart()
    }

    private fun showBottomHeart() {
        // Nothing plays if the binding or its image view is null.
        fragment.mBinding?.svgaImageView?.showEffect("three_person_room_bottom_heart.svga", null)
    }
}
