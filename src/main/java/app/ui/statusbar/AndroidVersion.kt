/*
 * Reports whether the running SDK level is above Android P.
 */
package app.ui.statusbar

import android.os.Build

/**
 * 安卓对应版本判断
 */
object AndroidVersion {

    fun isAndroid10OrLater(): Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.P
}
