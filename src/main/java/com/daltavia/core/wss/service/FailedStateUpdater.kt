/*
 * Marks a WssState as failed with connectState 3 and a message built from the captured error.
 */
package com.daltavia.core.wss.service

import wss.state.WssState

/**
 * 连接失败状态更新Lambda
 */
class FailedStateUpdater(
    private val error: Throwable
) : (WssState) -> Unit {
    override fun invoke(state: WssState) {
        state.apply {
            isServiceCreated = true
            connectState = 3
            // A Throwable without a message interpolates as "failed:null".
            message = "failed:${error.message}"
        }
    }
}
