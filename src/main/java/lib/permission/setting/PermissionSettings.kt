package lib.permission.setting

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

/** Opens the system settings where the member can turn a denied permission back on. */
object PermissionSettings {

    /** The settings page of this app, opened by [SettingService.execute]. */
    @JvmStatic
    fun settingService(context: Context): SettingService = SettingService(context)

    /** The system's names of [permissions], each once, for a permission prompt. */
    @JvmStatic
    fun transformText(context: Context, permissions: List<String>): List<String> =
        permissions.map { permission ->
            try {
                context.packageManager.getPermissionInfo(permission, 0).loadLabel(context.packageManager).toString()
            } catch (e: PackageManager.NameNotFoundException) {
                permission.substringAfterLast('.')
            }
        }.distinct()

    class SettingService(private val context: Context) {
        /** Opens this app's details page in the system settings. */
        fun execute() {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }
    }
}
