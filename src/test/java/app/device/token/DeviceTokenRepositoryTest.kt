/*
 * Checks that DeviceTokenRepository rejects a blank device token at once, reporting code -101
 * through the listener's onError. The listener ignores every other callback and records each error
 * as a code, source and vendor triple. A whitespace-only token counts as blank. The login upload
 * reports source "login", while the upload without login reports an empty source.
 */
package app.device.token

import app.device.vendor.LoginAction
import app.device.vendor.Vendor
import org.junit.Assert.assertEquals
import org.junit.Test

class DeviceTokenRepositoryTest {

    private val errors = mutableListOf<List<Any>>()

    private val listener = object : TokenListener {
        override fun onResult(success: Boolean, code: Int, count: Int, message: String, magicNumber: Int, interval: Int, retry: Int, vendor: Vendor) = Unit
        override fun onPreResult(success: Boolean, code: Int, data: String, message: String, magicNumber: Int, vendor: Vendor) = Unit
        override fun onToken(token: String, vendor: Vendor) = Unit
        override fun onError(code: Int, message: String, source: String, vendor: Vendor) { errors += listOf(code, source, vendor) }
    }

    @Test
    fun blankDeviceTokenIsRejectedAtOnceWithCodeMinus101() {
        val repository = DeviceTokenRepository(Vendor.ALI)
        repository.uploadToken("  ", LoginAction.LOGIN, Vendor.ALI, listener)
        repository.uploadTokenWithoutLogin("", Vendor.ALI, listener)
        assertEquals(listOf(listOf(-101, "login", Vendor.ALI), listOf(-101, "", Vendor.ALI)), errors)
    }
}
