/*
 * Holds the process-wide WeChat app id that WxPayProvider and WXPayEntryActivity use to create
 * their IWXAPI. setConfig ignores null and logs an error.
 */
package com.daltavia.core.pay.wx

import app.log7.PayLog

object WxPayConfigHolder {

    class WxConfig(
        var wxAppId: String? = ""
    )

    private val TAG = WxPayConfigHolder::class.java.simpleName

    /**
     * Starts with an empty app id until setConfig replaces it.
     */
    var config: WxConfig = WxConfig()
        private set

    fun setConfig(config: WxConfig?) {
        if (config != null) {
            this.config = config
        } else {
            PayLog.logger.e(TAG, "initialize:: config is null")
        }
    }
}
