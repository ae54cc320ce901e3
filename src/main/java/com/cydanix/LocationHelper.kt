/*
 * LocationHelper finds one device position and passes it to a caller callback, keeping an
 * encrypted copy of the latest coordinates. request first checks that GPS or network location is
 * enabled, then asks for fine and coarse location permission through PermissionModule. Once
 * permission is granted, it takes the most accurate last known fix from all providers; if there is
 * none, it registers live listeners on each enabled provider. Every fix that is delivered goes
 * through cacheLocation, which updates the encrypted latitude and longitude fields read by the
 * getters. requestLocation wraps request and hands back a LocationModel instead of a raw Location.
 */
package com.cydanix

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import app.common3.AppGlobals
import app.log6.LogFacade
import app.permission.PermissionModule
import app.util7.Crypto
import com.daltavia.base.location.model.LocationModel

object LocationHelper {

    private val TAG = LocationHelper::class.java.simpleName
    /**
     * Update thresholds passed to LocationManager.requestLocationUpdates: minTime in milliseconds
     * and minDistance in metres. They are read only when listeners are registered, so changing
     * them affects later registrations only.
     */
    class LocationConfig {
        var minTime: Long = 1000L
        var minDistance: Float = 1.0f
    }

    /**
     * One shared, mutable instance used by every registration that requestLocationUpdates makes.
     */
    val config  = LocationConfig()

    /**
     * The safe cast gives null when the service is unavailable, and every caller treats null as
     * "provider disabled" or "no location".
     */
    fun getLocationManager(): LocationManager? {
        return AppGlobals.appContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    }

    /**
     * Encrypted text of the most recently cached coordinates. Both stay null until cacheLocation
     * first runs, and each later fix overwrites them.
     */
    private var encryptedLatitude: String? = null
    private var encryptedLongitude: String? = null

    fun getEncryptedLongitude(): String? {
        return encryptedLongitude
    }

    fun getEncryptedLatitude(): String? {
        return encryptedLatitude
    }

    /**
     * Locates the device as request does and hands the position over as a LocationModel (latitude
     * and longitude); null when no position was found.
     */
    fun requestLocation(context: Context, cb: (LocationModel?) -> Unit) {
        // The message string is dropped, and each call request makes to its callback becomes one
        // cb call. Live listener updates can therefore reach cb more than once.
        request(context) { success, location, _ ->
            cb(
                if (success && location != null) {
                    LocationModel().apply {
                        latitude = location.latitude
                        longitude = location.longitude
                    }
                } else {
                    null
                }
            )
        }
    }

