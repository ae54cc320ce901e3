package ktv.view

import com.fennevik.bean.KTVScoreReportBean
import com.fennevik.ktv.bean.KtvSongInfo

interface KtvController {
    fun release()
    fun playSong(songInfo: KtvSongInfo)
    /**
     * The callback receives a success flag and an Int result.
     */
    fun reportScore(scoreReportBean: KTVScoreReportBean, callback: (Boolean,Int) -> Unit)
    fun startSong()
    fun stopSong()
    /**
     * isIgnoreSwitch defaults to false, so callers passing only isStartNext keep the default
     * behaviour.
     */
    fun cutSong(isStartNext: Boolean, isIgnoreSwitch: Boolean = false)
    fun checkSwitch(callback: (Boolean) -> Unit)
    fun resumeSong()
    /**
     * Supplies the panel this controller updates.
     */
    fun setView(view: KtvView)
    fun syncSeiData(hasSithost: Long, pullSithost: Long, sithostOf0Hz: Long, ksongEventId: Int, ksongTime:Int, ksongTryTimes:Int, ksongCallIndex:Int)
    fun setMuted(mute: Boolean)
    fun isMuted(): Boolean
    fun postTask(uiTask: Runnable)
    fun prepareSong()
    fun finishSong()
    fun reportEvent(action: String, btnType: String, msg:String)
    fun setKtvMode(b: Boolean)
    fun setKtvRole(role: Int)
    /** Takes a mic for the KTV; cb tells whether the user is on a mic. */
    fun applyForMic(cb: (Boolean) -> Unit)
    /** Called when a new view takes over a kept controller (the KTV is restored). */
    fun onRestore() {}
}
