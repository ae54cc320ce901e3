/*
 * Maintains a geofence around a named location with GeoFenceClient and forwards each fence
 * broadcast to the callbacks held by LocationServiceBinder. The first onBind or onStartCommand
 * supplies the location, falling back to DEFAULT_LOCATION, and calls initialize, which builds the
 * fence once. registerGeoFenceReceiver registers geoFenceReceiver for GEO_BROADCAST_ACTION, points
 * the client's pending intent at that action and adds the fence. When a broadcast carries status
 * 16, the receiver replaces geoFenceLocation with the current province and rebuilds everything.
 * removeGeoFence tears down receiver and client and runs on destroy.
 */
package com.daltavia.base.location.service

import app.base.kit.location.service.LocationServiceBinder
import app.base.kit.location.util.createLocationModel
import app.log6.LogUtil as DebugLog
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder

import com.baidu.geofence.GeoFence
import com.baidu.geofence.GeoFenceClient
import com.baidu.geofence.GeoFenceListener

class LocationDaemonService : Service() {

    /**
     * Location passed to addGeoFence: set by initialize, then replaced by the current province
     * whenever a broadcast has status 16.
     */
    private var geoFenceLocation: String? = null
    private val logTag = "LocationService"
    private val binder = LocationServiceBinder()
    /**
     * Created lazily in registerGeoFenceReceiver and set to null by removeGeoFence, so a rebuild
     * after a removal gets a new client.
     */
    private var geoFenceClient: GeoFenceClient? = null
    /**
     * Lets a rebuild unregister the old receiver first; removeGeoFence clears it only when
     * unregisterReceiver succeeds.
     */
    private var receiverRegistered = false
    /**
     * Set once registerGeoFenceReceiver returns and never reset, not even by removeGeoFence, so
     * later start or bind requests do not rebuild the fence.
     */
    private var initialized = false


    /**
     * Rebuilds the fence. It configures a client whose listener only logs the creation result,
     * then registers the receiver before creating the pending intent and adding the fence. A fence
     * broadcast sent after creation therefore already finds a receiver.
     */
    private fun registerGeoFenceReceiver() {
        DebugLog.d(logTag, "registerGeoFenceReceiver()")

        // Release the previous receiver and client before building the new fence
        if (receiverRegistered) {
            removeGeoFence()
        }

        // This is normally null here, because removeGeoFence nulls the client during any rebuild.
        if (geoFenceClient == null) {
            geoFenceClient = GeoFenceClient(this)
        }
        geoFenceClient?.setActivateAction(2)
        // The listener changes no state; a failed creation is logged and not retried.
        geoFenceClient?.setGeoFenceListener(object : GeoFenceListener {
            override fun onGeoFenceCreateFinished(
                geoFenceList: MutableList<GeoFence>?,
                errorCode: Int,
                customId: String?
            ) {
                DebugLog.d(
                    logTag, "registerGeoFenceReceiver :: "
                            + "onGeoFenceCreateFinished :: "
                            + "geoFenceList = ${geoFenceList?.size}, "
                            + "errorCode = $errorCode, "
                            + "customId = $customId"
                )

                // Code 7 is logged as success. Every other code is logged as an error with the
                // name from the table below; 13 and any unlisted code fall to the else text.
                if (errorCode == 7) {
                    DebugLog.i(
                        logTag,
                        "registerGeoFenceReceiver :: onGeoFenceCreateFinished : add fence success"
                    )
                } else {
                    val errorDetail = when (errorCode) {
                        8 -> {
                            "ERROR_CODE_INVALID_PARAMETER"
                        }
                        9 -> {
                            "ERROR_CODE_FAILURE_CONNECTION"
                        }
                        10 -> {
                            "ERROR_CODE_FAILURE_PARSER"
                        }
                        11 -> {
                            "ERROR_CODE_FAILURE_AUTH"
                        }
                        12 -> {
                            "UNKNOWN"
                        }
                        14 -> {
                            "ERROR_CODE_EXISTS"
                        }
                        else -> "Failed to get error detail"
                    }
                    DebugLog.e(
                        logTag, "registerGeoFenceReceiver :: "
                                + "onGeoFenceCreateFinished : "
                                + "errorDetail = $errorDetail"
                    )
                }
            }
        })

        val action = GEO_BROADCAST_ACTION
        DebugLog.i(logTag, "registerGeoFenceReceiver :: register broadcast receiver $action")
        // From API 33 (TIRAMISU) the receiver is registered with RECEIVER_NOT_EXPORTED, so only
        // broadcasts from this app reach it. Older versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(geoFenceReceiver, IntentFilter(action), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(geoFenceReceiver, IntentFilter(action))
        }
        // Set before the fence is added, so a rebuild started from the receiver always unregisters
        // first.
        receiverRegistered = true

