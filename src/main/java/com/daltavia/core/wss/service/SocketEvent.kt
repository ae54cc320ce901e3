package com.daltavia.core.wss.service

/**
 * One change of the socket's lifecycle; state is one of the constants below.
 */
class SocketEvent(val state: Int) {
    companion object {
        const val OPEN = 1
        const val CLOSED = 2
        const val FAILED = 3
    }
}
