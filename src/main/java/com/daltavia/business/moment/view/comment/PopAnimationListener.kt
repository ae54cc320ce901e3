/*
 * Callback told when a pop view's fade-out finishes, passing that view.
 */
package com.daltavia.business.moment.view.comment

interface PopAnimationListener {

    fun onPopEnd(view : DynamicPopAnimationView)

}
