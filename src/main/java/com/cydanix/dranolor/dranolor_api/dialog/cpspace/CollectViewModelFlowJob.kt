/*
 * Passes each feed info emission from the fragment's view model to a collector and suspends while
 * collecting.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

class CollectViewModelFlowJob(
    private val fragment: TabCpSpaceCatFragment,
) {
    suspend fun collectFeedInfo() {
        fragment.mViewModel.feedInfo.collect(FeedInfoCollector(fragment))
    }
}
