package app.network.listener

import java.net.InetAddress

/**
 * Receives the result of a host resolution.
 */
interface ConnectListener {
    /**
     * @param host       Hostname that was resolved.
     * @param addresses  Resolved IP addresses.
     * @param port       Port number.
     * @param source     Resolution source.
     * @param cached     True when the result came from cache.
     */
    fun onConnect(
        host:      String,
        addresses: List<InetAddress>,
        port:      Int,
        source:    String,
        cached:    Boolean
    )
}
