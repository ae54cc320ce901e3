/*
 * Declares the UI callbacks a KTV screen implements for the controller that receives it through
 * setView. These callbacks cover role changes, panel and player updates by role, song cutting,
 * score display, and resets of SEI progress, lyric and pitch data. Because it extends
 * PlayerSeiListener, the same view also receives host SEI status.
 */
package ktv.view

import com.fennevik.ktv.bean.KtvSongInfo
import com.cydanix.core.common.data.member.Member
import ktv.listener.PlayerSeiListener
import app.rtc.types.KtvRole
import ktv.state.KtvPanelState

interface KtvView : PlayerSeiListener {
    fun onKtvRoleChanged(role: KtvRole, isInit: Boolean)
    fun showToast(msg: String)
    fun updateKtvPanelByRole(ktvPanelState: KtvPanelState)
    fun refreshOrderSongCount()
    fun changeMediaPlayerStateByRole(role: KtvRole)
    fun onBgmChanged(isBgm: Boolean)
    /**
     * The song is nullable, so implementations must handle a cut with no song info.
     */
    fun onCutSong(ktvRole: KtvRole, ktvSongInfo: KtvSongInfo?)
    fun checkSingerState()
    fun resetSeiProgress()
    fun resetLyric()
    fun resetPitchData()
    fun showScoreResult(ktvSongInfo: KtvSongInfo?, scorePersonVoList: ArrayList<Member>?)
    fun switchMusicPlayerMenu()
    fun resetMusicPlayerMenu()
    fun checkSongSwitch(isCheckService: Boolean)
}
