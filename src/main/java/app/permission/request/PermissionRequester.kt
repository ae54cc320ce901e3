/*
 * Drives a runtime permission request. requestPermissions keeps only the ungranted permissions the
 * filter allows, records the time when location is among them, and asks the view both to request
 * them and to show one description per permission group. onRequestPermissionsResult splits the
 * outcome into granted or denied, reports it to the stored listener and closes the view.
 * deniedPermissions is shared state: requestPermissions sets it, the result handler replaces it,
 * and buildDescription reads it.
 */
package app.permission.request

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.common3.AppGlobals
import app.permission.PermissionLog
import app.permission.PermissionModule
import app.permission2.PermissionConfig
import app.storage2.StorageManager
import app.task3.Threads
import app.util7.JsonUtils
import permission.request.PermissionRequestFilter
import permission.request.PermissionResultListener

class PermissionRequester constructor(
    private var view: PermissionView,
    private val strategy: PermissionRequestFilter
) {
    private val TAG = this.javaClass.simpleName

    /**
     * Listener from the latest requestPermissions call; a later call replaces it.
     */
    private var callback : PermissionResultListener? = null

    private var deniedPermissions: List<String>? = null
    /**
     * Sorts configs by ascending priority, then distinctBy keeps the first config for each
     * behaviorNeedPmsList, so each group shows its lowest-priority-value entry; for example,
     * priorities 3 and 1 in one group leave only 1. A null deniedPermissions passes null to
     * showDesc.
     */
    fun buildDescription() {
        // One description per group, ordered by priority
        val permissionConfigs = deniedPermissions?.run {
            filter { strategy.isPermissionValid(it) }
                .map {
                    PermissionModule.instance.getPermissionConfig(it)
                }.sortedWith(PriorityComparator<PermissionConfig?>()).distinctBy { it?.behaviorNeedPmsList }
        }
        view.showDesc(permissionConfigs)
    }

    fun onRequestPermissionsResult(permissions: Array<String>, grantResults: IntArray) {
        PermissionLog.getLogger().i(TAG,
            "onRequestPermissionsResult:: permissions=${JsonUtils.toJson(permissions)}, grantResults=${
                JsonUtils.toJson(
                    grantResults
                )
            }")
        val deniedPermissions = mutableListOf<String>()
        // A grant value of 0 equals PackageManager.PERMISSION_GRANTED; any other value counts as
        // denied. grantResults must be at least as long as permissions, or the indexing throws.
        permissions.asList().forEachIndexed { index, value ->
            val granted = grantResults[index] == 0
            markRefused(value)
            if (!granted) {
                deniedPermissions.add(value)
            }
        }
        this.deniedPermissions = deniedPermissions
        // onGranted receives every requested permission only when none was denied; otherwise
        // onDenied receives just the denied ones.
        if (deniedPermissions.isEmpty()) {
            callback?.onGranted(permissions.asList().toList())
        } else {
            PermissionLog.getLogger().i(TAG,
                "onRequestPermissionsResult:: deniedPermissions =${JsonUtils.toJson(deniedPermissions)}")
            callback?.onDenied(deniedPermissions)
        }
        view.close()
    }

    private fun markRefused(permission: String) {
        StorageManager.notClearStorage.putBoolean(permission + "_refuse", true)
    }

    fun requestPermissions(permissions: Array<String>?, listener: PermissionResultListener?) {
        PermissionLog.getLogger()
            .i(TAG, "requestPermissions:: permissions=${JsonUtils.toJson(permissions)}")
        this.callback = listener
        if (permissions == null || permissions.isEmpty()) {
            view.close()
            return
        }
        // Keeps permissions that are not yet granted and that the strategy allows to be requested;
        // if none remain, the listener is told that all were granted.
        this.deniedPermissions = permissions.filter {
            ContextCompat.checkSelfPermission(
                AppGlobals.appContext,
                it
            ) != PackageManager.PERMISSION_GRANTED && strategy.shouldRequestPermission(it)
        }
        PermissionLog.getLogger()
            .i(TAG, "requestPermissions:: deniedPermissions = $deniedPermissions")
        if (deniedPermissions.isNullOrEmpty()) {
            view.close()
            listener?.onGranted(permissions.toList())
            return
        }
        val disallowPermission = mutableListOf<String>()
        if (disallowPermission.isNotEmpty()) {
            PermissionLog.getLogger()
                .w(TAG, "requestPermissions:: all permissions can't request, permissions = $disallowPermission" + ", treat as denied")
            view.close()
            listener?.onDenied(disallowPermission)
        } else {
            PermissionLog.getLogger()
                .i(TAG, "requestPermissions:: following permissions can request, start request for permissions = $disallowPermission")
            Threads.runOnMainDelayed(500) { buildDescription() }
            // Requesting either fine or coarse location writes one shared timestamp, the same
            // value LocationPermissionLimiter later reads.
            val isLocationPermission = deniedPermissions?.contains(Manifest.permission.ACCESS_FINE_LOCATION) == true || deniedPermissions?.contains(Manifest.permission.ACCESS_COARSE_LOCATION) == true
            if (isLocationPermission) {
                PermissionLog.getLogger().i(TAG, "requestPermissions :: record request location permission time")
                StorageManager.notClearStorage.putLong("perf_permission_location_last_request_time", System.currentTimeMillis())
            }
            view.requestPermissionsCompat(deniedPermissions?.toTypedArray())
        }
    }

    /**
     * compareValues puts a null config or a null priority before any number, so such entries come
     * first after sorting.
     */
    class PriorityComparator<T> : Comparator<PermissionConfig?> {
        override fun compare(o1: PermissionConfig?, o2: PermissionConfig?): Int {
            return compareValues(o1?.priority, o2?.priority)
        }
    }
}
