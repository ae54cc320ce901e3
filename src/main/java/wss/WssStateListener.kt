package wss

import okhttp3.Response

/**
 * Socket lifecycle callbacks. On failure, the response may be null.
 */
interface WssStateListener {
    fun onOpen()
    fun onStateChange(status: Int)
    fun onClosed(code: Int, reason: String)
    fun onFailure(response: Response?, e: Throwable)
}