    /**
     * Reports through cb with a success flag, an optional Location and a short source tag such as
     * "from_last_know" or "from_changed_gps". The result arrives asynchronously after the
     * permission flow and may arrive more than once.
     */
    fun request(context: Context, cb: (success: Boolean, location: Location?, msg: String) -> Unit) {

        // When neither GPS nor network is enabled, cb is invoked once with no location and this
        // returns.
        if (!isLocationServiceOpen()) {
            LogFacade.info(TAG, "request::location service is not open")
            cb.invoke(false, null, "service_not_open")
            return
        }

        // The trailing lambda configures the permission outcome handlers. Only onGranted goes on
        // to read any location.
        PermissionModule.i.requestPermission(
            context = context,
            permissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ),
        ) {
            onGranted = {
                LogFacade.info(TAG, "request::onGranted")

                val location = getBestLocation()
                if (location == null) {
                    // No provider has a cached fix, so cb is left to the listeners, which call it
                    // when each new fix arrives.
                    requestLocationUpdates(context, cb)
                } else {
                    cacheLocation(location)
                    // A cached fix is cached again and reported once, tagged "from_last_know".
                    cb.invoke(true, location, "from_last_know")
                }
            }
            // On denial cb gets the same message as the cached-fix branch, so only the success
            // flag tells the two cases apart.
            onDenied = {
                LogFacade.info(TAG, "request::onDenied")
                cb.invoke(false, null, "from_last_know")
            }
        }
    }

    /**
     * Returns the most accurate last known location across all providers.
     */
    @SuppressLint("MissingPermission")
    private fun getBestLocation(): Location? {
        if (!isLocationServiceOpen()) {
            return null
        }

        val locationManager = getLocationManager()
        val providers = locationManager?.allProviders
        var bestLocation: Location? = null
        // Every provider the manager knows is queried, including disabled ones. Providers with no
        // stored fix return null and are skipped.
        providers?.forEach { provider ->
            val location = getLocationManager()?.getLastKnownLocation(provider)
            LogFacade.info(
                TAG,
                "getLastKnownLocation::provider=${provider},latitude=${location?.latitude},longitude=${location?.longitude},accuracy=${location?.accuracy},time=${location?.time}"
            )
            if (location != null) {
                if (bestLocation == null) {
                    bestLocation = location
                } else {
                    // Accuracy is an estimated radius in metres, so smaller is better. For
                    // example, GPS at 5.0 beats network at 30.0, and when two are equal the
                    // earlier provider is kept.
                    if (location.accuracy < bestLocation.accuracy) {
                        bestLocation = location
                    }
                }
            }
        }

        return bestLocation
    }

    private fun isLocationServiceOpen(): Boolean {
        val locationManager = getLocationManager()
        val gps = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        val isNetwork = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
        LogFacade.info(TAG, "isLocationServiceOpen::gps=$gps,network=$isNetwork")

        // Location counts as available when at least one of the two providers is enabled.
        return gps || isNetwork
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates(context: Context, cb: (success: Boolean, location: Location?, msg: String) -> Unit) {

        // Each enabled provider gets its own new listener wrapping the same cb. With both enabled,
        // cb can be called once per provider per update.
        if (isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            getLocationManager()?.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                config.minTime,
                config.minDistance,
                GpsLocationListener(cb)
            )
        }

        if (isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            getLocationManager()?.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                config.minTime,
                config.minDistance,
                NetworkLocationListener(cb)
            )
        }
    }

    private fun isProviderEnabled(type: String): Boolean {
        val locationManager = getLocationManager()
        val enabled = locationManager?.isProviderEnabled(type) ?: false
        LogFacade.info(TAG, "isLocationServiceOpen::type=${type},enabled=${enabled}")
        return enabled
    }

    /**
     * Stores the decimal text of each coordinate encrypted with the MEMBER key. The getters return
     * these strings until the next fix replaces them.
     */
    private fun cacheLocation(location: Location?) {
        encryptedLatitude = Crypto.encrypt(location?.latitude.toString(), Crypto.CipherKey.MEMBER)
        encryptedLongitude = Crypto.encrypt(location?.longitude.toString(), Crypto.CipherKey.MEMBER)

        LogFacade.info(
            TAG,
            "mCachedLocation::latitude=${location?.latitude},longitude=${location?.longitude},encrypt_latitude=${encryptedLatitude},encrypt_longitude=${encryptedLongitude}"
        )
    }

    /**
     * Forwards GPS fixes to the request callback. Only the location methods do any work; the
     * flush, provider and status callbacks just log.
     */
    class GpsLocationListener(private val callback: (success: Boolean, location: Location?, msg: String) -> Unit) : LocationListener {
        override fun onFlushComplete(requestCode: Int) {
            LogFacade.info(TAG, "onFlushComplete::from:GPS_PROVIDER::requestCode=${requestCode}")
        }

        /**
         * Caches before calling back, so the getters already return this fix while the callback
         * runs.
         */
        override fun onLocationChanged(location: Location) {
            LogFacade.info(TAG, "onLocationChanged::from:GPS_PROVIDER::location=${location}")
            cacheLocation(location)
            callback.invoke(true, location, "from_changed_gps")
        }

        override fun onProviderDisabled(provider: String) {
            LogFacade.info(TAG, "onProviderDisabled::from:GPS_PROVIDER,provider=${provider}")
        }

        override fun onProviderEnabled(provider: String) {
            LogFacade.info(TAG, "onProviderEnabled::from:GPS_PROVIDER,provider=${provider}")
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            LogFacade.info(TAG, "onStatusChanged::from:GPS_PROVIDER,provider=${provider}")
        }

        /**
         * Batched locations are logged and then handed one by one to the single-location handler.
         */
        override fun onLocationChanged(locations: MutableList<Location>) {
            LogFacade.info(TAG, "onLocationChanged::from:GPS_PROVIDER::locations=${locations}")
            locations.forEach { onLocationChanged(it) }
        }
    }
    /**
     * Works the same way as GpsLocationListener for the network provider. It differs only in its
     * log text and the "from_changed_network" tag.
     */
    class NetworkLocationListener(private val callback: (success: Boolean, location: Location?, msg: String) -> Unit) : LocationListener {
        override fun onFlushComplete(requestCode: Int) {
            LogFacade.info(TAG, "onFlushComplete::from:NETWORK_PROVIDER::requestCode=${requestCode}")
        }

        override fun onLocationChanged(location: Location) {
            LogFacade.info(TAG, "onLocationChanged::from:NETWORK_PROVIDER::location=${location}")
            cacheLocation(location)
            callback.invoke(true, location, "from_changed_network")
        }

        override fun onProviderDisabled(provider: String) {
            LogFacade.info(TAG, "onProviderDisabled::from:NETWORK_PROVIDER,provider=${provider}")
        }

        override fun onProviderEnabled(provider: String) {
            LogFacade.info(TAG, "onProviderEnabled::from:NETWORK_PROVIDER,provider=${provider}")
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            LogFacade.info(TAG, "onStatusChanged::from:NETWORK_PROVIDER,provider=${provider}")
        }

        override fun onLocationChanged(locations: MutableList<Location>) {
            LogFacade.info(TAG, "onLocationChanged::from:NETWORK_PROVIDER::locations=${locations}")
            // Each batched location is cached and reported separately, so a batch of three causes
            // three callback calls.
            locations.forEach { onLocationChanged(it) }
        }

    }
}
