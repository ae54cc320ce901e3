/*
 * Checks runtime permissions and starts a launcher-built task; hasAllPermissions logs every denied
 * permission before answering.
 */
package app.util7

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.launch.LauncherFactory
import app.resources3.LogHolder

object PermissionUtils {

    private val TAG = PermissionUtils::class.java.simpleName

    fun launchCleanupTask(context: Context) {
        LauncherFactory.create(context).execute()
    }

    /**
     * True only when none is denied, so an empty array gives true; each denied name is logged
     * once.
     */
    fun hasAllPermissions(context: Context?, permissions: Array<String>): Boolean {
        return permissions.filter {
            ContextCompat.checkSelfPermission(context!!, it) != PackageManager.PERMISSION_GRANTED
        }.onEach {
            LogHolder.logger.i(TAG, "checkSelfPermissions :: denied permission = $it")
        }.isEmpty()
    }
}
