package com.daltavia.apm.core.reporter.upload.token

/**
 * The log-upload credentials the token server hands out; expiration is in epoch seconds.
 */
class TokenResult {
    var access_key_id: String? = null
    var access_key_secret: String? = null
    var access_token: String? = null
    var expiration: Long? = null
}
