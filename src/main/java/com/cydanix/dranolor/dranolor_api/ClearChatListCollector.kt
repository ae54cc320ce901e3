package com.cydanix.dranolor.dranolor_api

/**
 * Signals that the chat list should be cleared.
 */
internal class ClearChatListCollector(
        private val model: PublicLiveViewModel,
) {
    suspend operator fun invoke() {
        // Always emits true, never false.
        model.clearChatListFlow.emit(true)
    }
}
