/*
 * Base observer with a no-op onChanged and a version counter starting at -1, which WrapLivedata
 * compares with ISUNVISIBLE.
 */
package com.daltavia.core.common.utils.lifecycle

import androidx.lifecycle.Observer

internal const val START_VERSION = -1
internal const val ISUNVISIBLE = -1

open class WrapObserver<T> : Observer<T> {
    var version = START_VERSION

    override fun onChanged(t: T) {
    }
}
