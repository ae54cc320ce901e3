/*
 * Checks the MsgCrypto round trip, with a fixed member key and IV installed before each test and
 * the previous values restored afterwards. encryptMsg replaces the content with ciphertext ending
 * in the _agju marker and sets encryption_type to AES. decryptMsg restores the plain text and sets
 * the type to UNKNOW. Content of type A without the marker is decrypted whole, and content that
 * fails to decrypt stays unchanged along with its type.
 */
package app.msg.util

import android.app.Application
import app.util7.Crypto
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MsgCryptoTest {

    /**
     * Captured when the test instance is built, before giveKey overwrites them, so that dropKey
     * can put the previous values back for other test classes.
     */
    private val key = Crypto.CipherKey.MEMBER.KEY
    private val iv = Crypto.CipherKey.MEMBER.IV

    // the member key and IV the app's native library would hand over
    @Before
    fun giveKey() { Crypto.CipherKey.MEMBER.KEY = "0123456789abcdef"; Crypto.CipherKey.MEMBER.IV = "fedcba9876543210" }

    @After
    fun dropKey() { Crypto.CipherKey.MEMBER.KEY = key; Crypto.CipherKey.MEMBER.IV = iv }

    @Test
    fun sentMessageIsEncryptedWithTheMarkerAndReadBackAsPlainText() {
        val msg = MsgBean().apply { content = "see you at 8" }
        MsgCrypto.encryptMsg(msg)
        assertEquals("AES", msg.encryption_type)
        assertTrue(msg.content!!.endsWith("_agju"))
        // Stripping the marker must leave something other than the plain text, which proves the
        // content itself was transformed.
        assertNotEquals("see you at 8", msg.content!!.removeSuffix("_agju"))

        MsgCrypto.decryptMsg(msg)
        assertEquals("see you at 8", msg.content)
        assertEquals("UNKNOW", msg.encryption_type)
    }

    @Test
    fun unmarkedContentOfTypeAIsDecryptedWhole() {
        val msg = MsgBean().apply { content = MsgCrypto.encryptContent("hello"); encryption_type = "A" }
        MsgCrypto.decryptMsg(msg)
        assertEquals("hello", msg.content)
        assertEquals("UNKNOW", msg.encryption_type)
    }

    @Test
    fun contentThatDoesNotDecryptIsKeptAsItCame() {
        // When decryption fails, decryptContent returns its input unchanged, marker included.
        assertEquals("garbage_agju", MsgCrypto.decryptContent("garbage_agju"))
        val msg = MsgBean().apply { content = "plain"; encryption_type = "A" }
        MsgCrypto.decryptMsg(msg)
        assertEquals("plain", msg.content)
        // The type stays A because nothing was decrypted.
        assertEquals("A", msg.encryption_type)
    }
}
