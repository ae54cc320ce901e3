/*
 * Handles a permission-request result for request code 1001. It finds the POST_NOTIFICATIONS entry
 * and reads whether it was granted. It then reports that, with the request code and the platform
 * SDK version, to the APM SDK and writes a log line. Other request codes, or results that lack
 * that permission, do nothing.
 */
package com.cydanix

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import app.apm.ApmSdk
import app.log6.LogFacade

/**
 * 通知权限结果协程
 * 用于处理通知权限结果
 *
 */
class NotificationPermissionCoroutine(
    private val requestCode: Int,
    private val permissions: Array<String>,
    private val grantResults: IntArray
) {
    fun run() {
        // 记录通知权限请求结果
        if (requestCode == 1001) {
            val notificationPermissionIndex = permissions.indexOf(Manifest.permission.POST_NOTIFICATIONS)
            // indexOf returns -1 when the permission is absent, and the upper check guards against
            // grantResults being shorter than permissions.
            if (notificationPermissionIndex >= 0 && notificationPermissionIndex < grantResults.size) {
                val granted = grantResults[notificationPermissionIndex] == PackageManager.PERMISSION_GRANTED
                val eventParams = mapOf(
                    "permission" to "POST_NOTIFICATIONS",
                    "granted" to granted.toString(),
                    "request_code" to requestCode.toString(),
                    "android_version" to Build.VERSION.SDK_INT.toString()
                )
                // A failing report is caught and printed, so the log line below is still written.
                try {
                    ApmSdk.getInstance().trackMap("/notification/permission/request/result", eventParams)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                LogFacade.info("MainActivity-Activity", "Notification permission result: granted=$granted")
            }
        }
    }
}
