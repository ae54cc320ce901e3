/*
 * Describes one point of interest with id, name, tags, address, a numeric rank and androidId;
 * LocationModel keeps lists of these. Parcelling follows LocationModel: one int out, a new default
 * instance back.
 */
package com.daltavia.base.location.model

import android.os.Parcel
import android.os.Parcelable

class LocationPoi : Parcelable {
    var id: String? = null
    var name: String? = null
    var tags: String? = null
    var address: String? = null
    var rank = 0.0
    var androidId: String? = null
    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is written; the properties are not parcelled.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun toString(): String {
        // Leaves out address, and prints androidId under the label android.
        return "LocationPoi(id=$id,tags=$tags,name=$name,android=$androidId,rank=$rank)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationPoi> = object : Parcelable.Creator<LocationPoi> {
            override fun createFromParcel(parcel: Parcel): LocationPoi {
                parcel.readInt()
                return LocationPoi()
            }

            override fun newArray(size: Int): Array<LocationPoi?> {
                return arrayOfNulls<LocationPoi>(size)
            }
        }
    }
}
