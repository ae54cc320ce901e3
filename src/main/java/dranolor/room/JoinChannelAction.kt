/*
 * Joins the RTC channel using the service's own role, then marks the channel joined.
 */
package dranolor.room

class JoinChannelAction(private val manager: DranoLorManager) : () -> Unit {

    override fun invoke() {
        manager.rtcService?.let { it.joinChannel(it.getRole()) }
        manager.rtcService?.setChannelJoined(true)
    }
}
