/*
 * Collector that reloads package info on the fragment's view model for every NoPayloadEventB it
 * receives. The event itself is ignored.
 */
package com.quararo.game.game_redpackage.ui

import app.event2.NoPayloadEventB
import kotlinx.coroutines.flow.FlowCollector

@Suppress("DEPRECATION")
internal class RefreshCollector(
    private val fragment: MyRedPackageFragment,
) : FlowCollector<NoPayloadEventB> {
    /**
     * Only forwards to onCollect, so both entry points behave the same.
     */
    override suspend fun emit(value: NoPayloadEventB) {
        onCollect(value)
    }

    suspend fun onCollect(value: NoPayloadEventB) {
        fragment.mViewModel.loadPackageInfo()
    }
}
