package groups

import android.Manifest

/** The runtime permissions that a feature asks for together. */
object PermissionGroups {

    /** Fine and coarse location, asked for together (the same-city tab's location upload). */
    @JvmStatic
    fun location(): Array<String> = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
}
