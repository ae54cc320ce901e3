package wss

/**
 * Result of each heartbeat send, with the time it took in milliseconds.
 */
interface WssHeartbeatListener {
    fun onResult(success: Boolean, costMs: Long)
}
