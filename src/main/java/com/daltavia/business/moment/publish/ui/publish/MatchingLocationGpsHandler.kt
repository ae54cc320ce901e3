/*
 * Adapts a callback with no arguments into the fragment's GPS location matching.
 */
package com.daltavia.business.moment.publish.ui.publish

class MatchingLocationGpsHandler(private val fragment: PublicStickersFragment) : () -> Unit {
    override fun invoke() {
        fragment.matchingLocationWithGPS()
    }
}
