/*
 * Publishes member info only on success, tagged with a source value chosen from memberIds and
 * voiceModel.
 */
package com.cydanix.dranolor.dranolor_api

import app.model.live.MembersInfoState
import com.cydanix.core.common.data.live.DranoLorMember

internal class MembersInfoEmitter(
    private val success: Boolean,
    private val data: Any?,
    private val memberIds: List<String>?,
    private val voiceModel: Int,
    private val viewModel: PublicLiveViewModel
) {
    suspend fun emit() {
        if (!success) return
        // Generics are erased, so this checks only for ArrayList, not element types.
        val result = data as? ArrayList<DranoLorMember> ?: return
        // Non-empty memberIds takes precedence: ids ["a"] with voiceModel 1 gives 1.
        val from = when {
            !memberIds.isNullOrEmpty() -> 1
            voiceModel == 1 -> 2
            else -> 0
        }
        viewModel.membersInfoFlow.emit(MembersInfoState(result, from))
    }
}
