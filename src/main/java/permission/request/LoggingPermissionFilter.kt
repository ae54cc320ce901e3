/*
 * A filter that approves every permission and logs each request check under the class's simple
 * name.
 */
package permission.request

import app.permission.PermissionLog

class LoggingPermissionFilter : PermissionRequestFilter {
    private val tag get() = this::class.java.simpleName
    override fun shouldRequestPermission(permission: String): Boolean {
        PermissionLog.getLogger().i(tag, "isRequestPermission:: permission=$permission , isRequest=${true}")
        return true
    }

    /**
     * Accepts any permission as valid, with no check and no log.
     */
    override fun isPermissionValid(permission: String): Boolean {
        return true
    }


}
