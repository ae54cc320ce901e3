package feature.audio.main.ui.dialog.listener

/** The interest-ball member card's leader buttons: take a member off the mic, or switch their mic. */
interface MicMemberListener {
    fun onKickMic(memberId: String?)
    /** isClose is true when the member can't speak now (the mic opens for them). */
    fun onSwitchMic(memberId: String?, isClose: Boolean)
}
