/*
 * Gives bottom-sheet dialogs a shared BaseDelegate, which is bound to the fragment in onCreate
 * once the superclass has run.
 */
package com.daltavia.core.common.container

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daltavia.core.common.container.delegate.BaseDelegate

/**
 * description : 底部对话框基类，简化对话框的展示
 */
abstract class BaseBottomDialogFragment(
    protected val delegate: BaseDelegate = BaseDelegate()
) : BottomSheetDialogFragment() {

    // ==================================== override method ===========================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bind reads the host activity's window, so it needs the fragment to be attached, which it
        // is by onCreate.
        delegate.bind(this)
    }
}
