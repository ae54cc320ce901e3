/*
 * Passes checkHasCompleteTask's raw value, null included, unchanged to checkCompleteTaskFlow.
 */
package com.cydanix.dranolor.dranolor_api

/**
 * Emits the result of checkHasCompleteTask.
 */
internal class CheckCompleteTaskCollector(
        private val model: PublicLiveViewModel,
        private val value: Any?,
) {
    suspend operator fun invoke() {
        model.checkCompleteTaskFlow.emit(value)
    }
}
