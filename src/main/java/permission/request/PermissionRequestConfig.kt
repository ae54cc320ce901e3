/*
 * Holds optional callbacks for one permission request. Each setter replaces any earlier callback,
 * and onResult is assigned directly.
 */
package permission.request

class PermissionRequestConfig {
    var onGranted: ((List<String>) -> Unit)? = null
    var onDenied: ((List<String>) -> Unit)? = null
    var onResult: ((Boolean) -> Unit)? = null

    fun onDenied(init: (List<String>) -> Unit) {
        onDenied = init
    }

    fun onGranted(init: (List<String>) -> Unit) {
        onGranted = init
    }
}
