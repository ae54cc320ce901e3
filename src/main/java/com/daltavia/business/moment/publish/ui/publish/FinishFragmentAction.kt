/*
 * Closes the publish fragment through finishAllowingStateLoss when invoked as a callback.
 */
package com.daltavia.business.moment.publish.ui.publish

internal class FinishFragmentAction(private val fragment: NewPublishFragment) : () -> Unit {
    override fun invoke() {
        fragment.finishAllowingStateLoss()
    }
}
