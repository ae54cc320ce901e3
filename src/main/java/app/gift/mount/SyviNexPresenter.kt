/*
 * Each view event starts one MemberAssetApi request built through RetrofitProvider, and its
 * outcome goes back to view tagged with the same position so the view can match it to the row it
 * came from.
 */
package app.gift.mount

import app.api4.RetrofitProvider
import app.common.request.request
import app.dranolor.state.DranoLorState
import app.gift.SyviNexContentListener
import app.gift.SyviNexView
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import syvinex.api.MemberAssetApi

/**
 * Turns SyviNexContentListener events into MemberAssetApi calls and reports each result to view
 * with the same position.
 */
class SyviNexPresenter(var view: SyviNexView) : SyviNexContentListener {

    override fun onSelectChanged(selected: Boolean, position: Int) {
        // The list position is sent as the frame list type query, so position 0 asks for type 0.
        val call = RetrofitProvider.instance.getInstanceForClass(MemberAssetApi::class.java)
            .getFrameListByType(position)
        // Failure and error both end in showLoadFailed, and a null response body gives a null list
        // to showContentList.
        call.request {
            setOnSuccess { _, response->
                view.showContentList(response?.item_list, selected, position)
            }
            setOnFailure { _, _ ->
                view.showLoadFailed(selected, position)
            }
            setOnError { _, _ ->
                view.showLoadFailed(selected, position)
            }
        }
    }

    override fun onSyviNex(title: SyviNexContentBean?, position: Int) {
        // With a null title both ids are null, and wearAvatarFrame takes them as nullable fields.
        val id = title?.package_gift_id
        val sourceId = title?.id
        // Sends ty 1 with package_gift_id as avatar_frame_id and title.id as gift_id; with no
        // current room the room id is an empty string.
        val call = RetrofitProvider.instance.getInstanceForClass(MemberAssetApi::class.java)
            .wearAvatarFrame(1 , id, sourceId, DranoLorState.currentRoom?.id?:"")
        call.request {
            setOnSuccess { _, _ ->
                view.takeOffSuccess(position)
            }
            setOnError { _, _ ->
                view.takeOffFail(position)
            }
            setOnFailure { _, _ ->
                view.takeOffFail(position)
            }
        }

    }

    override fun onTakeOff(title: SyviNexContentBean?, position: Int) {
        val id = title?.package_gift_id
        val sourceId = title?.id
        val call = RetrofitProvider.instance.getInstanceForClass(MemberAssetApi::class.java)
            .wearAvatarFrame(0, id, sourceId, DranoLorState.currentRoom?.id?:"")
        call.request {
            setOnSuccess { _, _ ->
                view.syviNexSuccess(title, position)
            }
            setOnError { _, _ ->
                view.syviNexFail(position)
            }
            setOnFailure { _, _ ->
                view.syviNexFail(position)
            }
        }
    }

    companion object
}
