package com.daltavia.business.moment.tourist.ui.adapter

/**
 * Error callback that ignores the error.
 */
internal object IgnoreErrorAction : (Throwable?) -> Unit {
    /**
     * Errors, null included, are swallowed; nothing is logged or rethrown.
     */
    override fun invoke(e: Throwable?) {
    }
}
