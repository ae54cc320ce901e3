/*
 * Runs each detail-page action as a DetailModel api call through HttpLauncher and reports to
 * MemberDetailView. Only getMemberInfo shows loading and handles errors; the other actions report
 * on success alone.
 */
package feature.member.detail

import app.common.request.HttpLauncher
import cn.com.elradex.member.bean.LikeOrNotRequestBody
import cn.com.elradex.member.bean.Member
import feature.member.detail.data.DetailModel

class DetailPresenterImpl(private val view: MemberDetailView, private val model: DetailModel) : DetailPresenter {

    override fun getMemberInfo(memberId: String?) {
        view.setLoading(true)
        HttpLauncher.enqueue(model.api.getMember(memberId)) {
            // A successful but empty body calls updateEmptyState(true); an error or a failure
            // calls it with false.
            onSuccess { _, member -> if (member != null) view.onMemberLoaded(member) else view.updateEmptyState(true) }
            onError { _, _ -> view.updateEmptyState(false) }
            onFailure { _, _ -> view.updateEmptyState(false) }
            // Loading is cleared here, not in each branch above.
            onFinish { view.setLoading(false) }
        }
    }

    override fun getRelation(memberId: String?) {
        HttpLauncher.enqueue(model.api.getRelation(memberId)) {
            onSuccess { _, relation -> view.onRelationUpdated(relation) }
        }
    }

    override fun likeMember(member: Member?, body: LikeOrNotRequestBody) {
        HttpLauncher.enqueue(model.api.likeOrNot(body)) {
            // success is always true here; a failed like never reaches the view.
            onSuccess { _, result -> view.onLikeResult(result, true, member) }
        }
    }

    override fun sendRedFlower(member: Member?) {
        HttpLauncher.enqueue(model.api.sendRedFlower(member?.id)) {
            // The view refreshes relation and chat, since a flower may change both.
            onSuccess { _, _ -> view.refreshRelationAndChat() }
        }
    }

    override fun unblockMember(memberId: String?) {
        HttpLauncher.enqueue(model.api.unblock(memberId)) {
            onSuccess { _, _ -> view.refreshMember() }
        }
    }
}
