// Stand-in for the Baidu geofence SDK's GeoFence (the SDK is not on Maven Central): a fence, whether
// the device is in or out of it, and where the device was when that changed.
package com.baidu.geofence

import android.os.Parcel
import android.os.Parcelable
import com.baidu.location.BDLocation

class GeoFence : Parcelable {
    var currentLocation: BDLocation? = null
    var isIn = false
    var isOut = false

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isIn) 1 else 0)
        dest.writeInt(if (isOut) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GeoFence> {
            override fun createFromParcel(source: Parcel) = GeoFence().apply {
                isIn = source.readInt() == 1
                isOut = source.readInt() == 1
            }

            override fun newArray(size: Int) = arrayOfNulls<GeoFence>(size)
        }
    }
}
