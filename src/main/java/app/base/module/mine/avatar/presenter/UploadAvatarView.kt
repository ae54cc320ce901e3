package app.base.module.mine.avatar.presenter

import cn.com.elradex.feature.mine.avatar.bean.UploadBean

/** The upload sheet that [UploadAvatarPresenter] reports to. */
interface UploadAvatarView {
    fun onAvatarUploaded(bean: UploadBean?)

    fun close()

    fun onDialogReady()
}
