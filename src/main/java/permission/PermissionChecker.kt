package permission

import android.Manifest
import app.common3.AppGlobals
import app.permission.PermissionModule

/**
 * Checks the permission a voice room needs (the microphone) and asks for it when it is missing;
 * the callback gets whether it is granted.
 */
object PermissionChecker {

    @JvmStatic
    fun check(callback: (Boolean) -> Unit) {
        val context = AppGlobals.getTopActivity() ?: AppGlobals.appContext
        PermissionModule.getPermissionHandler().requestPermission(context, arrayOf(Manifest.permission.RECORD_AUDIO)) {
            onResult = { granted -> callback(granted) }
        }
    }
}
