package app.base.module.mine.avatar.presenter

/** Uploads the avatar or life photos that the upload sheet picked. */
interface UploadAvatarPresenter {
    fun uploadWithMemberId(memberId: String, path: String?)

    fun uploadWithRank(rank: Int, path: String?)

    fun uploadFiles(paths: List<String>?)
}
