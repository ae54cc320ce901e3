/*
 * Calls the card endpoints for the swipe-card home and reports each result to the callback.
 * loadCards fetches a batch of members and, on a first load, the like-me count too. prepareSwipe
 * stores the touched member and asks the server about a swipe in the direction last stored with
 * setSwipeDirection. Likes go through DetailModel's api, and given-up chats are kept in the shared
 * CardDataStore, keyed by chat id.
 */
package feature.app.core.home

import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import cn.com.elradex.home.common.bean.CardRequestBody
import cn.com.elradex.home.common.bean.HomeLikeMeBean
import cn.com.elradex.member.bean.LikeOrNotRequestBody
import cn.com.elradex.member.bean.Member
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.bean.SwipeEnableBean
import feature.app.core.home.data.CardDataStore
import feature.member.detail.data.DetailModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Loads the deck's cards and the like-me count, sends likes and asks whether a swipe is allowed. */
class CardPresenterImpl(
    private val callback: CardFragmentCallback,
    private val dataStore: CardDataStore
) : CardPresenter {

    interface Api {
        @POST("members/v1/cards")
        fun cards(@Body body: CardRequestBody): Call<ResponseBaseBean<ArrayList<Member>?>?>

        @GET("members/v1/like_me/count")
        fun likeMeCount(): Call<ResponseBaseBean<HomeLikeMeBean?>?>

        @GET("members/v1/swipe_enable")
        fun swipeEnable(@Query("direction") direction: String?): Call<ResponseBaseBean<SwipeEnableBean?>?>
    }

    /**
     * Looked up through RetrofitProvider on each use rather than held.
     */
    private val api: Api get() = RetrofitProvider.getInstanceForClass(Api::class.java)

    override fun startLoading() = callback.onLoadingChanged(true)

    override fun stopLoading() = callback.onLoadingChanged(false)

    /** A refresh fetches the next cards while the deck still shows some: they come back as a preload. */
    override fun loadCards(isRefresh: Boolean, cardRequestBody: CardRequestBody) {
        HttpLauncher.enqueue(api.cards(cardRequestBody)) {
            onSuccess { _, cards ->
                if (cards.isNullOrEmpty()) {
                    if (!isRefresh) callback.onCardsEmpty(false)
                } else {
                    callback.onCardsLoaded(isRefresh, ArrayList<Any>(cards))
                }
                // Runs on every success; a null or empty list reports 0.
                callback.onCardCount(cards?.size ?: 0)
            }
            onFailure { _, _ -> if (!isRefresh) callback.onCardsEmpty(true) }
            // Only a first load turns the loading state off; a refresh leaves it as it is.
            onFinish { if (!isRefresh) stopLoading() }
        }
        if (!isRefresh) {
            // Sent next to the cards request, on a first load only, without waiting for the cards.
            HttpLauncher.enqueue(api.likeMeCount()) {
                onSuccess { _, bean -> callback.onLikeMeCount(bean?.total_count) }
            }
        }
    }

    /** feel 1 is a like. */
    override fun likeOrNot(member: Member?, body: LikeOrNotRequestBody) {
        HttpLauncher.enqueue(DetailModel().api.likeOrNot(body)) {
            // isLiked is body.feel == 1, so any other feel value reports as not liked.
            onSuccess { _, result -> callback.onLikeResult(result, body.feel == 1, member) }
        }
    }

    override fun prepareSwipe(member: Member?) {
        dataStore.touchedMember = member
        // Sends the stored direction, "right" until setSwipeDirection changes it, so the direction
        // must be set before this call.
        HttpLauncher.enqueue(api.swipeEnable(dataStore.swipeDirection)) {
            onSuccess { _, bean ->
                if (bean == null) callback.onAllowSwipe() else callback.onSwipeEnableChanged(bean)
            }
        }
    }

    override fun setSwipeDirection(direction: String) {
        dataStore.swipeDirection = direction
    }

    /** The give-up dialog has ended the chat on the server; this keeps when it ends. */
    override fun giveUpChat(chatId: String?, chatEndTime: String?) {
        // A null chat id is not stored, and the same id again overwrites its end time.
        if (chatId != null) dataStore.chatEndTimes[chatId] = chatEndTime
    }

    /** The member kept the chat. */
    override fun giveUpChatNegative(chatId: String?) {
        // A null id, or one never stored, changes nothing.
        dataStore.chatEndTimes.remove(chatId)
    }
}
