/*
 * Sends room background requests to LiveRoomApi and routes each outcome to RoomBackgroundCallback.
 * Callback data arrives untyped and is cast with as?, so data of an unexpected type reaches the
 * view as null. The list request also adds a default background entry before the view sees the
 * bought list.
 */
package app.dranolor.presenter

import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.bean.DranoLorBackgroundItemBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveBackgroundResult
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveExchangeBgResult
import com.daltavia.core.common.api.ApiResult
import app.dranolor.callback.RoomBackgroundCallback
import app.dranolor.callback.RoomItemCallback
import app.dranolor.image.RoomBackgroundResolver
import app.dranolor.repository.LiveRoomApi
import okhttp3.MultipartBody

/**
 * 直播间背景相关 Presenter：上传图片兑换背景、切换背景、获取背景列表。
 */
class BackgroundExchangePresenter(
    var view: RoomBackgroundCallback,
    var repository: LiveRoomApi
) : RoomItemCallback {

    /**
     * 上传图片兑换背景
     */
    override fun uploadImages(roomId: String?, itemId: Int?, images: ArrayList<MultipartBody.Part>?) {
        // Only success == true counts as success. A null or false success goes to onExchangeFail,
        // with data cast to ApiResult.
        repository.uploadRoomImages(roomId, itemId, images) { success, data ->
            if (success == true) {
                view.onExchangeSuccess(data as? PublicLiveExchangeBgResult)
            } else {
                view.onExchangeFail(data as? ApiResult)
            }
        }
    }

    /**
     * 切换背景，成功后通知视图
     */
    override fun saveItemUrl(roomId: String?, itemId: Int?, url: String?) {
        // The response data is ignored. On success the view gets the itemId and url the caller
        // passed in, and a failure triggers no view call.
        repository.queryRoomMembers(roomId, itemId) { success, _ ->
            if (success == true) {
                view.onChangeSuccess(itemId, url)
            }
        }
    }

    /**
     * 获取背景列表，并在已购列表首位插入默认背景
     */
    override fun notifyMember(member: Member?) {
        // The member argument is not used, and a failed request triggers no view call.
        repository.getRoomStatus { success, data ->
            if (success == true) {
                val result = data as? PublicLiveBackgroundResult
                // The bought list is created if missing, and the default background is put in it
                // at index 0.
                if (result?.buy_item_list == null) result?.buy_item_list = arrayListOf()
                // A new default bean is built on every call, and its image comes from
                // RoomBackgroundResolver at that moment.
                val bean = DranoLorBackgroundItemBean().apply {
                    id = 0
                    name = "默认背景"
                    is_buy = true
                    img_url = RoomBackgroundResolver.getDefaultRoomBackground()
                }
                // For example, a bought list [A, B] becomes [default, A, B]. If result itself is
                // null, the view gets two null lists.
                result?.buy_item_list?.add(0, bean)
                view.showBackgroundList(result?.buy_item_list, result?.mall_item_list)
            }
        }
    }
}
