/*
 * Offers static entry points that Java can call and that build dialogs by delegating to the
 * package's top-level builders, plus a permission prompt that is built directly here. Every
 * hint-dialog name ends up in the member createTextHintDialog, and only that member calls the
 * top-level function of the same name. The showHintDialog variants pass the built dialog to
 * NavigatorHolder.showDialog, and the common-dialog names all go through the member
 * createCommonDialog. createPermissionDialog reads the current grant state of each permission and
 * returns a CustomTextHintDialog that the caller still has to show.
 */
package com.daltavia.core.uikit.component

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.dialog.CustomTextHintDialog
import lib.permission.setting.PermissionSettings
import app.dranolor.dialog.NavigatorHolder

/**
 * The dialog builders of DialogFactory.kt under the names the callers use. A hint dialog
 * (title, message, buttons through ButtonDialogApi) is returned unshown, except by the show...
 * variants; a common dialog (DialogActions) is shown as soon as it is built.
 */
object DialogFactory {

    /**
     * The package-qualified call reaches the top-level function. Without the qualifier, the name
     * would resolve to this member itself and recurse without end.
     */
    @JvmStatic
    fun createTextHintDialog(
        cancellable: Boolean,
        cancelOnClickOutside: Boolean,
        init: ButtonDialogApi.() -> Unit
    ): DialogFragment = com.daltavia.core.uikit.component.createTextHintDialog(cancellable, cancelOnClickOutside, init)

    /**
     * In this one-argument form, cancellable and cancelOnClickOutside are both true, as in every
     * other one-argument overload in this object.
     */
    @JvmStatic
    fun createTextHintDialog(init: ButtonDialogApi.() -> Unit): DialogFragment = createTextHintDialog(true, true, init)

    /**
     * createDialog, hintDialog, createHintDialog, createButtonDialog and create are plain aliases.
     * Each forwards its flags unchanged to createTextHintDialog and returns the dialog unshown.
     */
    @JvmStatic
    fun createDialog(
        cancellable: Boolean,
        cancelOnClickOutside: Boolean,
        builder: ButtonDialogApi.() -> Unit
    ): DialogFragment = createTextHintDialog(cancellable, cancelOnClickOutside, builder)

    @JvmStatic
    fun createDialog(builder: ButtonDialogApi.() -> Unit): DialogFragment = createDialog(true, true, builder)

    @JvmStatic
    fun hintDialog(
        cancellable: Boolean,
        cancelOnClickOutside: Boolean,
        builder: ButtonDialogApi.() -> Unit
    ): DialogFragment = createTextHintDialog(cancellable, cancelOnClickOutside, builder)

    @JvmStatic
    fun hintDialog(builder: ButtonDialogApi.() -> Unit): DialogFragment = hintDialog(true, true, builder)

    @JvmStatic
    fun createHintDialog(
        cancellable: Boolean,
        cancelOnClickOutside: Boolean,
        builder: ButtonDialogApi.() -> Unit
    ): DialogFragment = createTextHintDialog(cancellable, cancelOnClickOutside, builder)

    @JvmStatic
    fun createHintDialog(builder: ButtonDialogApi.() -> Unit): DialogFragment = createHintDialog(true, true, builder)

    @JvmStatic
    fun createButtonDialog(
        cancellable: Boolean,
        cancelOnClickOutside: Boolean,
        builder: ButtonDialogApi.() -> Unit
    ): DialogFragment = createTextHintDialog(cancellable, cancelOnClickOutside, builder)

    @JvmStatic
    fun createButtonDialog(builder: ButtonDialogApi.() -> Unit): DialogFragment = createButtonDialog(true, true, builder)

    @JvmStatic
    fun create(
        cancellable: Boolean,
        cancelOnClickOutside: Boolean,
        builder: ButtonDialogApi.() -> Unit
    ): DialogFragment = createTextHintDialog(cancellable, cancelOnClickOutside, builder)

    @JvmStatic
    fun create(builder: ButtonDialogApi.() -> Unit): DialogFragment = create(true, true, builder)

    /** Builds the hint dialog and shows it at once; returns it. */
    @JvmStatic
    fun showHintDialog(
        cancellable: Boolean,
        cancelOnClickOutside: Boolean,
        builder: ButtonDialogApi.() -> Unit
    ): DialogFragment = createTextHintDialog(cancellable, cancelOnClickOutside, builder).also {
        // Runs once the dialog is fully built, and the same instance that was passed to showDialog
        // is returned.
        NavigatorHolder.showDialog(it)
    }

    @JvmStatic
    fun showHintDialog(builder: ButtonDialogApi.() -> Unit): DialogFragment = showHintDialog(true, true, builder)

    /** Builds the common dialog and shows it at once (as createCommonDialog does); returns it. */
    @JvmStatic
    fun createCommonDialog(builder: DialogActions.() -> Unit): UiKitCommonDialogFragment =
        com.daltavia.core.uikit.component.createCommonDialog(builder)

    /**
     * showCommonDialog, simple, show and showPopup all forward to the member createCommonDialog
     * and behave exactly as it does.
     */
    @JvmStatic
    fun showCommonDialog(builder: DialogActions.() -> Unit): UiKitCommonDialogFragment = createCommonDialog(builder)

    @JvmStatic
    fun simple(builder: DialogActions.() -> Unit): UiKitCommonDialogFragment = createCommonDialog(builder)

    @JvmStatic
    fun show(builder: DialogActions.() -> Unit): UiKitCommonDialogFragment = createCommonDialog(builder)

    @JvmStatic
    fun showPopup(builder: DialogActions.() -> Unit): UiKitCommonDialogFragment = createCommonDialog(builder)

    /**
     * The prompt for denied [permissions]: it names those still denied (or shows [content]) and its
     * positive button opens the app's page in the system settings. Null without a context or permissions.
     */
    @JvmStatic
    fun createPermissionDialog(context: Context?, title: String?, content: String?, permissions: Array<String>?): CustomTextHintDialog? {
        // A null context, or a null or empty permission array, yields null, so callers must handle
        // the case of no dialog.
        if (context == null || permissions.isNullOrEmpty()) return null
        // A non-empty content is used as it stands and skips the grant check. Otherwise the text
        // is built from the permissions that are still denied.
        val text = if (content.isNullOrEmpty()) {
            // The grant state is checked now, for each permission. For example, with [CAMERA,
            // RECORD_AUDIO] and only CAMERA granted, denied is [RECORD_AUDIO]. If every permission
            // is granted, denied is empty and is still passed on.
            val denied = permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
            // The names from PermissionSettings.transformText are joined with "、".
            val names = PermissionSettings.transformText(context, denied).joinToString("、")
            // names fills both format arguments of the resource string.
            context.getString(R.string.uikit_permission_dialog_content_text, names, names)
        } else content
        // The dialog is returned unshown. Its title falls back to the resource string when title
        // is null or empty, and no negative-click handler is set here.
        return CustomTextHintDialog(context)
            .setTitleText(if (title.isNullOrEmpty()) context.getString(R.string.uikit_permission_dialog_title_text) else title)
            .setContentText(text)
            .setNegativeText(context.getString(R.string.uikit_dialog_negative_button))
            .setPositiveText(context.getString(R.string.uikit_permission_dialog_positive_text))
            .setClickListener(object : CustomTextHintDialog.SimpleClickCallback() {
                // The callback captures context, so the settings page is opened with the context
                // that was passed to createPermissionDialog.
                override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
                    PermissionSettings.settingService(context).execute()
                }
            })
    }
}
