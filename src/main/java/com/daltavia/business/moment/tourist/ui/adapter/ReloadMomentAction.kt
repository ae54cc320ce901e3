package com.daltavia.business.moment.tourist.ui.adapter

/**
 * Retries the delete by calling [TouristMomentType.deleteMoment] again for the given item.
 */
internal class ReloadMomentAction(
    private val momentType: TouristMomentType,
) : () -> Unit {
    override fun invoke() {
        // Wraps the static call so it can be passed as a no-argument callback.
        momentType.deleteMoment()
    }
}
