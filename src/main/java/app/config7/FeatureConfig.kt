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
    /**
     * apply returns the same object, so this keeps the existing instance. Configs made with copy()
     * still share it.
     */
    fun globalHeaders(init: GlobalHeaders.() -> Unit) {
        globalHeaders = globalHeaders.apply(init)
    }
}