        geoFenceClient?.createPendingIntent(action)
        // geoFenceLocation may already be a province taken from an earlier broadcast. The custom
        // id is 1001 on every call.
        geoFenceClient?.addGeoFence(geoFenceLocation, "1001")
        DebugLog.i(logTag, "registerGeoFenceReceiver :: create fence for $geoFenceLocation")
    }

    /**
     * Ignores foreign actions and needs both a GeoFence parcel and its currentLocation. It may
     * rebuild the fence for the province, then notifies the callbacks.
     */
    private val geoFenceReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            DebugLog.d(logTag, "mGeoFenceReceiver(intent = $intent)")

            if (intent == null || GEO_BROADCAST_ACTION != intent.action) {
                DebugLog.e(logTag, "mGeoFenceReceiver :: intent is null")
                return
            }

            // With no extras nothing happens. return@let leaves only this block, so a missing
            // fence or location never reaches the callbacks.
            intent.extras?.let { bundle ->
                val status = bundle.getInt("3")
                val customId = bundle.getString("1")
                val fenceId = bundle.getString("2")

                DebugLog.d(
                    logTag, "mGeoFenceReceiver :: "
                            + "BroadcastReceiver -> onReceive :: "
                            + "status = $status, fenceId = $customId, customId = $fenceId"
                )

                // A missing parcel gives null and ends handling at the check below.
                val geoFence = bundle.getParcelable("5") as GeoFence?
                if (geoFence == null) {
                    DebugLog.e(logTag, "mGeoFenceReceiver :: geoFence is null")
                    return@let
                }
                DebugLog.i(logTag, "mGeoFenceReceiver :: handling fence change")

                val currLocation = geoFence.currentLocation
                val addStr =
                    if (currLocation != null)
                        "${currLocation.province}, ${currLocation.city}, ${currLocation.district}, ${currLocation.street}"
                    else null

                DebugLog.d(
                    logTag, "mGeoFenceReceiver :: "
                            + "isIn = ${geoFence.isIn}, isOut = ${geoFence.isOut}, "
                            + "gps = (${currLocation?.latitude}, ${currLocation?.longitude}), "
                            + "addStr = $addStr"
                )
                if (currLocation == null) {
                    DebugLog.e(logTag, "mGeoFenceReceiver :: currLocation is null")
                    return@let
                }

                DebugLog.i(logTag, "mGeoFenceReceiver :: resetting fence")
                // Example: the fence starts at DEFAULT_LOCATION; a status-16 broadcast moves it to
                // currLocation.province. registerGeoFenceReceiver then unregisters and
                // re-registers this same receiver while it is still inside onReceive.
                if (16 == status) {
                    geoFenceLocation = currLocation.province
                    registerGeoFenceReceiver()
                    DebugLog.i(
                        logTag,
                        "mGeoFenceReceiver :: updating Province Fence : $geoFenceLocation"
                    )
                }

                // Runs after any rebuild. Null entries are skipped by the safe call, and each
                // callback gets the same status plus a model built from currLocation.
                for (callback in binder.callbacks) {
                    callback?.invoke(status, createLocationModel(currLocation))
                }

            }
        }
    }


    /**
     * Unregisters first, then removes the fences and drops the client. If unregisterReceiver
     * throws, receiverRegistered keeps its value, but the client is still removed and nulled.
     */
    private fun removeGeoFence() {
        DebugLog.d(logTag, "removeGeoFence()")

        try {
            unregisterReceiver(geoFenceReceiver)
            receiverRegistered = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        geoFenceClient?.removeGeoFence()
        geoFenceClient = null
    }

    /**
     * Only the first call takes effect; the location passed by any later call is ignored.
     */
    private fun initialize(geoFenceLocation: String?) {
        DebugLog.d(logTag, "initialize()")

        if (initialized) {
            DebugLog.i(logTag, "initialize :: already initialized")
        } else {
            this.geoFenceLocation = geoFenceLocation
            DebugLog.i(logTag, "initialize :: geoFenceLocation = $geoFenceLocation")

            registerGeoFenceReceiver()
            initialized = true
        }
    }


    override fun onBind(intent: Intent?): IBinder? {
        DebugLog.d(logTag, "onBind()")

        // Each bind empties the callback list before returning the same binder, so callbacks added
        // through earlier binds are dropped.
        binder.callbacks.clear()
        // A null intent or missing extra falls back to DEFAULT_LOCATION.
        val location = intent?.getStringExtra(EXTRA_LOCATION_KEY) ?: DEFAULT_LOCATION
        initialize(location)

        return binder
    }

    override fun onDestroy() {
        DebugLog.d(logTag, "onDestroy()")

        super.onDestroy()
        // Releases the receiver and fences; initialized stays true.
        removeGeoFence()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        DebugLog.d(logTag, "onStartCommand()")

        val location = intent?.getStringExtra(EXTRA_LOCATION_KEY) ?: DEFAULT_LOCATION
        initialize(location)

        // If the process is killed, the system does not recreate the service until a new start
        // request arrives.
        return START_NOT_STICKY
    }


    companion object {
        /**
         * Used both for the receiver's filter and the client's pending intent, so the two must
         * stay identical.
         */
        const val GEO_BROADCAST_ACTION = "com.daltavia.baidumap.geobroadcast"
        const val EXTRA_LOCATION_KEY = "current_geo_location"
        const val DEFAULT_LOCATION = "北京市"
    }
}
