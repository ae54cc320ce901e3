package base.app.core.mine.contract

interface MinePresenter {
    /** The tab became visible: show the member and read them again. */
    fun onVisibility()
    fun uploadAvatar(memberId: String, path: String)
}
