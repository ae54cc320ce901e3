// Stand-in for the Baidu geofence SDK's GeoFenceListener (the SDK is not on Maven Central).
package com.baidu.geofence

interface GeoFenceListener {
    /** The fences made for [customId]; [errorCode] 7 is success. */
    fun onGeoFenceCreateFinished(geoFenceList: MutableList<GeoFence>?, errorCode: Int, customId: String?)
}
