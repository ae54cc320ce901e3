package app.base.module.mine.avatar.presenter

import app.base.module.mine.avatar.presenter.model.UploadAvatarModel
import app.common3.ToastUtils
import com.daltavia.core.common.bean.PicUploadSuccessEvent
import app.event.bus.EventBusProxy

/**
 * Sends the picked files through [model]; an uploaded avatar goes to the view, an uploaded life
 * photo posts [PicUploadSuccessEvent] (the edit page reloads on it); the sheet closes after each
 * successful upload, a failed one shows the server's message.
 */
class UploadAvatarPresenterImpl(
    private val view: UploadAvatarView,
    private val model: UploadAvatarModel
) : UploadAvatarPresenter {

    override fun uploadWithMemberId(memberId: String, path: String?) {
        if (path.isNullOrEmpty()) return
        model.uploadAvatar(path) { success, bean, message ->
            if (success) {
                view.onAvatarUploaded(bean)
                view.close()
            } else {
                showError(message)
            }
        }
    }

    override fun uploadWithRank(rank: Int, path: String?) {
        if (path.isNullOrEmpty()) return
        uploaded(listOf(path), rank)
    }

    override fun uploadFiles(paths: List<String>?) {
        if (paths.isNullOrEmpty()) return
        uploaded(paths, 0)
    }

    private fun uploaded(paths: List<String>, rank: Int) {
        model.uploadPictures(paths, rank) { success, message ->
            if (success) {
                EventBusProxy.post(PicUploadSuccessEvent(""))
                view.close()
            } else {
                showError(message)
            }
        }
    }

    private fun showError(message: String?) {
        if (!message.isNullOrEmpty()) ToastUtils.showToast(message)
    }
}
