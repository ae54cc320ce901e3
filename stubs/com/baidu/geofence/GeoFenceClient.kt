// Stand-in for the Baidu geofence SDK's GeoFenceClient (the SDK is not on Maven Central). With no
// Baidu location service to reach, adding a fence makes none: the listener hears error 9 (no
// connection) and no fence broadcast is ever sent.
package com.baidu.geofence

import android.content.Context

class GeoFenceClient(private val context: Context) {
    private var listener: GeoFenceListener? = null
    private var activateAction = 0
    private var pendingAction: String? = null

    fun setActivateAction(action: Int) {
        activateAction = action
    }

    fun setGeoFenceListener(listener: GeoFenceListener?) {
        this.listener = listener
    }

    /** The broadcast action fence events would be sent with. */
    fun createPendingIntent(action: String?) {
        pendingAction = action
    }

    fun addGeoFence(keyword: String?, customId: String?) {
        listener?.onGeoFenceCreateFinished(mutableListOf(), ERROR_CODE_FAILURE_CONNECTION, customId)
    }

    fun removeGeoFence() {
        listener = null
        pendingAction = null
    }

    companion object {
        const val ERROR_CODE_FAILURE_CONNECTION = 9
    }
}
