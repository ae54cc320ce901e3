/*
 * Groups device-token settings, each defaulted so callers set only the ones they change.
 */
package app.device.token

data class AliDeviceTokenConfig(
    val aliKey: String = "",
    val aliMaxInitCount: Int = 10,
    val aliInitInternal: Long = 1000L,
    val aliMaxTokenLen: Int = 1024,
    val aliyunOptions: Map<String, String> = mapOf(),
    val aliDelayTime: Long = 0L,
)
