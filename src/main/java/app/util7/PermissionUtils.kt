package app.util7

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.launch.LauncherFactory
import app.logger.LoggerHolder

object PermissionUtils {

    private val TAG = PermissionUtils::class.java.simpleName

    fun launchCleanupTask(context: Context) {
        LauncherFactory.create(context = context).execute()
    }

    fun hasAllPermissions(context: Context?, permissions: Array<String>): Boolean {
        // An empty array returns true without touching context. Otherwise a null context throws.
        return permissions.filter {
            ContextCompat.checkSelfPermission(context!!, it) != PackageManager.PERMISSION_GRANTED
        }.onEach {
            // Each denied permission is logged separately.
            LoggerHolder.logger.i(TAG, "checkSelfPermissions :: denied permission = $it")
        }.isEmpty()
    }
}
