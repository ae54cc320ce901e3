/*
 * Button handler for the dialog that leads to this app's system settings. The negative button does
 * nothing. The positive button opens the settings page and sets the fragment's
 * fromSystemPermissionSettingPageBack flag.
 */
package com.daltavia.business.moment.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.daltavia.core.uikit.component.UiKitTextHintDialog
import app.permission.PermissionModule
import java.util.Locale

internal class SystemPermissionSettingsDialogListener(
    private val activity: Activity,
    private val fragment: RecommendFragment
) : UiKitTextHintDialog.ButtonClickListener {

    override fun onNegativeClick(customTextHintDialog: UiKitTextHintDialog) {
    }

    override fun onPositiveClick(customTextHintDialog: UiKitTextHintDialog) {
        when {
            // Brands whose lowercased name contains vivo get an app-details intent built here with
            // a package URI; all other devices go through PermissionModule's openAppSettings.
            Build.BRAND.lowercase(Locale.getDefault()).contains("vivo") -> {
                val i = Intent()
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                i.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                i.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(i)
            }
            else -> {
                PermissionModule.getLogger().openAppSettings(fragment.requireContext())
            }
        }

        // Set in both branches once the launch call returns.
        fragment.fromSystemPermissionSettingPageBack = true
    }
}
