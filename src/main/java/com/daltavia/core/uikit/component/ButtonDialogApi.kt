/*
 * Contract for a dialog with a title, a message and either a positive and negative pair or a
 * single button. The button callbacks are optional and default to null. The remaining members
 * cover cancel behavior inside and outside the dialog, a dismiss callback, an icon resource and a
 * button label.
 */
package com.daltavia.core.uikit.component

import androidx.annotation.ColorInt

interface ButtonDialogApi {
    // title
    fun setTitle(text: String)
    fun setTitleRes(res: Int)
    fun setTitleColor(@ColorInt color: Int)

    // message
    fun setMessage(text: String)
    fun setMessageColor(@ColorInt color: Int)

    // buttons
    fun setPositiveButton(text: String, onClick: (() -> Unit)? = null)
    fun setNegativeButton(text: String, onClick: (() -> Unit)? = null)
    fun setSingleButton(text: String, onClick: (() -> Unit)? = null)

    // others
    fun setCancelable(cancel: Boolean)
    fun setOutsideCancelable(cancel: Boolean)
    fun setOnDismissListener(listener: () -> Unit)
    fun setIconRes(res: Int)

    // button label
    fun setButtonLabel(label: String)
}
