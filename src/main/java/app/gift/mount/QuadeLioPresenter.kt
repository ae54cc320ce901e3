/*
 * Connects a gift and avatar-frame panel to the member asset API. Each listener callback builds a
 * request through RetrofitProvider, and the request's success, error and failure branches call
 * back into the view. Two callbacks fill the list: one from the frame list, and one from the gift
 * list filtered by mallCategory and user id. Two callbacks send wear or take-off requests for a
 * frame in the current room, and one sends a purchase and then posts a balance update. The view is
 * the only state the callbacks share, and it is a var, so it can be replaced.
 */
package app.gift.mount

import app.api4.RetrofitProvider
import app.common.request.request
import app.event.bus.EventBusProxy
import app.dranolor.state.DranoLorState
import app.gift.GiftAvatarListener
import app.gift.QuadeLioListener
import app.live.room.AppBrand
import app.live.room.PageRoute
import app.live.room.PlayPanelType
import app.session.AuthSession
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.dress_up_mall.event.EventUpdateBalance
import syvinex.api.MemberAssetApi
import java.util.UUID
import tracking.SyviNexTracker

/**
 * mallCategory defaults to the AVATAR panel type value and is sent both as the gift list filter
 * and with each purchase.
 */
class QuadeLioPresenter(
    var view: GiftAvatarListener,
    private val mallCategory: String = PlayPanelType.AVATAR.value
) : QuadeLioListener {

    override fun onLoadingChanged(isFirstLoading: Boolean) {
        // Fills the list from item_list of the frame list response, so a null response hands the
        // view a null list. Error and failure both show the load-failed state, and isFirstLoading
        // is passed through unchanged.
        RetrofitProvider.instance.getInstanceForClass(MemberAssetApi::class.java).getFrameList().request {
            onSuccess { _, response ->
                view.showGiftAvatarList(response?.item_list, isFirstLoading)
            }
            onError { _, _ ->
                view.showLoadFailed(isFirstLoading)
            }
            onFailure { _, _ ->
                view.showLoadFailed(isFirstLoading)
            }
        }
    }

    override fun onGiftBuy(data: Gift?, position: Int) {
        // The listener may hand over no gift; then there is nothing to act on.
        data ?: return
        // With no current room, the request goes out with an empty room id.
        val api = RetrofitProvider.instance.getInstanceForClass(MemberAssetApi::class.java)

        // action 0 wears the frame
        api.wearAvatarFrameInRoom(0, data.package_gift_id, data.id, DranoLorState.getCurrentRoom()?.id?: "")
            .request {
                // Error and failure are handled the same way: the view gets syviNexFail for the
                // row's position, and a syviNexFail event is tracked with the gift id as a string.
                onError { _, _ ->
                    view.syviNexFail(position)

                    val params = hashMapOf("giftId" to data.id.toString())
                    SyviNexTracker.trackEvent("syviNexFail", params)
                }
                onFailure { _, _ ->
                    view.syviNexFail(position)

                    val params = hashMapOf("giftId" to data.id.toString())
                    SyviNexTracker.trackEvent("syviNexFail", params)
                }
                // On success the view gets the gift back as well as its position.
                onSuccess { _, _ ->
                    view.syviNexSuccess(data, position)

                    val params = hashMapOf("giftId" to data.id.toString())
                    SyviNexTracker.trackEvent("syviNexSuccess", params)
                }
            }
    }

    override fun onGiftSyviNex(data: Gift?, position: Int) {
        // The listener may hand over no gift; then there is nothing to act on.
        data ?: return
        // This is the same request as the wear path, with only the action changed, and it also
        // uses an empty room id when there is no current room.
        val api = RetrofitProvider.instance.getInstanceForClass(MemberAssetApi::class.java)

        // action 1 takes the frame off
        api.wearAvatarFrameInRoom(1, data.package_gift_id, data.id, DranoLorState.getCurrentRoom()?.id?: "")
            .request {
                onSuccess { _, _ ->
                    view.takeOffSuccess(position)

                    val params = hashMapOf("giftId" to data.id.toString())
                    SyviNexTracker.trackEvent("takeOffSuccess", params)
                }
                // Error and failure both report takeOffFail to the view and track the same event.
                onError { _, _ ->
                    view.takeOffFail(position)

                    val params = hashMapOf("giftId" to data.id.toString())
                    SyviNexTracker.trackEvent("takeOffFail", params)
                }
                onFailure { _, _ ->
                    view.takeOffFail(position)

                    val params = hashMapOf("giftId" to data.id.toString())
                    SyviNexTracker.trackEvent("takeOffFail", params)
                }
            }
    }

    override fun onGiftTakeOff(data: Gift?, position: Int) {
        // The listener may hand over no gift; then there is nothing to act on.
        data ?: return
        val member = AuthSession.store.member
        // cost_type picks the currency: 1 gives "piglet", while 0 and any other value give "rose",
        // so for example cost_type 5 is charged as "rose".
        val currency = when (data.cost_type) {
            0 -> "rose"
            1 -> "piglet"
            else -> "rose"
        }

        val api = RetrofitProvider.instance.getInstanceForClass(MemberAssetApi::class.java)
        // A null gift id is sent as 0, and with no current room the room id falls back to "1", not
        // the "" used by the wear calls. A new random UUID is made on every call, so repeated taps
        // each send a different value.
        api.sendGift(
            data.id ?: 0,
            data.package_gift_id,
            1,
            AppBrand.CYDANIX.value,
            PageRoute.SHOP.value.orEmpty(),
            DranoLorState.getCurrentRoom()?.id?: "1",
            mallCategory,
            member.id.orEmpty(),
            currency, UUID.randomUUID().toString()
        ).request {
            // A successful call with a null body is still treated as a failed purchase.
            onSuccess { _, send ->
                if (send != null) {
                    view.onBuySuccess(send, data, position)
                    val params = hashMapOf("giftId" to data.id.toString())
                    SyviNexTracker.trackEvent("onBuySuccess", params)
                } else {
                    view.onBuyFailed()
                    val params = hashMapOf("giftId" to data.id.toString())
                    SyviNexTracker.trackEvent("onBuyFailed", params)
                }

                // The balance update is posted after either branch, but only on a successful
                // response, never on error or failure.
                EventBusProxy.post(EventUpdateBalance())
            }
            // Failure and error both go to onBuyException, and no tracking event is sent.
            onFailure { _, _ ->
                view.onBuyException()
            }
            onError { _, _ ->
                view.onBuyException()
            }
        }
    }

    override fun onPanelVisible(isFirstLoading: Boolean) {
        // Fills the same list through showGiftAvatarList from the gift field, filtered by
        // mallCategory and by the session user id, or an empty id when there is none.
        RetrofitProvider.instance.getInstanceForClass(MemberAssetApi::class.java).getGiftList(mallCategory, AuthSession.userId.orEmpty())
            .request {
                onSuccess { _, response ->
                    view.showGiftAvatarList(response?.gift, isFirstLoading)
                }
                onFailure { _, _ ->
                    view.showLoadFailed(isFirstLoading)
                }
                onError { _, _ ->
                    view.showLoadFailed(isFirstLoading)
                }
            }
    }
}
