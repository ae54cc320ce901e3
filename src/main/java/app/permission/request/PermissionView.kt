/*
 * Screen-side operations the requester uses to show descriptions, launch the request and close.
 */
package app.permission.request

import app.permission2.PermissionConfig

interface PermissionView {

    fun showDesc(
        desc: List<PermissionConfig?>?
    )

    fun requestPermissionsCompat(permissions: Array<String>?)

    fun close()
}
