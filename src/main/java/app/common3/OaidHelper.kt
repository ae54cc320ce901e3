package app.common3

/**
 * The device's OAID (advertising id). No OAID provider SDK is in this build, so it stays empty
 * until something sets it.
 */
object OaidHelper {
    @get:JvmName("oaidValue")
    @set:JvmName("oaidValue")
    var oaid: String = ""

    @get:JvmName("instanceValue")
    val instance: OaidHelper get() = this

    @JvmStatic
    fun getOaid(): String = oaid
}
