package wss

import okhttp3.Response

/**
 * Socket lifecycle callbacks. On failure, the response may be null.
 */
interface WssStateListener {
    fun onOpen()
    fun onStateChange(status: Int)

    /** A reconnect attempt; count is the attempts so far. It reaches the listener as onStateChange. */
    fun onReconnect(count: Int) = onStateChange(count)
    fun onClosed(code: Int, reason: String)
    fun onFailure(response: Response?, e: Throwable)
}
