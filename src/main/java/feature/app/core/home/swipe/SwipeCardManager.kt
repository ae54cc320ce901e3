/*
 * Binds the swipe deck view to member card views and passes its callbacks on. start registers this
 * object as the deck's listener, so it has to run before cards arrive. setCards hands the list to
 * the deck and binds two new card views. The member on top is remembered from the deck's callbacks
 * and reported when a touch begins. A swipe is blocked when the listener consumes the touch or
 * swiping is disabled in CardConfig.
 */
package feature.app.core.home.swipe

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import app.common.request.HttpLauncher
import app.module.common.feature.swipe.listener.SwipeCardsViewListener
import app.session.AuthSession as AppSession
import cn.com.elradex.home.swipecard.card.SwipeCardsView
import cn.com.elradex.home.view.CardItemView
import cn.com.elradex.member.bean.Member
import feature.app.core.home.card.config.CardConfig
import feature.app.core.home.card.listener.SwipeCardListener
import feature.app.core.home.card.manager.CardManager
import feature.member.detail.data.DetailModel

/**
 * Runs the swipe deck: it hands the deck a member card view per visible card, binds each card's
 * member, and passes swipes, touches and the rest count on to [listener].
 */
class SwipeCardManager(
    private val fragment: Fragment,
    private val cardsView: SwipeCardsView,
    private val listener: SwipeCardListener
) : CardManager<SwipeCardsView>, SwipeCardsViewListener {

    /**
     * The member on the top card as the deck last reported it, null until the deck reports a card
     * view.
     */
    private var topMember: Member? = null

    override fun start() {
        cardsView.setSwipeCardsViewListener(this)
    }

    override fun setCards(cards: ArrayList<Any>?) {
        cardsView.setList(cards)
        refresh()
    }

    override fun refresh() {
        // Creates two new card views on every call.
        cardsView.bindCards(arrayListOf(obtainCardView(), obtainCardView()), 0, 0f, 0L, Color.WHITE)
    }

    override fun obtainCardView(): View = CardItemView(fragment.requireContext())

    override fun onCardViews(views: List<View>) {
        topMember = (views.firstOrNull() as? CardItemView)?.getMember()
    }

    /**
     * Data that is not a Member binds as null, and the signed-in member is passed alongside.
     */
    override fun onBindCard(view: View, data: Any?) {
        (view as? CardItemView)?.bind(data as? Member, AppSession.instance().getData(Member::class.java))
    }

    override fun onLastCardView(view: View) {
        topMember = (view as? CardItemView)?.getMember()
    }

    override fun onRestCardCount(count: Int) = listener.onRestCountChanged(count)

    /**
     * Runs when a touch starts. The top member is reported first, and onTouchDown is always
     * called. The swipe is blocked if that returns true or CardConfig.enabled is false.
     */
    override fun isSwipeBlocked(): Boolean {
        listener.onCardTouched(topMember)
        return listener.onTouchDown() || !CardConfig.enabled
    }

    /**
     * The deck's scroll progress and finger angle arrive at the listener as distX and distY.
     */
    override fun onScroll(scrollProgressPercent: Float, fingerMoveAngle: Float) =
        listener.onScroll(scrollProgressPercent, fingerMoveAngle)

    override fun onLike(data: Any?, nextData: Any?) = listener.onSwipeRight(data, nextData)

    override fun onUnlike(data: Any?, nextData: Any?) = listener.onSwipeLeft(data, nextData)

    override fun onCardClick() {
    }

    /** A red flower to the member on top. */
    override fun onSendFlower(member: Member?) {
        // The result is ignored; a null member sends a null id.
        HttpLauncher.enqueue(DetailModel().api.sendRedFlower(member?.id)) {}
    }
}
