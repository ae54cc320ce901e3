package com.daltavia.core.wss.service

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the socket's observable state for the service.
 */
class WssViewModel {
    val recordToggle = MutableStateFlow<WssSwitchRecord?>(null)
}
