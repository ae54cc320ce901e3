/*
 * Stateless singleton float callback that discards the percent value it receives.
 */
package com.daltavia.business.moment.publish.ui.publish

object NoOpFloatCallback : (Float) -> Unit {
    override fun invoke(percent: Float) {
        // No-op.
    }
}
