/*
 * Checks whether a package is installed by asking PackageManager for its ApplicationInfo. A null
 * or blank name or context returns false. Any exception, such as the not-found error for an
 * unknown package, is logged and also returns false.
 */
package app.util7

import android.content.Context
import android.content.pm.PackageManager
import app.resources3.LogHolder.logger

object PackageUtils {

    private val TAG = PackageUtils::class.java.simpleName

    @JvmStatic
    fun isAppInstalled2(context: Context?, packageName: String?): Boolean {
        logger.i(TAG, "isAppInstalled($packageName)")

        var result = false

        if (context != null && packageName != null && !packageName.isNullOrBlank()) {

            try {
                context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                result = true
            } catch (e: Exception) {
                logger.e(TAG, "exception:" + e.message)
                e.printStackTrace()
            }

        }

        return result
    }


}
