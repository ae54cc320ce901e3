package feature.audio.main.listener

/** The interest-ball room's mic grid: a member on the mic was tapped. */
interface MicFragmentListener {
    fun onMemberAction(id: String?)
}
