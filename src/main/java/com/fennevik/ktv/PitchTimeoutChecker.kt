/*
 * Runnable that, each time it runs, logs an SDK pitch timeout error only when songId is non-null,
 * still equals KtvOrderManager's current song id, and ZGKTVPitchManager holds no pitch for
 * pitchKey.
 */
package com.fennevik.ktv

import ktv.order.KtvOrderManager
import im.zego.enjoycommon.log.ZegoAppLog
import im.zego.ktv.chorus.rtc.ZGKTVPitchManager

class PitchTimeoutChecker(
    private val songId: String?,
    private val pitchKey: String
) : Runnable {
    override fun run() {
        if (songId != null &&
            songId == KtvOrderManager.getCurrentSong()?.songId &&
            ZGKTVPitchManager.getInstance().getPitch(pitchKey) == null
        ) {
            ZegoAppLog.e("KtvFragment", "SDK get pitch timeout")
        }
    }
}
