package app.device.token

/**
 * @param produceId: 服务 ID
 * @param businessId: 事件 ID
 */
data class IxvaTecDeviceTokenConfig(
    val produceId: String,
    val businessId: String,
    val serverType: Int = 1,
    val channel: String = "",
    val host: String = "",
)
