/*
 * Holds a geographic position, with latitude and longitude defaulting to 0.0, plus optional
 * address parts and a list of LocationPoi entries, all as mutable properties. Its Parcelable form
 * exchanges a single int, so an instance recreated by CREATOR carries only the default values.
 */
package com.daltavia.base.location.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class LocationModel : Parcelable {
    var province: String? = null
    var latitude = 0.0
    var longitude = 0.0
    var country: String? = null
    var city: String? = null
    var district: String? = null
    var street: String? = null
    /**
     * Nullable, yet starts as an empty list rather than null.
     */
    var poiList: List<LocationPoi>? = emptyList()
    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is written; the properties are not parcelled.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun toString(): String {
        return "LocationModel(province=$province,latitude=$latitude,longitude=$longitude,country=$country,city=$city,district=$district,street=$street,poiList=$poiList)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationModel> = object : Parcelable.Creator<LocationModel> {
            override fun createFromParcel(parcel: Parcel): LocationModel {
                // Consumes the int written by writeToParcel, so the parcel's position moves past
                // this object.
                parcel.readInt()
                return LocationModel()
            }

            override fun newArray(size: Int): Array<LocationModel?> {
                return arrayOfNulls<LocationModel>(size)
            }
        }
    }
}
