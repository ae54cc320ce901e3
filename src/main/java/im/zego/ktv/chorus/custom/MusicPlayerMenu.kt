/*
 * A ConstraintLayout that inflates its panel into itself and moves between four states held in
 * state: OFF_STAGE, ORDER_SONG, COMING_SOON and START_PLAYING. Each state method first calls
 * switchState, which shows either the no-song area or the lyric area, then clears or fills the
 * song name, lyric and score. Role methods choose which action buttons show, and updateOwnerView
 * adds the owner's controls on top. Clicks on the adjust, next, order and sing-along buttons go to
 * one listener with an ACTION_ constant. The panel starts in the off state.
 */
package im.zego.ktv.chorus.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import im.zego.ktv.chorus.databinding.ChorusMusicPlayerMenuBinding
import im.zego.ktv.chorus.view.SongSwitchView
import im.zego.lyricview.ZegoLyricView
import im.zego.lyricview.model.ZGKTVLyric

/**
 * The KTV player panel of the room (chorus_music_player_menu): the song's state (off, order,
 * coming soon, playing), its lyric, time and score, the original/accompaniment switch, and the
 * actions by role.
 */
class MusicPlayerMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /** action: 0 mic, 1 adjust, 2 next song, 3 order song, 4 sing along, 5 join mic. */
    interface KTVActionClickListener {
        fun onClick(action: Int, view: View?)
    }

    /**
     * Attached to this layout on inflation, so the panel's views are its children.
     */
    private val binding = ChorusMusicPlayerMenuBinding.inflate(LayoutInflater.from(context), this, true)
    private var actionClickListener: KTVActionClickListener? = null
    /**
     * The id of the song whose lyric is loaded; null means none, and setLrc uses it to skip a
     * repeat.
     */
    private var lyricSongId: String? = null
    private var score = 0
    /**
     * Only switchState changes this; it always holds one of the four state constants.
     */
    private var state = OFF_STAGE

    init {
        binding.adjust.setOnClickListener { actionClickListener?.onClick(ACTION_ADJUST, it) }
        binding.nextSong.setOnClickListener { actionClickListener?.onClick(ACTION_NEXT_SONG, it) }
        binding.llOrderSong.setOnClickListener { actionClickListener?.onClick(ACTION_ORDER_SONG, it) }
        // The order button and the no-song button both report ACTION_ORDER_SONG, so a listener
        // cannot tell them apart by action.
        binding.selectWhenNoSong.setOnClickListener { actionClickListener?.onClick(ACTION_ORDER_SONG, it) }
        binding.ktvSingAlong.setOnClickListener { actionClickListener?.onClick(ACTION_SING_ALONG, it) }
        // Runs after the listeners are set, so the panel opens with no song and a score of 0.
        offState()
    }

    fun setActionClickListener(listener: KTVActionClickListener?) {
        actionClickListener = listener
    }

    fun getLyricView(): ZegoLyricView = binding.lyricView

    fun getSongSwitch(): SongSwitchView = binding.songSwitch

    fun getApplaudView(): ImageView = binding.ivApplaud

    fun getState(): Int = state

    fun getScore(): Int = score

    fun setScore(score: Int) {
        this.score = score
        binding.ktvTvScore.text = score.toString()
    }

    fun setSongName(songName: String?) {
        binding.songName.text = songName ?: ""
        binding.songNameTips.text = songName ?: ""
    }

    fun setLrc(songId: String?, lyric: ZGKTVLyric?) {
        // The same song's lyric is set once.
        if (lyricSongId != null && lyricSongId == songId) return
        // A null songId is stored as an empty string, so a later call with null still reloads: ""
        // == null is false.
        lyricSongId = songId ?: ""
        binding.lyricView.setupLyric(lyric)
    }

    fun updateTime(playTime: Long, totalTime: Long) {
        // For example, 125000 of 240000 ms shows 02:05/04:00.
        binding.playTime.text = formatTime(playTime) + "/" + formatTime(totalTime)
    }

    fun refreshOrderSongCount(count: Int) {
        // 120 shows the 99+ label, 5 shows the label with (5), and 0 or less shows the bare label.
        binding.tvOrderSong.text = when {
            count > 99 -> "点歌(99+)"
            count > 0 -> "点歌($count)"
            else -> "点歌"
        }
    }

    /** Off the mic or the room closed: no song. */
    fun offState() {
        switchState(OFF_STAGE)
        // Clearing the id lets the next setLrc load even the song that was just shown.
        lyricSongId = null
        binding.lyricView.reset("")
        setSongName(null)
        setScore(0)
    }

    /** Songs can be ordered; none is on yet. */
    fun orderSong() {
        switchState(ORDER_SONG)
        lyricSongId = null
        binding.lyricView.reset("")
        setSongName(null)
        setScore(0)
    }

    /** The next song is loading. */
    fun comingSoon(songName: String?, hasAccompany: Boolean, hasOriginal: Boolean) {
        switchState(COMING_SOON)
        lyricSongId = null
        binding.lyricView.reset("")
        setSongName(songName)
        binding.songSwitch.setSongType(hasAccompany, hasOriginal)
        setScore(0)
    }

    /**
     * Unlike the other state methods, this leaves the lyric, its id and the score as they are, so
     * setLrc and setScore fill them separately.
     */
    fun startPlaying(songName: String?, hasAccompany: Boolean, hasOriginal: Boolean, showPitch: Boolean) {
        switchState(START_PLAYING)
        setSongName(songName)
        binding.songSwitch.setSongType(hasAccompany, hasOriginal)
        binding.ktvPitch.visibility = if (showPitch) View.VISIBLE else View.GONE
    }

    /** The singer: tune, cut the song, switch the track. */
    fun showSongCreateView() = showRoleViews(adjust = true, next = true, songSwitch = true, singAlong = false)

    /** A chorus singer: tune and switch the track. */
    fun showChorusView() = showRoleViews(adjust = true, next = false, songSwitch = true, singAlong = false)

    /** A listener: sing along. */
    fun showAudienceView() = showRoleViews(adjust = false, next = false, songSwitch = false, singAlong = true)

    fun showUnknownRoleView() = showRoleViews(adjust = false, next = false, songSwitch = false, singAlong = false)

    /** The room owner may cut any song that is on. */
    fun updateOwnerView(isOwner: Boolean, hasSong: Boolean) {
        // This can only show the next button, never hide it, so it belongs after a role method,
        // whose showRoleViews would otherwise overwrite it.
        if (isOwner && hasSong) binding.nextSong.visibility = View.VISIBLE
        binding.llCloseKtv.visibility = if (isOwner) View.VISIBLE else View.GONE
    }

    private fun showRoleViews(adjust: Boolean, next: Boolean, songSwitch: Boolean, singAlong: Boolean) {
        binding.adjust.visibility = if (adjust) View.VISIBLE else View.GONE
        binding.nextSong.visibility = if (next) View.VISIBLE else View.GONE
        binding.songSwitch.visibility = if (songSwitch) View.VISIBLE else View.GONE
        binding.ktvSingAlong.visibility = if (singAlong) View.VISIBLE else View.GONE
    }

    private fun switchState(state: Int) {
        this.state = state
        val hasSong = state == COMING_SOON || state == START_PLAYING
        binding.noSongArea.visibility = if (hasSong) View.GONE else View.VISIBLE
        // INVISIBLE rather than GONE, so the lyric area keeps its space while no song is on.
        binding.lyricArea.visibility = if (hasSong) View.VISIBLE else View.INVISIBLE
        binding.comingSong.visibility = if (state == COMING_SOON) View.VISIBLE else View.GONE
        binding.ktvClScore.visibility = if (state == START_PLAYING) View.VISIBLE else View.GONE
    }

    private fun formatTime(millis: Long): String {
        // Negative times count as 0, and integer division drops leftover milliseconds, so 59999 ms
        // shows 00:59.
        val seconds = (if (millis < 0) 0 else millis) / 1000
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }

    companion object {
        /**
         * State values run from 1 to 4; the ACTION_ values reuse 1 to 4 as a separate set.
         */
        const val OFF_STAGE = 1
        const val ORDER_SONG = 2
        const val COMING_SOON = 3
        const val START_PLAYING = 4
        const val ACTION_ADJUST = 1
        const val ACTION_NEXT_SONG = 2
        const val ACTION_ORDER_SONG = 3
        const val ACTION_SING_ALONG = 4
    }
}
