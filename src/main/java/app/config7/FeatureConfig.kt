/*
 * Groups request feature settings: nested option objects, three interceptor flags, and getters
 * that expose the same values under other names. It also owns an Account that a TokenRefresh holds
 * by reference.
 */
package app.config7

data class FeatureConfig(
    var globalHeaders: GlobalHeaders = GlobalHeaders(),
    var urlReplace: UrlReplace = UrlReplace(),
    var fieldEncryption: FieldEncryption = FieldEncryption(),
    var customToken: CustomToken = CustomToken(),
    var hostSwitch: HostSwitch = HostSwitch(),
    var refreshTokenInterceptor: Boolean = false,
    var businessSignInterceptor: Boolean = false,
    var dynamicHostInterceptor: Boolean = false
) {
    fun globalHeaders(init: GlobalHeaders.() -> Unit) {
        // apply returns the same object, so this edits the current GlobalHeaders in place.
        globalHeaders = globalHeaders.apply(init)
    }

    fun configureGlobalHeaders(init: GlobalHeaders.() -> Unit) = globalHeaders(init)

    // The names the interceptors read these settings by.
    val headers: GlobalHeaders get() = globalHeaders
    val urlReplacement: UrlReplace get() = urlReplace
    val networkHandler: HostSwitch get() = hostSwitch
    val refreshTokenEnabled: Boolean get() = refreshTokenInterceptor
    val businessSignEnabled: Boolean get() = businessSignInterceptor
    val dynamicHostEnabled: Boolean get() = dynamicHostInterceptor

    /** The signed-in member whose token is refreshed. */
    val account = Account()
    /**
     * Shares the account instance, so later setUserId calls show through contextRef.
     */
    val tokenRefresh = TokenRefresh(account)

    class Account {
        var memberId: String? = null
            // Only setUserId or saveUserId can change it.
            private set

        fun setUserId(id: String?) {
            memberId = id
        }

        fun saveUserId(id: String?) = setUserId(id)
    }

    class TokenRefresh(val contextRef: Account)
}
