/*
 * Reports Log.INFO as the minimum level; the value is fixed.
 */
package settings

import android.util.Log

/**
 * 日志设置：启动时写日志的最低级别。
 */
object LogSettings {

    @JvmStatic
    fun getLevel(): Int = Log.INFO
}
