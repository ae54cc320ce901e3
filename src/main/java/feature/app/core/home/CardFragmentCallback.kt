/*
 * Callbacks the card presenter makes as its requests finish: the loading state, cards or their
 * absence, the like-me and card counts, like results, and whether a swipe may go ahead.
 */
package feature.app.core.home

import cn.com.elradex.member.bean.LikeOrNotResponseBody
import cn.com.elradex.member.bean.Member
import com.daltavia.core.common.bean.SwipeEnableBean

/** What the card presenter hands back to the swipe-card home. */
interface CardFragmentCallback {
    /**
     * true when the cards request failed, false when it succeeded with no cards.
     */
    fun onCardsEmpty(showNetworkError: Boolean)

    fun onCardsLoaded(isPreload: Boolean, cards: ArrayList<Any>?)

    fun onLikeMeCount(likeCount: Int?)

    fun onLikeResult(result: LikeOrNotResponseBody?, isLiked: Boolean, paramsMember: Member?)

    fun onSwipeEnableChanged(swipeEnableBean: SwipeEnableBean?)

    fun onAllowSwipe()

    fun onCardCount(cardCount: Int?)

    fun onLoadingChanged(isLoading: Boolean)
}
