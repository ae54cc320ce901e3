/*
 * Holds optional header values, all null by default, and an enable flag that the enabled getter
 * mirrors.
 */
package app.config7

data class GlobalHeaders(
    var codeTag: String? = null,
    var apiKey: String? = null,
    var channel: String? = null,
    var memberId: String? = null,
    var uuid: String? = null,
    var agoraSdkVersion: String? = null,
    var enable: Boolean = true,
    var oaid: String? = null,
    var adid: String? = null,
    var umid: String? = null
) {
    val enabled: Boolean get() = enable
}
