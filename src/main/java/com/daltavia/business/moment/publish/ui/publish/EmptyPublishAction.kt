/*
 * A no-op action passed where a parameterless callback is required.
 */
package com.daltavia.business.moment.publish.ui.publish

internal object EmptyPublishAction : () -> Unit {
    override fun invoke() {
    }
}
