package com.cydanix.dranolor.dranolor_api

class ObserveFlowDatasSeventhCollector(private val fragment: PublicLiveFragment) {
    suspend fun invokeSuspend() {
        // If the view model or its flow is null, this coroutine ends without collecting.
        val viewModel = fragment.mViewModel ?: return
        val quickMatchProcessFlow = viewModel.quickMatchProcessFlow() ?: return
        // A shared flow never completes, so this collects until the scope is cancelled.
        quickMatchProcessFlow.collect(QuickMatchProcessCollector(fragment))
    }
}
