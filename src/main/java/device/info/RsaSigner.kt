package device.info

import android.util.Base64
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.Signature

/**
 * RSA signer used by [DeviceIdentity.signPhoneNum]: makes a private key and signs text with it
 * (SHA256withRSA, Base64 without line breaks).
 */
class RsaSigner {

    fun genPrivateKey(): PrivateKey = privateKey

    fun sign(privateKey: PrivateKey, content: String): String? {
        val signature = Signature.getInstance("SHA256withRSA")
        signature.initSign(privateKey)
        signature.update(content.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP)
    }

    companion object {
        private val privateKey: PrivateKey by lazy {
            val generator = KeyPairGenerator.getInstance("RSA")
            generator.initialize(2048)
            generator.generateKeyPair().private
        }
    }
}
