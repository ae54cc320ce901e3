/*
 * Each field is mutable and starts null or false, so a partly filled config is still a valid
 * object; only params starts non-null, as an empty WssParams whose two rooms are null.
 */
package com.daltavia.core.wss.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Connection settings the socket client starts with: address, auth headers and feature switches.
 */
class WssConfig : BaseBean() {
    var wssUrl: String? = null
    var wssUrls: List<String>? = null
    var auth: String? = null
    var uid: String? = null
    var memberId: String? = null
    var bk: Int? = null
    var codeTag: String? = null
    var deviceId: String? = null
    var apiKey: String? = null
    var enableSensor: Boolean = false
    var enableNewQueue: Boolean = false
    /**
     * Stays null unless set, and each setting inside it is nullable as well.
     */
    var ab_wss_record: WssRecordConfig? = null
    var enableMsgReceiver: Boolean = false
    var enableWssStateShow: Boolean = false
    var enableStartService: Boolean = false
    var enableWssRoomIdCheck: Boolean = false
    var enableWssRoomOpRetry: Boolean = false
    var params: WssParams = WssParams()
}
