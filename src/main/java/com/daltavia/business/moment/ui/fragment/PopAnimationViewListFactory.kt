/*
 * Function object that returns a new, empty ArrayList of DynamicPopAnimationView on every call;
 * INSTANCE holds one shared factory reference.
 */
package com.daltavia.business.moment.ui.fragment

import com.daltavia.business.moment.view.comment.DynamicPopAnimationView

class PopAnimationViewListFactory : () -> ArrayList<DynamicPopAnimationView> {
    companion object {
        val INSTANCE: () -> ArrayList<DynamicPopAnimationView> = PopAnimationViewListFactory()
    }

    /**
     * Each invocation allocates a fresh list, so callers never share list contents.
     */
    override fun invoke(): ArrayList<DynamicPopAnimationView> {
        return arrayListOf()
    }
}
