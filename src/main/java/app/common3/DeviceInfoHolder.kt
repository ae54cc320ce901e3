package app.common3

/**
 * The pay scene of the page a payment starts from: deviceId is reported as pay_succeed_scene and
 * deviceModel as pay_succeed_refer_scene. Pages set them before opening the recharge screens.
 */
object DeviceInfoHolder {

    @get:JvmName("deviceIdValue")
    @set:JvmName("deviceIdValue")
    var deviceId: String? = null

    @get:JvmName("deviceModelValue")
    @set:JvmName("deviceModelValue")
    var deviceModel: String? = null

    @get:JvmName("instanceValue")
    val instance: DeviceInfoHolder get() = this

    @JvmStatic
    fun getDeviceId(): String? = deviceId

    @JvmStatic
    fun getDeviceModel(): String? = deviceModel
}
