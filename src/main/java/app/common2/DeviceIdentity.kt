package app.common2

/**
 * The request signature sent as the RcSign header. It stays empty until a signature is set for the
 * session, and logging out clears it.
 */
object DeviceIdentity {

    @Volatile
    private var signature: String? = null

    @JvmStatic
    fun sign(): String = signature.orEmpty()

    @JvmStatic
    fun reset() {
        signature = null
    }
}
