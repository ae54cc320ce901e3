/*
 * Handles the result of RequestTokenAction's fetch. On success it reads the room access token from
 * a DranoLorToken payload, renews the RTC service's token and records an RTC event.
 */
package dranolor.room

import app.log6.LogFacade
import com.quararo.cydanix.dranolor.common.bean.DranoLorToken
class TokenRenewCallback(private val manager: DranoLorManager) : (Boolean, Any?) -> Unit {

    override fun invoke(success: Boolean, data: Any?) {
        handleTokenResult(success, data)
    }

    fun handleTokenResult(success: Boolean, data: Any?) {
        val payload = data as? DranoLorToken
        if (success) {
            val newToken: String? = payload?.room?.access_token
            LogFacade.info(manager.roomIdTag, "onRequestToken::fetchDranoLorRoom::newToken=$newToken")
            // A missing or wrongly typed payload, or an empty token, stops here without renewing;
            // failed results are ignored entirely.
            if (newToken.isNullOrEmpty()) return
            manager.rtcService?.renewToken(newToken)
            manager.logRtcEvent("rtc_service", "renewToken", "")
        }
    }
}
