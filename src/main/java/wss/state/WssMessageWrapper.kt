/*
 * Pairs a raw received message with its receive timestamp, which the parser copies into its
 * results.
 */
package wss.state

class WssMessageWrapper<T>(
    var msg: T,
    var receiveTime: Long,
)
