package app.audio.common.listener

/** A member's cell in one of the interest-ball room's lists was tapped. */
interface MemberSelectListener {
    fun onMemberSelected(id: String?)
}
