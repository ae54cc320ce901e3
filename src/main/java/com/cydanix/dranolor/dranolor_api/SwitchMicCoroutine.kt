package com.cydanix.dranolor.dranolor_api

import app.session.AuthSession
import com.daltavia.core.common.api.ApiResult

suspend internal fun switchMicCoroutine(
    isAdminAction: Boolean,
    sourceId: String?,
    viewModel: PublicLiveViewModel,
    index: Int,
    result: Any?,
    operatorId: String?,
    targetId: String
) {
    // Only admin actions switch. A null sourceId counts as the current user's own action.
    val shouldSwitch = if (isAdminAction) {
        if (sourceId == null) true else sourceId == AuthSession.userId
    } else {
        false
    }

    if (shouldSwitch) {
        PublicLiveViewModel.micSwitchFlow(viewModel).emit(index)
    } else {
        // Otherwise only code 4006 notifies the target, using the session user when operatorId is
        // null.
        if (result is ApiResult && result.code == 4006) {
            val id = operatorId ?: AuthSession.userId
            if (id != null) {
                viewModel.notifyUsers(targetId, mutableListOf(id), 0)
            }
        }
    }
}
