/*
 * Reacts to effect-view events for the announcement container. When an effect finishes, it keeps
 * the view up for 10 more seconds if the current user is among the members; otherwise it removes
 * the view at once.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.view

import android.view.View
import app.session.AuthSession
import com.cydanix.core.common.data.member.Member

class MemberCheckEffectListener(
        private val members: List<Member>?,
        private val container: PublicLivePretendCpAnnounceEffectContainer
) : PublicLivePretendCpAnnounceEffectView.EffectListener {
    override fun onEffectFinished(view: View) {
        // 如果自己在成员列表中, 延长显示时间, 否则直接移除
        members?.firstOrNull {
            it.id == AuthSession.getUserId()
        }?.let {
            // Cancels the container's pending 25-second removal so that only the new 10-second one
            // stays queued.
            container.mHandler.removeCallbacks(container.mRemoveRunnable)
            // Example: an effect that finishes at time t is removed at t + 10 000 ms.
            container.mHandler.postDelayed(container.mRemoveRunnable, 10 * 1_000L)
        } ?: run {
            container.removeView(view)
        }
    }

    override fun onSaveFinished(view: View) {
        container.removeView(view)
    }

    override fun onEffectError(view: View) {

    }

    override fun onVideoEnded(view: View) {

    }

    override fun onEffectFailed(view: View) {
    }

}
