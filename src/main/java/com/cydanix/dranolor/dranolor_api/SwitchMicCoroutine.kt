package com.cydanix.dranolor.dranolor_api

import app.session.AuthSession
import com.daltavia.core.common.api.ApiResult

suspend internal fun switchMicCoroutine(
    switched: Boolean,
    sourceId: String?,
    viewModel: PublicLiveViewModel,
    index: Int,
    result: Any?,
    operatorId: String?,
    roomId: String
) {
    // Only a switch the server took moves the self mic state. A null sourceId counts as the current
    // user's own action.
    val shouldSwitch = if (switched) {
        if (sourceId == null) true else sourceId == AuthSession.userId
    } else {
        false
    }

    if (shouldSwitch) {
        PublicLiveViewModel.micSwitchFlow(viewModel).emit(index)
    } else {
        // Otherwise only code 4006 reloads the member in the room, using the session user when
        // operatorId is null.
        if (result is ApiResult && result.code == 4006) {
            val id = operatorId ?: AuthSession.userId
            if (id != null) {
                viewModel.notifyUsers(roomId, mutableListOf(id), 0)
            }
        }
    }
}
