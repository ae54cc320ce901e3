/*
 * A callback that loads fetched POIs into the fragment's two location lists, hides the loading
 * view and may reopen the moment view. With null input, both lists stay as they were, but the last
 * two steps still run.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.daltavia.base.location.model.LocationPoi

class LocationListUpdater(private val locations: List<LocationPoi>?, private val fragment: PublishMomentFragment) : Function0<Unit> {
    override fun invoke() {
        val list = locations
        if (list != null) {
            // Both lists are cleared first, so repeated calls replace entries instead of
            // appending. locationwhere starts with a fixed entry whose id is "1", so three POIs
            // give locationList 3 items and locationwhere 4.
            fragment.locationList.clear()
            fragment.locationwhere.clear()
            fragment.locationwhere.add(
                LocationPoi().apply {
                    id = "1"
                    tags = ""
                    name = ""
                    androidId = ""
                    rank = 1.0
                }
            )
            fragment.locationwhere.addAll(list)
            fragment.locationList.addAll(list)
            fragment.locationAdapter?.notifyDataSetChanged()
        }
        fragment.binding.loadingView.hide()
        if (fragment.locationDialog) {
            fragment.momentView()
        }
    }
}
