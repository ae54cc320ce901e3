package app.ktv.control

import androidx.fragment.app.FragmentActivity
import app.common3.AppGlobals
import im.zego.ktv.chorus.custom.SongListDialog

/**
 * The room's shared KTV controller: opens the song list over the activity on top.
 */
class KtvController private constructor() {

    fun openSongSelect() {
        val activity = AppGlobals.getTopActivity() as? FragmentActivity ?: return
        SongListDialog().show(activity.supportFragmentManager, "selectSong")
    }

    companion object {
        @JvmStatic
        val instance = KtvController()
    }
}
