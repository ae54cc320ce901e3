/*
 * Adapts a granted and denied callback pair into the permission library's configuration block,
 * showing a settings hint toast before the denied callback runs.
 */
package com.cydanix.member.info.dialog

import app.common3.showToast
import permission.request.PermissionRequestConfig as PermissionCallback

internal class StoragePermissionHandler(
    private val onGranted: () -> Unit,
    private val onDenied: () -> Unit
) : (PermissionCallback) -> Unit {
    override fun invoke(scope: PermissionCallback) {
        scope.onGranted { onGranted.invoke() }
        scope.onDenied {
            showToast("未设置存储，请在系统设置中进行设置")
            onDenied.invoke()
        }
    }
}
