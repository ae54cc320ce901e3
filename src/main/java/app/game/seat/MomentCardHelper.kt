/*
 * Decides whether a moment card should show its author's live state, and hides the live view. Both
 * checks need a non-null member who is currently living and whose id differs from AuthSession's
 * user id. isLiveMomentVisible also limits the check to recommend and close-friend card models.
 */
package app.game.seat

import android.view.View
import app.session.AuthSession
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.core.uikit.view.UiKitLiveVideoSvgView
import com.daltavia.feature.moment.common.bean.Moment

object MomentCardHelper {
    /** The object itself, for callers that reach it as MomentCardHelper.instance. */
    val instance: MomentCardHelper get() = this

    /**
     * A null moment or member gives false. A recommended card whose live author is the signed-in
     * user also gives false, because the final id comparison fails.
     */
    fun isLiveMomentVisible(model: MomentCardView.CardModel, moment: Moment?): Boolean {
        val member = moment?.member
        return (model == MomentCardView.CardModel.RECOMMEND_MOMENT || model == MomentCardView.CardModel.CLOSE_FRIEND_MOMENT) &&
                member != null &&
                member.memberIsLiving &&
                member.id != AuthSession.getUserId()
    }

    fun isLivingOtherMember(moment: Moment?): Boolean {
        val member = moment?.member
        return member != null &&
                member.memberIsLiving &&
                member.id != AuthSession.getUserId()
    }

    /**
     * A null view is ignored because of the safe call.
     */
    fun hideLiveView(view: UiKitLiveVideoSvgView?) {
        view?.visibility = View.GONE
    }
}
