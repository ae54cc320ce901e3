package com.daltavia.sdk.videoplayer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The loading indicator of the list video controller: spins from start() until reset().
 */
class ENDownloadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        isIndeterminate = true
    }

    fun start() {
        isIndeterminate = true
    }

    fun reset() {
        isIndeterminate = false
    }
}
