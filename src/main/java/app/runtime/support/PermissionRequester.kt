package app.runtime.support

import android.content.Context
import app.permission.PermissionModule
import permission.request.PermissionRequestConfig

/**
 * The permission checks and requests that callers reach through PermissionHelper.instance,
 * PermissionHelper.checker, get() and getInstance().
 */
class PermissionRequester {

    fun hasPermissions(context: Context?, permissions: Array<String>): Boolean =
        PermissionHelper.hasPermissions(context, permissions)

    fun hasPermissions(context: Context?, permission: String): Boolean =
        PermissionHelper.hasPermissions(context, arrayOf(permission))

    /** Asks for the permissions; init sets what runs once they are granted or denied. */
    fun request(context: Context, permissions: Array<String>, init: PermissionRequestConfig.() -> Unit) =
        PermissionModule.get().requestPermissions(context, permissions, init)
}
