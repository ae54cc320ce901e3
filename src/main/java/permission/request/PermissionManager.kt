package permission.request

import android.app.Activity
import android.content.Context

/**
 * 权限请求接口
 */
interface PermissionManager {


    /**
     * 申请权限
     *
     * @param permissions 权限列表
     * @param init 权限申请结果回调配置
     */

    fun requestPermissions(
        context: Context,
        permissions: Array<out String>?,
        init: PermissionRequestConfig.() -> Unit
    ) {
        // Callbacks left unset are skipped. A null result list reaches them as an empty list.
        val cfg = PermissionRequestConfig().apply(init)
        requestPermissionsWithListener(context, permissions, object : PermissionResultListener {
            override fun onDenied(deniedPerms: List<String>?): Boolean {
                cfg.onDenied?.invoke(deniedPerms ?: emptyList())
                // onResult runs after the specific callback, with false for denial and true for
                // grant.
                cfg.onResult?.invoke(false)
                return true
            }

            override fun onGranted(grantedPerms: List<String>?): Boolean {
                cfg.onGranted?.invoke(grantedPerms ?: emptyList())
                cfg.onResult?.invoke(true)
                return true
            }
        })
    }


    /** The same request under the name most callers use. */
    fun requestPermission(
        context: Context,
        permissions: Array<out String>?,
        init: PermissionRequestConfig.() -> Unit
    ) = requestPermissions(context, permissions, init)

    /**
     * 单个权限是否授权
     */
    fun isPermissionGranted(activity: Activity, permission: String):Boolean

    /**
     * Requests one or more [permissions], invoking the appropriate callback.
     */
     fun requestPermissionsWithListener(
        context: Context,
        permissions: Array<out String>?,
        listener: PermissionResultListener?,

    )

    /**
     * 是否多次拒绝不再提示
     */
     fun isPermissionPermanentlyDenied(activity: Activity, permission: String): Boolean

    /**
     * 去应用设置页面
     */
     fun openAppSettings(context: Context)

    companion object {
        /** The app's permission manager (PermissionModule's). */
        @JvmStatic
        fun getInstance(): PermissionManager = app.permission.PermissionModule.get()

        @JvmStatic
        fun get(): PermissionManager = app.permission.PermissionModule.get()

        /**
         * Starts a request for [permissions] through the app's permission manager; set the callbacks
         * on the returned request. A null context asks for nothing.
         */
        @JvmStatic
        fun request(context: Context?, permissions: Array<String>): PendingPermissionRequest {
            val pending = PendingPermissionRequest()
            context ?: return pending
            app.permission.PermissionModule.get().requestPermissionsWithListener(context, permissions, object : PermissionResultListener {
                override fun onDenied(deniedPerms: List<String>?): Boolean {
                    pending.deliver(false, deniedPerms)
                    return true
                }

                override fun onGranted(grantedPerms: List<String>?): Boolean {
                    pending.deliver(true, grantedPerms)
                    return true
                }
            })
            return pending
        }
    }
}
