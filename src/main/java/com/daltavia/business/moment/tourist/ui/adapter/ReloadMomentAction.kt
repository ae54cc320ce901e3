package com.daltavia.business.moment.tourist.ui.adapter

/**
 * Calls [TouristMomentType.reloadMoment] for the given item.
 */
internal class ReloadMomentAction(
    private val momentType: TouristMomentType,
) : () -> Unit {
    override fun invoke() {
        // Wraps the static call so it can be passed as a no-argument callback.
        TouristMomentType.reloadMoment(momentType)
    }
}
