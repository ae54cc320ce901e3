/*
 * Requests runtime permissions by narrowing the given list to those not yet granted, passing them
 * to PermissionActivity, and relaying its result to the caller's listener. When nothing is left to
 * ask for, the caller hears onGranted at once and no screen starts. A request that includes a
 * location permission first consults LocationPermissionLimiter and is denied in full when that
 * call returns false. Denials from the screen reach the caller 100 ms later on the main thread,
 * while grants are forwarded straight away.
 */
package permission.request

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.permission.PermissionLog
import app.permission.location.LocationPermissionLimiter
import app.util7.JsonUtils
import app.util7.PermissionUtils
import com.daltavia.core.permission.ui.PermissionActivity

/**
 * 权限申请实现
 */
class PermissionManagerImpl : PermissionManager {
    private val tag get() = this::class.java.simpleName

    override fun isPermissionGranted(activity: Activity, permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED


    /**
     * A null or fully granted array ends in onGranted with the original list. For example, with
     * CAMERA granted and RECORD_AUDIO not, only RECORD_AUDIO is requested.
     */
    override fun requestPermissionsWithListener(
        context: Context,
        permissions: Array<out String>?,
        listener: PermissionResultListener?
    ) {
        // 申请的权限
        val requestPerms = permissions?.filter { permission ->
            // 未授权的权限
            ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
        } ?: emptyList()

        // 允许申请的权限
        val allowPerms = ArrayList(requestPerms)



        if (requestPerms.isNotEmpty()) {
            PermissionLog.getLogger().d(tag, "requestPermission :: performing request permissions = ${requestPerms.joinToString()}")

            // Only location permissions that are still ungranted trigger the limiter check;
            // already granted ones skip it.
            if (requestPerms.contains(Manifest.permission.ACCESS_FINE_LOCATION) || requestPerms.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // 判断权限频繁限制
                if (!LocationPermissionLimiter.isLocationPermissionLimited()) {
                    val message = "requestPermission :: location permission can't request now"
                    PermissionLog.getLogger().w(tag, message)
                    // Reports every requested permission as denied, including ones already
                    // granted, and starts no screen.
                    listener?.onDenied(permissions?.toList() ?: emptyList())
                    return
                } else {
                    PermissionLog.getLogger().d(tag, "requestPermission :: location permission can be request")
                }
            }
            if (allowPerms.isNotEmpty()) {
                PermissionActivity.start(context, allowPerms.toTypedArray(), object : PermissionResultListener {
                    // 授权拒绝的权限
                    override fun onDenied(deniedPerms: List<String>?): Boolean {
                        PermissionLog.getLogger().i(tag, "requestPermission:: onDenied=${JsonUtils.toJson(deniedPerms)}")
                        // 延迟小部分时间在返回
                        Handler(Looper.getMainLooper()).postDelayed({
                            listener?.onDenied(deniedPerms)
                        }, 100)
                        return false
                    }

                    // 授权允许的权限
                    override fun onGranted(grantedPerms: List<String>?): Boolean {
                        PermissionLog.getLogger().i(tag, "requestPermission:: onGranted=${JsonUtils.toJson(grantedPerms)}")
                        // Grants are passed on at once, without the delay used for denials.
                        listener?.onGranted(grantedPerms)
                        return false
                    }
                })
            } else {
                PermissionLog.getLogger().w(tag, "requestPermission :: not permission can be request now")
                listener?.onGranted(permissions?.toList() ?: emptyList())
            }
        } else {
            PermissionLog.getLogger().d(tag, "requestPermission :: all permission has been granted, no need to request}")
            // Passes the full original list, or an empty list when permissions was null.
            listener?.onGranted(permissions?.toList() ?: emptyList())
        }

    }

    /**
     * True only when the permission is currently denied and the system would show no rationale;
     * this also holds for a permission never requested before.
     */
    override fun isPermissionPermanentlyDenied(activity: Activity, permission: String): Boolean =
        !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) && ContextCompat.checkSelfPermission(activity,permission) == PackageManager.PERMISSION_DENIED

    override fun openAppSettings(context: Context) {
        PermissionLog.getLogger().i(tag, "goPermissionSetting ::")
        PermissionUtils.launchCleanupTask(context)
    }
}
