package feature.app.core.home

import cn.com.elradex.home.common.bean.CardRequestBody
import cn.com.elradex.member.bean.LikeOrNotRequestBody
import cn.com.elradex.member.bean.Member

/** The swipe-card home's requests: cards, likes, the swipe check and giving up a matched chat. */
interface CardPresenter {
    fun startLoading()

    fun stopLoading()

    fun loadCards(isRefresh: Boolean, cardRequestBody: CardRequestBody = CardRequestBody())

    fun likeOrNot(member: Member?, body: LikeOrNotRequestBody)

    fun prepareSwipe(member: Member?)

    fun setSwipeDirection(direction: String)

    fun giveUpChat(chatId: String?, chatEndTime: String?)

    fun giveUpChatNegative(chatId: String?)
}
