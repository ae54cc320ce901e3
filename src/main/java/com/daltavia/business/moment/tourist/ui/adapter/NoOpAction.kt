package com.daltavia.business.moment.tourist.ui.adapter

/**
 * Callback that does nothing.
 */
internal object NoOpAction : () -> Unit {
    /**
     * Shared singleton for callers that require a callback but need nothing done.
     */
    override fun invoke() {}
}
