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
    fun createTextHintDialog(
        cancellable: Boolean,
        cancelOnClickOutside: Boolean,
        init: ButtonDialogApi.() -> Unit
    ): DialogFragment = com.daltavia.core.uikit.component.createTextHintDialog(cancellable, cancelOnClickOutside, init)

    @JvmStatic
    fun createTextHintDialog(init: ButtonDialogApi.() -> Unit): DialogFragment = createTextHintDialog(true, true, init)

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
        NavigatorHolder.showDialog(it)
    }

    @JvmStatic
    fun showHintDialog(builder: ButtonDialogApi.() -> Unit): DialogFragment = showHintDialog(true, true, builder)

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
