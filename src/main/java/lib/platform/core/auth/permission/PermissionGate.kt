package lib.platform.core.auth.permission

import android.Manifest
import android.content.Context
import app.permission.PermissionModule

/** Runs a photo action once the storage permission it needs is granted. */
object PermissionGate {
    @JvmStatic
    fun runWithPermission(context: Context, block: () -> Unit) {
        PermissionModule.getManager().requestPermission(context, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            onGranted { block() }
        }
    }
}
