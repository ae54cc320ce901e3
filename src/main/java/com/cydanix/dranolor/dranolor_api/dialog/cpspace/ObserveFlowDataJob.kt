/*
 * Starts the cat fragment's data observers in the receiver scope and returns at once; cancelling
 * that scope stops them all.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ObserveFlowDataJob(private val fragment: TabCpSpaceCatFragment) {
    fun CoroutineScope.observeFlowData() {
        // Each observer is a suspend block run in its own coroutine
        launch { SpinePetInfoObserver(fragment).observe(this) }
        // Each observer gets its child coroutine's scope as this, not the outer scope.
        launch { BackgroundConfigObserver(fragment).observe(this) }
        launch { CpRelationObserver(fragment).observe(this) }
        // Feed info goes through the collect job instead of an observer class.
        launch {
            CollectViewModelFlowJob(fragment).collectFeedInfo()

        }
        launch { MagicInfoObserver(fragment).observe(this) }
    }
}
