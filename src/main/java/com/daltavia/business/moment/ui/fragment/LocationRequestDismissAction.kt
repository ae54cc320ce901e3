/*
 * Zero-argument action that makes the fragment dismiss its location request view.
 */
package com.daltavia.business.moment.ui.fragment

internal class LocationRequestDismissAction(private val fragment: RecommendFragment) : () -> Unit {

    override fun invoke() {
        fragment.dismissLocationRequestView()
    }
}
