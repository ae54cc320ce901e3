/*
 * Wires WssClient.initialStateFlow to a WssStateCollector, so the given TextView follows the
 * connection state.
 */
package com.cydanix

import android.widget.TextView
import wss.WssClient

class WssStateTipCoroutine(
    private val textView: TextView
) {

    /**
     * Suspends for as long as collection lasts; cancelling the calling coroutine stops the
     * updates.
     */
    suspend fun run() {
        WssClient.initialStateFlow
            .collect(WssStateCollector(textView))
    }
}
