/*
 * Asks the user for the POST_NOTIFICATIONS runtime permission on Android 13 and later. The public
 * entry point first checks the grant and then reads a stored counter. On the first attempt it
 * requests directly. Later it asks the system whether the request can still be shown, and if not
 * it shows a hint dialog whose positive button opens the system notification settings. Errors are
 * caught and printed, never passed to callers.
 */
package com.cydanix

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.daltavia.core.uikit.component.DialogFactory
import app.dranolor.dialog.NavigatorHolder
import app.log6.LogFacade
import app.storage2.StorageManager

/**
 * 应用通知权限管理工具类
 */
object NotificationPermissionHelper {

    private const val TAG = "NotificationPermission"

    /**
     * 检查 Android 13+ 通知权限是否已授予
     * 对于 Android 13 以下版本，通知权限默认已授予
     */
    fun isNotificationPermissionGranted(activity: Activity): Boolean {
        // Below API 33 (TIRAMISU) notifications need no runtime grant, so this reports true and no
        // request is ever made.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            // Android 13 以下版本通知权限默认已授予
            true
        }
    }

    /**
     * 请求通知权限
     * 仅在 Android 13+ 且权限未授予时请求
     */
    fun requestPermission(activity: Activity) {
        try {
            if (!isNotificationPermissionGranted(activity)) {
                // The user's answer arrives in the activity's onRequestPermissionsResult under
                // request code 1001; nothing in this helper reads it.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    1001,

                )
                // Stores 1 rather than incrementing, so the value only marks that a request has
                // happened at least once.
                StorageManager.notClearStorage.putInt("KEY_NOTIFICATION_PERMISSION_REQUEST_COUNT",1)
                LogFacade.debug(TAG, "requestNotificationPermission: just")
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 如果需要，请求通知权限（Android 13+）
     * 仅当权限未授予时才会请求；首次直接请求，之后按是否可再次申请决定请求或引导设置
     */
    fun requestNotificationPermissionIfNeeded(activity: Activity?) {
        LogFacade.debug(TAG, "requestNotificationPermission: 1")
        if (activity == null) {
            return
        }

        try {
            // 如果权限已授予，不需要请求
            if (isNotificationPermissionGranted(activity)) {
                return
            }

            // 对于 Android 13 以下版本，通知权限默认已授予
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                return
            }
            // shouldShowRequestPermissionRationale returns false both before any request and after
            // a permanent denial, so this counter separates the first case: 0 means the app has
            // never asked.
            val requestCount =
                StorageManager.notClearStorage.getInt("KEY_NOTIFICATION_PERMISSION_REQUEST_COUNT", 0)
            if (requestCount == 0) {
                requestPermission(activity)
                LogFacade.debug(TAG, "requestNotificationPermission: 2")
                return
            }
            checkAndRequestPermission(activity)
            LogFacade.debug(TAG, "requestNotificationPermission: 33")

        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 检查并请求通知权限（可再次申请时直接请求，否则显示引导到系统设置的对话框）
     */
    private fun checkAndRequestPermission(activity: Activity) {
        // True after an ordinary denial, so the system dialog can still appear; false at this
        // point means the system will no longer show it and only the settings page can grant it.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            )
        ) {
            // 用户之前拒绝过这个权限，但仍可再次直接请求
            requestPermission(activity)
            LogFacade.debug(TAG, "requestNotificationPermission: 4")
        } else {
            // 无法再弹出系统请求，引导用户去设置
            showPermissionHintDialog(activity)
            LogFacade.debug(TAG, "requestNotificationPermission: 5")

        }
    }

    /**
     * 显示权限提示对话框，引导用户到系统设置页面
     */
    private fun showPermissionHintDialog(activity: Activity) {
        val hintDialog = DialogFactory.createHintDialog {
            setTitle("通知权限")
            setMessage("为了及时接收重要消息，请允许应用发送通知。")
            setPositiveButton("去设置") {
                openAppNotificationSettings(activity)
            }
            setNegativeButton("取消") {}
        }
        NavigatorHolder.setEntryPoint(hintDialog)
        LogFacade.debug(TAG, "requestNotificationPermission: 6")

    }

    /**
     * 打开应用的系统通知设置页面
     */
    private fun openAppNotificationSettings(activity: Activity) {
        try {
            val intent = Intent()
            // ACTION_APP_NOTIFICATION_SETTINGS exists from API 26; older devices get the general
            // app details page, addressed by a package: URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android 8.0+
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            } else {
                // Android 8.0 以下版本
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.parse("package:${activity.packageName}")
            }
            activity.startActivity(intent)
        } catch (e: Exception) {
            // 如果打开设置页面失败，尝试打开应用详情页
            try {
                // Fallback when the first intent cannot be started, such as when no activity
                // handles it; a second failure is only printed.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:${activity.packageName}")
                activity.startActivity(intent)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }
}
