/*
 * Gives plain dialogs a shared BaseDelegate bound in onCreate, plus an optional theme resource
 * applied through setStyle.
 */
package com.daltavia.core.common.container

import android.os.Bundle
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import com.daltavia.core.common.container.delegate.BaseDelegate

/**
 * description : 对话框基类，简化对话框展示
 */
abstract class BaseDialogFragment(
    @StyleRes private val styleRes: Int = 0,
    protected val delegate: BaseDelegate = BaseDelegate()
) : DialogFragment() {

    // ================================ override method =================================
    /** override do bind and call setStyle */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delegate.bind(this)

        // A styleRes of 0 means no custom style; any other id applies STYLE_NO_TITLE with that
        // theme before the dialog is built.
        if (styleRes != 0) {
            setStyle(STYLE_NO_TITLE, styleRes)
        }
    }
}
