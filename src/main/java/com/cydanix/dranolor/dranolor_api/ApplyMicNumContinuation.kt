/*
 * Only a failed result whose ApiResult code is 4006 triggers showMicNumError for this room, with
 * the current user as the only listed id.
 */
package com.cydanix.dranolor.dranolor_api

import app.session.AuthSession
import com.daltavia.core.common.api.ApiResult

/**
 * Handles a failed applyMicNum request with code 4006 for the current user.
 */
internal class ApplyMicNumContinuation(
        private val success: Boolean,
        private val value: Any?,
        private val model: PublicLiveViewModel,
        private val roomId: String,
) {
    operator fun invoke() {
        if (!success) {
            val resp = value as? ApiResult
            val code = resp?.code
            if (code == 4006) {
                // A missing userId becomes an empty string, so the list always holds exactly one
                // entry.
                val id: String = AuthSession.userId ?: ""
                val userList = arrayListOf(id)
                model.showMicNumError(roomId, userList, 0)
            }
        }
    }
}
