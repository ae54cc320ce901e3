package com.daltavia.business.moment.tourist.ui.adapter

/**
 * Error callback of the delete request; resets the loading state.
 */
internal class RefreshOnError(
    private val momentType: TouristMomentType,
) : (Any, Throwable?) -> Unit {
    override fun invoke(call: Any, t: Throwable?) {
        val type = momentType
        // The throwable is ignored; only the loading state is set.
        type.isDeletable = true
    }
}
