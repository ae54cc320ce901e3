/*
 * Maps a POI to its name, or to an empty string when unnamed, for use with joinToString.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.daltavia.base.location.model.LocationPoi

object PoiAddressExtractor : Function1<LocationPoi, CharSequence> {
    override fun invoke(poi: LocationPoi): CharSequence {
        return poi.name ?: ""
    }
}
