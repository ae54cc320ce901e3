/*
 * Mutable holder for a token, its time, two auth codes, a code and an error.
 */
package auth.bean

data class AuthBean(
    var token: String? = null,
    var tokenTime: Long? = 0L,
    var requestAuthCode: String? = null,
    var authCode: String? = null,
    var code: Int? = 0,
    var error: String? = null
)
