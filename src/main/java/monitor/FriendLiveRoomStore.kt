package monitor

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import java.io.File

/**
 * Process and package facts the crash collectors put in their records.
 */
class FriendLiveRoomStore private constructor() {

    /** This process's name, read from /proc; null when it can't be read. */
    fun processName(): String? {
        if (Build.VERSION.SDK_INT >= 28) {
            return android.app.Application.getProcessName()
        }
        return try {
            File("/proc/${Process.myPid()}/cmdline").readText().trim { it <= ' ' || it == '\u0000' }
        } catch (e: Exception) {
            null
        }
    }

    fun isMainProcess(context: Context): Boolean {
        val name = processName() ?: currentProcessName(context)
        return name == null || name == context.packageName
    }

    /** The app's version name, or "unknown" when the package manager has none. */
    fun defaultVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "unknown"
        } catch (e: Exception) {
            "unknown"
        }
    }

    private fun currentProcessName(context: Context): String? {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        val pid = Process.myPid()
        return manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }

    companion object {
        @JvmStatic
        val instance = FriendLiveRoomStore()
    }
}
