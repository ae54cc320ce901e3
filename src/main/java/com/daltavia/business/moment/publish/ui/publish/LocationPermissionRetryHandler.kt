/*
 * Retries the location lookup by asking the fragment for a one-off address. The permission list it
 * receives is ignored.
 */
package com.daltavia.business.moment.publish.ui.publish

class LocationPermissionRetryHandler(private val fragment: PublicStickersFragment) :
    (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
        retryLocationPermission(it)
    }

    fun retryLocationPermission(it: List<String>) {
        fragment.getSingleTimeAddress()
    }
}
