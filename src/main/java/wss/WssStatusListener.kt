/*
 * Single callback reporting whether the socket is connected, plus a disconnect time.
 */
package wss

interface WssStatusListener {
    fun onStatus(isConnect: Boolean, disConnectTime: Long)
}
