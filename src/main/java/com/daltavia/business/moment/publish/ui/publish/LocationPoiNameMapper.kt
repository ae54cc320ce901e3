/*
 * Maps a POI to its name, or an empty string when name is null.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.daltavia.base.location.model.LocationPoi

internal object LocationPoiNameMapper : (LocationPoi) -> CharSequence {
    override fun invoke(poi: LocationPoi): CharSequence = poi.name ?: ""
}
