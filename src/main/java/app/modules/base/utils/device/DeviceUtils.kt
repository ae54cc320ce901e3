package app.modules.base.utils.device

import android.content.Context
import android.os.Build

object DeviceUtils {

    /** Whether this app may install packages: always below Android 8, else when the user allowed it. */
    @JvmStatic
    fun isInstallAllowed(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.packageManager.canRequestPackageInstalls()
}
