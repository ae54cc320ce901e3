/*
 * Reports whether more than two days have passed since the last location permission request, first
 * moving any timestamp still in the default store into the not-clear store.
 */
package app.permission.location

import app.permission.PermissionLog
import app.storage2.StorageManager
import java.util.concurrent.TimeUnit

object LocationPermissionLimiter {

    private val tag = LocationPermissionLimiter::class.java.simpleName

    /**
     * 定位权限限制
     * 48 个小时之内之内去要定位权限，一个高低权限合在一起算一个时间
     */
    fun isLocationPermissionLimited(): Boolean {
        // 兼容之前的数据，将之前的数据迁移之后，清空之前的数据
        var time = StorageManager.defaultStorage.getLong("perf_permission_location_last_request_time", 0)
        // A positive legacy value is copied to notClearStorage and zeroed, so the migration
        // happens once.
        if (time > 0) {
            PermissionLog.getLogger().v(tag, "isLocationPermissionLimited :: migrate pref from user to app : last timestamp = $time")
            StorageManager.notClearStorage.putLong("perf_permission_location_last_request_time", time)
            StorageManager.defaultStorage.putLong("perf_permission_location_last_request_time", 0);
        } else {
            time = StorageManager.notClearStorage.getLong("perf_permission_location_last_request_time", 0)
            PermissionLog.getLogger().v(tag, "isLocationPermissionLimited :: no old data found : last timestamp = $time")
        }
        // True once more than 48 hours have elapsed; with no stored time (0) it is always true.
        return System.currentTimeMillis() - time > TimeUnit.DAYS.toMillis(2)
    }
}
