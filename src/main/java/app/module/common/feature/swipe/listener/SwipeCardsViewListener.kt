package app.module.common.feature.swipe.listener

import android.view.View
import cn.com.elradex.member.bean.Member

/** What the swipe-card deck asks of and reports to its owner: card views, their data, swipes and the rest count. */
interface SwipeCardsViewListener {
    fun obtainCardView(): View

    fun onCardViews(views: List<View>)

    fun onBindCard(view: View, data: Any?)

    fun onLastCardView(view: View)

    fun onRestCardCount(count: Int)

    fun isSwipeBlocked(): Boolean

    fun onScroll(scrollProgressPercent: Float, fingerMoveAngle: Float)

    fun onLike(data: Any?, nextData: Any?)

    fun onUnlike(data: Any?, nextData: Any?)

    fun onCardClick()

    fun onSendFlower(member: Member?)
}
