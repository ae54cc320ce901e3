package lib.core.feature.common.manager

import lib.core.module.common.media.MusicPlayer

/** The app's one asset music player. */
object MusicManager {
    val player: MusicPlayer get() = MusicPlayer
}
