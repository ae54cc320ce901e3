package permission.request

/**
 * A permission request already started (PermissionManager.request); the callbacks set on it get the
 * result when it arrives: the granted or the denied permissions.
 */
class PendingPermissionRequest {
    private var granted: ((Array<String>) -> Unit)? = null
    private var denied: ((Array<String>) -> Unit)? = null

    fun onGranted(block: (Array<String>) -> Unit) {
        granted = block
    }

    fun onDenied(block: (Array<String>) -> Unit) {
        denied = block
    }

    internal fun deliver(isGranted: Boolean, perms: List<String>?) {
        val list = perms?.toTypedArray() ?: emptyArray()
        if (isGranted) granted?.invoke(list) else denied?.invoke(list)
    }
}
