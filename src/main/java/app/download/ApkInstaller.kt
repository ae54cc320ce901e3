package app.download

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import app.common3.AppGlobals
import java.io.File

/**
 * Installs a downloaded update package through the system installer.
 */
object ApkInstaller {

    /**
     * From Android 8 the app needs the user's leave to install packages; when it lacks it, the
     * settings page for this app is opened over the top activity.
     */
    @JvmStatic
    fun requestInstallPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val context = AppGlobals.appContext
        if (context.packageManager.canRequestPackageInstalls()) return
        val activity = AppGlobals.getTopActivity() ?: return
        val intent = Intent(
            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
            Uri.parse("package:" + context.packageName)
        )
        activity.startActivity(intent)
    }

    /**
     * Opens the installer for apkFile; the file is shared through the FileProvider declared as
     * packageName plus ".fileprovider". A missing file starts nothing.
     */
    @JvmStatic
    fun install2(context: Context, packageName: String, apkFile: File?) {
        if (apkFile == null || !apkFile.exists()) return
        val uri = FileProvider.getUriForFile(context, "$packageName.fileprovider", apkFile)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
