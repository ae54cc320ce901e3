/*
 * Supplies identifiers for the device and user: the OAID, the phone hash stored in the auth
 * session, and a signature of a phone number. getPhoneMd5 and signPhoneNum fall back to an empty
 * string instead of returning null.
 */
package device.info

import app.common.util.isNullish
import app.common3.OaidHelper
import app.log6.LogFacade
import app.session.AuthSession
import com.daltavia.base.common.utils.DeviceUtil

/**
 * Get device identity
 */
object DeviceIdentity {
    private val tag = DeviceIdentity.javaClass.simpleName
    private val oaidKey = "OAID"

    @JvmStatic
    fun getOaid(): String {
        val oaid = DeviceUtil.getOaid()
        // DeviceUtil's value is used unless it is null or empty; only then does OaidHelper supply
        // the OAID.
        return if (oaid.isNullOrEmpty()) OaidHelper.oaid else oaid
    }

    @JvmStatic
    fun getPhoneMd5(): String {
        return AuthSession.store.getUserInfo().phone_md5 ?: ""
    }

    @JvmStatic
    fun signPhoneNum(phoneNum: String): String {
        var signPhoneNum = ""
        try {
            // Input that isNullish treats as empty skips signing and gives an empty result.
            val signed = if (isNullish(phoneNum)) {
                ""
            } else {
                val rsa = RsaSigner()
                val privateKey = rsa.genPrivateKey()
                rsa.sign(privateKey, phoneNum)
            }
            // Logs only whether the signature is empty, never the phone number or the signature.
            LogFacade.info(tag, "signPhoneNum completed, empty: ${signed.isNullOrEmpty()}")
            if (signed != null) {
                signPhoneNum = signed
            }
        } catch (e: Exception) {
            LogFacade.error(tag, "signPhoneNum error:" + e.message)
            e.printStackTrace()
        }
        // Any exception thrown while signing leaves the empty string as the result.
        return signPhoneNum
    }

}
