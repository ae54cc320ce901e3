/*
 * Turns the dialog's requests into calls on the model's api and reports to the view: a list load
 * first shows loading, then hands over the page, then ends loading and updates the empty state.
 */
package audio.main.ui.dialog.interestball.presenter

import app.common.request.HttpLauncher
import audio.main.ui.dialog.interestball.contract.ApplyMicPresenter
import audio.main.ui.dialog.interestball.contract.ApplyMicView
import audio.main.ui.dialog.interestball.model.ApplyMicModel

class ApplyMicPresenterImpl(private val view: ApplyMicView, private val model: ApplyMicModel) : ApplyMicPresenter {

    override fun requestMembers(liveId: String?, gender: Int, page: Int) {
        // 0 shows loading until onFinish sends 1.
        view.onRefreshState(0)
        HttpLauncher.enqueue(model.api.getApplyList(liveId, gender, page)) {
            // The requested gender goes along so the view knows which list the page fills.
            onSuccess { _, response -> view.onMemberListLoaded(response, gender) }
            onFinish { view.onRefreshState(1); view.updateEmptyState() }
        }
    }

    override fun removeMember(liveId: String?, memberId: String?) {
        HttpLauncher.enqueue(model.api.removeApply(liveId, memberId)) {
            // There is no error handler here, so the view hears of a removal only when it
            // succeeds.
            onSuccess { _, _ -> view.onMemberRemoved(memberId) }
        }
    }
}
