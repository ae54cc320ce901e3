// Stand-in for the Baidu geofence SDK's GeoFenceClient (the SDK is not on Maven Central). With no
// Baidu location service to reach, adding a fence makes none: the listener hears error 9 (no
// connection) and no fence broadcast is ever sent.
package com.baidu.geofence

import android.content.Context

class GeoFenceClient(private val context: Context) {
    private var listener: GeoFenceListener? = null

    /** Which fence events would be sent; with no fence made there are none to choose. */
    fun setActivateAction(action: Int) {
    }

    fun setGeoFenceListener(listener: GeoFenceListener?) {
        this.listener = listener
    }

    /** The broadcast action fence events would be sent with; none is ever sent. */
    fun createPendingIntent(action: String?) {
    }

    fun addGeoFence(keyword: String?, customId: String?) {
        listener?.onGeoFenceCreateFinished(mutableListOf(), ERROR_CODE_FAILURE_CONNECTION, customId)
    }

    fun removeGeoFence() {
        listener = null
    }

    companion object {
        const val ERROR_CODE_FAILURE_CONNECTION = 9
    }
}
