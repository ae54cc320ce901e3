package app.modules.shared.mine.editinfo.contract

/** The edit-profile page as [ProfilePresenter] reports to it. */
interface ProfileView {
    /** The picture that the page asked to delete is gone. */
    fun onPictureReplaced()

    fun onEmpty()
}
