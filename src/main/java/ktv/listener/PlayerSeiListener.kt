/*
 * Callback contract for receiving a host SEI status for a stream.
 */
package ktv.listener

import im.zego.ktv.chorus.model.HostSEIInfo

interface PlayerSeiListener {
    fun onPlayerRecvSEI(streamID: String, status: HostSEIInfo)
}
