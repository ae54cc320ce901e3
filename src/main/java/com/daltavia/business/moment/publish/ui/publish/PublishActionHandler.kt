/*
 * Handles the option picked on a leave prompt by comparing it with the current elements of two
 * shared string references.
 */
package com.daltavia.business.moment.publish.ui.publish

import kotlin.jvm.internal.Ref
import app.dranolor.dialog.NavigatorHolder

class PublishActionHandler(private val firstAction: Ref.ObjectRef<String>, private val fragment: PublishMomentFragment, private val secondAction: Ref.ObjectRef<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // Keep the draft or discard it, then leave the page
        if (it == firstAction.element) {
            fragment.storeViewData()
            NavigatorHolder.popBack()
        } else if (it == secondAction.element) {
            fragment.mPublishStorageManager.clear()
            NavigatorHolder.popBack()
        }
    }
}
