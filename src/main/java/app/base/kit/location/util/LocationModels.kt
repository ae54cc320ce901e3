/*
 * Copies a Baidu location's address parts and coordinates into a new LocationModel.
 */
package app.base.kit.location.util

import com.baidu.location.BDLocation
import com.daltavia.base.location.model.LocationModel

/** The app's location model of a Baidu location. */
fun createLocationModel(location: BDLocation): LocationModel = LocationModel().apply {
    province = location.province
    city = location.city
    district = location.district
    street = location.street
    // Coordinates are copied without any conversion.
    latitude = location.latitude
    longitude = location.longitude
}
