package app.audio.common.listener

/** The interest-ball room's list of members off the mic: one was picked. */
interface UnmicSelectCallback {
    fun onMemberSelected(id: String?)
}
