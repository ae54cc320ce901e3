package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ObserveFlowDataJob(private val fragment: TabCpSpaceCatFragment) {
    /**
     * Extension on CoroutineScope so the caller's scope owns, and cancels, all five collectors.
     */
    fun CoroutineScope.observeFlowData() {
        // Each observer is a suspend block run in its own coroutine
        launch(block = SpinePetInfoObserver(fragment))
        launch(block = BackgroundConfigObserver(fragment))
        launch(block = CpRelationObserver(fragment))
        // Collecting suspends, so sharing one coroutine would stop later collectors from running.
        launch {
            CollectViewModelFlowJob(fragment).collectFeedInfo()

        }
        launch(block = MagicInfoObserver(fragment))
    }
}
