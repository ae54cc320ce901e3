/*
 * Permission-denied handler for the tourist main fragment's location check; it only logs under the
 * fragment's tag and ignores the denied permission list.
 */
package com.cydanix.tourist.home

import app.log6.LogFacade

internal class PermissionDeniedCallback(private val fragment: TouristMainFragment) : (List<String>) -> Unit {
    override fun invoke(p1: List<String>) = onPermissionDenied(p1)

    private fun onPermissionDenied(it: List<String>) {
        LogFacade.info(fragment.TAG, "checkLocation :: request permission : permission denied")
    }

}
