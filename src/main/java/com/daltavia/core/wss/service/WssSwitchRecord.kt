package com.daltavia.core.wss.service

/**
 * The server's switch for recording socket messages; enable is null until the server sends it.
 */
class WssSwitchRecord(var enable: Int? = null)
