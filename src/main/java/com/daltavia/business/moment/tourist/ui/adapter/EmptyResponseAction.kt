package com.daltavia.business.moment.tourist.ui.adapter

/**
 * Response callback that ignores the response.
 */
internal object EmptyResponseAction : (Any?) -> Unit {
    /**
     * Singleton; any response, null included, is dropped without effect.
     */
    override fun invoke(response: Any?) {
    }
}
