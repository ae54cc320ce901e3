package app.gift.mount

import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.gift.GiftActionListener
import app.gift.MountView
import app.router.config.Router
import com.cydanix.core.common.data.gift.Gift
import syvinex.api.MemberAssetApi

//礼物坐骑分页通用处理器
class MountPresenter(var view: MountView) : GiftActionListener {

    /**
     * Blocks a second purchase while one request is pending. It is set before the request is
     * queued and cleared on every path that ends the attempt, including the missing-id return, so
     * a path that skipped the reset would block every later purchase.
     */
    private var busy = false

    /**
     * 购买
     */
    override fun onGiftSelected(gift: Gift) {
        // A tap during a pending purchase only reports to the view and sends nothing.
        if (busy) {
            view.buyMountFailed("正在购买..")
            return
        }
        busy = true
        // mountId is only checked for presence; the purchase request itself sends gift.id, or 0
        // when that is null.
        val mountId: Int? = gift.mount?.mount_id
        if (mountId == null) {
            view.buyMountFailed("购买失败，无法获取坐骑id")
            busy = false
            return
        }
        // Falls back to room 0 when the router returns null or a non-Int value.
        val room_id: Int = (Router.navigate2("/get/room_id") as? Int) ?: 0
        // Success, error and failure each clear busy, so whichever callback fires, the next
        // purchase is allowed.
        HttpLauncher.enqueue(RetrofitProvider.instance.getInstanceForClass(MemberAssetApi::class.java).buyMount(gift.id ?: 0, room_id)) {
            onSuccess = { _, _ ->
                view.buyMountSuccess("购买成功")
                busy = false
            }
            onError = { _, _ ->
                view.buyMountFailed("购买失败")
                busy = false
            }
            // Clears the flag and reports the failure to the view.
            onFailure = { _, _ ->
                view.buyMountFailed("购买失败")
                busy = false
            }
        }
    }

    /**
     * A missing mount_id is reported through syviNexFail, not takeOffFail, and no request is sent.
     */
    override fun onGiftPreview(gift: Gift, position: Int) {
        val mountId: Int? = gift.mount?.mount_id
        if (mountId == null) {
            view.syviNexFail(position)
            return
        }
        // The mount page sends its take-off button ("摘下") here: action 0 takes the mount off,
        // action 1 (onGiftSend, its wear button) puts it on.
        HttpLauncher.enqueue(RetrofitProvider.instance.getInstanceForClass(MemberAssetApi::class.java).actionMount(0, mountId)) {
            // position is handed back so the view can update that item; unlike purchase there is
            // no busy guard, so repeated taps each send a request.
            onSuccess = { _, _ ->
                //成功取掉了坐骑
                view.takeOffSuccess(position)
            }
            onError = { _, _ ->
                view.takeOffFail(position)
            }
            onFailure = { _, _ ->
                view.takeOffFail(position)
            }
        }
    }

    override fun onGiftSend(gift: Gift, position: Int) {
        val mountId: Int? = gift.mount?.mount_id
        if (mountId == null) {
            view.syviNexFail(position)
            return
        }
        HttpLauncher.enqueue(RetrofitProvider.instance.getInstanceForClass(MemberAssetApi::class.java).actionMount(1, mountId)) {
            // Only success passes the gift back to the view; both failure callbacks pass just the
            // position.
            onSuccess = { _, _ ->
                //成功穿上了坐骑
                view.syviNexSuccess(gift, position)
            }
            onError = { _, _ ->
                view.syviNexFail(position)
            }
            onFailure = { _, _ ->
                view.syviNexFail(position)
            }
        }
    }

    /**
     * The loading flag is passed unchanged to whichever view callback runs.
     */
    override fun onLoadingShown(loading: Boolean) {
        HttpLauncher.enqueue(RetrofitProvider.instance.getInstanceForClass(MemberAssetApi::class.java).getMountShopList()) {
            // A null response body yields a null list, which still goes to showMountList rather
            // than counting as a failure.
            onSuccess = { _, bean ->
                val list: List<Gift>? = bean?.gift
                view.showMountList(list, loading)
            }
            onFailure = { _, _ ->
                view.showLoadFailed(loading)
            }
            onError = { _, _ ->
                view.showLoadFailed(loading)
            }
        }
    }

    /**
     * Mirrors onLoadingShown but fetches the owned list, passing refresh through unchanged to the
     * view.
     */
    override fun onBalanceChanged(refresh: Boolean) {
        HttpLauncher.enqueue(RetrofitProvider.instance.getInstanceForClass(MemberAssetApi::class.java).getMountOwnList()) {
            onSuccess = { _, bean ->
                val list: List<Gift>? = bean?.gift
                view.showMountList(list, refresh)
            }
            onError = { _, _ ->
                view.showLoadFailed(refresh)
            }
            onFailure = { _, _ ->
                view.showLoadFailed(refresh)
            }
        }
    }
}
