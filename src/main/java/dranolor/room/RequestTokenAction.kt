/*
 * Runs on a token request: logs, records an RTC event, then fetches the current room's ban list,
 * which may be for a null id, with TokenRenewCallback handling the result.
 */
package dranolor.room

import app.log6.LogFacade

class RequestTokenAction(private val manager: DranoLorManager) : () -> Unit {

    override fun invoke() {
        LogFacade.info(manager.roomIdTag, "onRequestToken::")
        manager.logRtcEvent("rtc_service", "onRequestToken", "")
        manager.roomRequester.fetchRoomBanList(manager.currentRoom?.id, TokenRenewCallback(manager))
    }
}
