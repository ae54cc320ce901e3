/*
 * A location counts as unresolved only when its province is nullish and both coordinates are
 * exactly 0.0.
 */
package app.location2

import app.common.util.isNullish
import com.daltavia.base.location.model.LocationModel

fun checkUnresolvedLocation(model: LocationModel): Boolean = model.isUnresolvedLocation()

fun LocationModel.isUnresolvedLocation(): Boolean =
    province.isNullish() && latitude == 0.0 && longitude == 0.0
