package com.daltavia.business.moment.publish.ui.publish

class SingleTimeAddressCallback(private val fragment: PublishMoodFragment) : Function1<List<String>, Unit> {
    /**
     * The permission list is ignored; every invocation fetches the address.
     */
    override fun invoke(it: List<String>) {
        fragment.getSingleTimeAddress()
    }
}
