/*
 * A callback that ignores the received string list and calls getSingleTimeAddress on the mood
 * fragment.
 */
package com.daltavia.business.moment.publish.ui.publish

class SingleTimeAddressCallback(private val fragment: PublishMoodFragment) : Function1<List<String>, Unit> {
    override fun invoke(it: List<String>) {
        fragment.getSingleTimeAddress()
    }
}
