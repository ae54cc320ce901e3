/*
 * Reports whether the device's API level is strictly above Android P.
 */
package app.spine

import android.os.Build

object AndroidVersion {
    fun isAboveAndroidP(): Boolean {
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return true
        }
        return false
    }
}
