package audio.main.ui.dialog.interestball.contract

interface ApplyMicPresenter {
    /** gender 0: the male applicants, 1: the female ones. */
    fun requestMembers(liveId: String?, gender: Int, page: Int)
    fun removeMember(liveId: String?, memberId: String?)
}
