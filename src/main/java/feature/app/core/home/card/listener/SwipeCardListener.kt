package feature.app.core.home.card.listener

import cn.com.elradex.member.bean.Member

/** What the swipe-card home hears from its card manager: swipes, the rest count, touches and scrolls. */
interface SwipeCardListener {
    fun onSwipeLeft(member: Any?, nextMember: Any?)

    fun onSwipeRight(member: Any?, nextMember: Any?)

    fun onRestCountChanged(restCount: Int)

    fun onCardTouched(member: Member?)

    /** True consumes the touch: the swipe does not start. */
    fun onTouchDown(): Boolean

    fun onScroll(distX: Float, distY: Float)
}
