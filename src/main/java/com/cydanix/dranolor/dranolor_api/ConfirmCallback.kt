package com.cydanix.dranolor.dranolor_api

import app.session.AuthSession
import dranolor.room.MicRedPacketManager

internal object ConfirmCallback : (Boolean) -> Unit {

    /**
     * Discards the member json passed back by the store's refresh.
     */
    object NoopStringCallback : (String?) -> Unit {
        fun onResult(value: String?) {}

        override fun invoke(p1: String?) {
            onResult(p1)
        }
    }

    override fun invoke(p1: Boolean) {
        onConfirmResult(p1)
    }

    /**
     * Only a true confirm refreshes the member from the server and then reloads reward info; false does
     * nothing.
     */
    private fun onConfirmResult(p1: Boolean) {
        if (p1) {
            AuthSession.store.requestRealName(NoopStringCallback)
            MicRedPacketManager.reloadRewardInfo()
        }
    }
}
