package app.module.common.feature.swipe.listener

/** What a swipe card tells the deck that holds it: drags, exits to either side, and when it may move. */
interface SwipeCardListener<T> {
    /** True while a swipe must not start; the card then takes the touch itself. */
    fun isSwipeBlocked(): Boolean

    fun onScroll(scrollProgressPercent: Float, isTouching: Boolean, fingerMoveAngle: Float = 0f)

    fun onUnlikeExit(view: T)

    fun onLikeExit(view: T)

    fun onCardClick()

    fun getLastExitTime(): Long

    /** A rightward step the card lets through outside debug builds; the deck takes no action on it. */
    fun onRightDrag() {}
}
