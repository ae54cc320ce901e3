/*
 * Second stateless float callback that discards every percent value passed to it.
 */
package com.daltavia.business.moment.publish.ui.publish

object NoOpFloatCallbackAlt : (Float) -> Unit {
    override fun invoke(percent: Float) {
        // No-op.
    }
}
