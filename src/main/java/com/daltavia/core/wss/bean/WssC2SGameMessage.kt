package com.daltavia.core.wss.bean

import okio.ByteString

/**
 * A frame a game sends to the server: binary data, or text when there is no binary data.
 */
class WssC2SGameMessage {
    var byteStringData: ByteString? = null
    var strData: String? = null
}
