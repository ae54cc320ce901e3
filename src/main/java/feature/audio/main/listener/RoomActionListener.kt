package feature.audio.main.listener

/** The interest-ball room's back actions: self leaves the mic, or leaves the room (isMini: to the float window). */
interface RoomActionListener {
    fun onLeaveMic()
    fun onExit(isMini: Boolean)
}
