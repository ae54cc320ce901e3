package com.daltavia.core.uikit.component

import androidx.fragment.app.DialogFragment
import app.dranolor.dialog.NavigatorHolder

/**
 * The dialog builders of DialogFactory.kt under the names the callers use. A hint dialog
 * (title, message, buttons through ButtonDialogApi) is returned unshown, except by the show...
 * variants; a common dialog (DialogActions) is shown as soon as it is built.
 */
object DialogFactory {

    @JvmStatic
    @JvmOverloads
    fun createTextHintDialog(
        cancellable: Boolean = true,
        cancelOnClickOutside: Boolean = true,
        init: ButtonDialogApi.() -> Unit
    ): DialogFragment = com.daltavia.core.uikit.component.createTextHintDialog(cancellable, cancelOnClickOutside, init)

    @JvmStatic
    @JvmOverloads
    fun createDialog(
        cancellable: Boolean = true,
        cancelOnClickOutside: Boolean = true,
        block: ButtonDialogApi.() -> Unit
    ): DialogFragment = createTextHintDialog(cancellable, cancelOnClickOutside, block)

    @JvmStatic
    @JvmOverloads
    fun hintDialog(
        cancellable: Boolean = true,
        cancelOnClickOutside: Boolean = true,
        builder: ButtonDialogApi.() -> Unit
    ): DialogFragment = createTextHintDialog(cancellable, cancelOnClickOutside, builder)

    @JvmStatic
    @JvmOverloads
    fun createHintDialog(
        cancellable: Boolean = true,
        cancelOnClickOutside: Boolean = true,
        builder: ButtonDialogApi.() -> Unit
    ): DialogFragment = createTextHintDialog(cancellable, cancelOnClickOutside, builder)

    @JvmStatic
    @JvmOverloads
    fun createButtonDialog(
        cancellable: Boolean = true,
        cancelOnClickOutside: Boolean = true,
        builder: ButtonDialogApi.() -> Unit
    ): DialogFragment = createTextHintDialog(cancellable, cancelOnClickOutside, builder)

    @JvmStatic
    @JvmOverloads
    fun create(
        cancellable: Boolean = true,
        cancelOnClickOutside: Boolean = true,
        block: ButtonDialogApi.() -> Unit
    ): DialogFragment = createTextHintDialog(cancellable, cancelOnClickOutside, block)

    /** Builds the hint dialog and shows it at once; returns it. */
    @JvmStatic
    @JvmOverloads
    fun showHintDialog(
        cancellable: Boolean = true,
        cancelOnClickOutside: Boolean = true,
        builder: ButtonDialogApi.() -> Unit
    ): DialogFragment = createTextHintDialog(cancellable, cancelOnClickOutside, builder).also {
        NavigatorHolder.showDialog(it)
    }

    /** Builds the common dialog and shows it at once (as createCommonDialog does); returns it. */
    @JvmStatic
    fun createCommonDialog(builder: DialogActions.() -> Unit): UiKitCommonDialogFragment =
        com.daltavia.core.uikit.component.createCommonDialog(builder)

    @JvmStatic
    fun showCommonDialog(builder: DialogActions.() -> Unit): UiKitCommonDialogFragment = createCommonDialog(builder)

    @JvmStatic
    fun simple(builder: DialogActions.() -> Unit): UiKitCommonDialogFragment = createCommonDialog(builder)

    @JvmStatic
    fun show(builder: DialogActions.() -> Unit): UiKitCommonDialogFragment = createCommonDialog(builder)

    @JvmStatic
    fun showPopup(builder: DialogActions.() -> Unit): UiKitCommonDialogFragment = createCommonDialog(builder)
}
