/*
 * Fills a navigation request so that it opens a fresh tourist main fragment flagged as coming from
 * a main tab change, launched as a single instance.
 */
package com.cydanix.tourist.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.dranolor.dialog.LaunchMode
import app.dranolor.dialog.NavigationRequest

internal object NavigateToTouristAction : (NavigationRequest) -> Unit {
    override fun invoke(p1: NavigationRequest) = navigateToTourist(p1)

    private fun navigateToTourist(navigate: NavigationRequest) {
        // A new fragment is built on each invocation.
        navigate.fragment =
            TouristMainFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_from_main_tab_change", true)
                }
            }
        navigate.mode = LaunchMode.SINGLE_INSTANCE
    }
}
