package com.daltavia.core.wss.bean

/**
 * A message to send, with the number of resends so far and whether a failed send is queued again.
 */
class WssRequestMessage<T>(
    val msg: T,
    var retryCount: Int = 0,
    val needRetry: Boolean = true,
)
