/*
 * Callback for granted permissions: it ignores the list and asks the fragment for a single-time
 * address.
 */
package com.daltavia.business.moment.publish.ui.publish

class LocationGrantedHandler(val fragment: NewPublishFragment) : (List<String>) -> Unit {
    override fun invoke(permissions: List<String>) {
        fragment.getSingleTimeAddress()
    }
}
