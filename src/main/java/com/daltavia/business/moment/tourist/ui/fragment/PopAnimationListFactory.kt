/*
 * Singleton function object that returns a new, empty DynamicPopAnimationView list on every call.
 */
package com.daltavia.business.moment.tourist.ui.fragment

import com.daltavia.business.moment.view.comment.DynamicPopAnimationView

object PopAnimationListFactory : () -> ArrayList<DynamicPopAnimationView> {
    override fun invoke(): ArrayList<DynamicPopAnimationView> {
        return ArrayList()
    }
}
