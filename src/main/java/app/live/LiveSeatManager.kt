/*
 * release only writes one info line tagged with this object's simple name.
 */
package app.live

import app.log6.LogFacade

/**
 * 登出时释放直播间状态。
 */
object LiveSeatManager {

    private val TAG = LiveSeatManager::class.java.simpleName

    @JvmStatic
    fun release() {
        LogFacade.info(TAG, "release ::")
    }
}
