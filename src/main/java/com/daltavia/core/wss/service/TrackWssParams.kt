/*
 * Fills a tracking parameter map with the configured socket URL and, when present, the success
 * flag, message and source.
 */
package com.daltavia.core.wss.service

import app.common.util.isNullish
import wss.WssClient
import java.util.HashMap

/**
 * Wss埋点参数配置Lambda
 */
class TrackWssParams(
    private val success: Boolean?,
    private val message: String?,
    private val source: String?
) : (HashMap<String, String>) -> Unit {
    override fun invoke(track: HashMap<String, String>) {
        // base_url is always written, as an empty string when the configured URL is null.
        track["base_url"] = WssClient.config.wssUrl ?: ""

        // A null success leaves the key absent rather than writing "null".
        success?.let {
            track["success"] = "$it"
        }

        // message and source are written only when isNullish reports false; otherwise any value
        // already under that key is left as it was.
        if (!message.isNullish()) {
            track["message"] = message ?: ""
        }

        if (!source.isNullish()) {
            track["source"] = source ?: ""
        }
    }
}
