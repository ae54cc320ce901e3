package base.live.room.core.player

/** Hears a player join (true) or leave (false) the room's TT game. */
fun interface GamePlayerListener {
    fun onPlayerChanged(playerId: String?, joined: Boolean)
}
