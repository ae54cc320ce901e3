/*
 * Keeps the Mine tab's member current: it is read from the server each time the tab shows and
 * again after an avatar upload succeeds.
 */
package base.app.core.mine.contract

import app.common.request.HttpLauncher
import app.session.AuthSession

class MinePresenterImpl(private val view: MineView, private val model: MineModel) : MinePresenter {

    override fun onVisibility() {
        view.observeMember()
        loadMember(AuthSession.getInstance().getMemberId())
    }

    override fun uploadAvatar(memberId: String, path: String) {
        model.avatarRepository.uploadAvatarByFile(path) { success, _ -> if (success) loadMember(memberId) }
    }

    private fun loadMember(memberId: String?) {
        // A null id makes no request.
        memberId ?: return
        HttpLauncher.enqueue(model.memberApi.getMember(memberId)) {
            onSuccess { _, member -> view.onMemberUpdated(member) }
        }
    }
}
