/*
 * Uploads device tokens for one vendor from a background coroutine, passing the stored device UUID
 * and the listener to the report API. Blank tokens are rejected at once with error -101 and never
 * reach the API.
 */
package app.device.token

import device.repo.DeviceTokenApiService as DeviceTokenRepoImpl
import app.device.token2.DeviceUuid
import app.device.vendor.LoginAction
import app.device.vendor.Vendor
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DeviceTokenRepository(private val vendor: Vendor) {

    /**
     * Default dispatcher keeps reporting off the caller's thread; this scope is never cancelled
     * here, so uploads live as long as the repository.
     */
    private val scope = CoroutineScope(Dispatchers.Default + Job() + CoroutineName("mlRisky"))

    /**
     * Built on the first non-blank upload, not at construction; blank-token calls return before
     * touching it.
     */
    private val service: DeviceTokenRepoImpl by lazy {
        DeviceTokenRepoImpl(vendor)
    }

    fun uploadToken(token: String, action: LoginAction, supplier: Vendor, listener: TokenListener?) {
        if (token.isBlank()) {
            // Reported on the caller's thread before any coroutine starts; the source is the
            // action's string, e.g. "login".
            listener?.onError(-101, "uploadToken :: token is empty", action.value, vendor)
            return
        }
        scope.launch {
            service.reportDeviceToken(token, action, supplier, DeviceUuid.uuid, listener)
        }
    }

    fun uploadTokenWithoutLogin(token: String, supplier: Vendor, listener: TokenListener?) {
        if (token.isBlank()) {
            // There is no action on this path, so the source is left empty.
            listener?.onError(-101, "uploadPreToken :: token is empty", "", vendor)
            return
        }
        scope.launch {
            service.uploadTokenWithoutLogin(token, supplier, DeviceUuid.uuid, listener)
        }
    }
}
