/*
 * Handles a pick from the room-decoration menu. An unmatched label, or a show_type the current
 * room already has, only shows a toast; otherwise the view model fetches that show_type for the
 * current room.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.feature.config.bean.WhiteRoomDecorateResource
import app.dranolor.state.DranoLorState
import app.common3.ToastUtils

class DecorateResourceMenuClick(
    private val decorateResourceList: List<WhiteRoomDecorateResource>?,
    private val fragment: PublicLiveFragment,
) : Function1<String, Unit> {
    override fun invoke(menuName: String) {
        if (menuName != "取消") {
            val selected =
                decorateResourceList?.find { it.name == menuName }
                    ?: run {
                        ToastUtils.showText("配置未生效")
                        return
                    }
            // If there is no current room, the right side is null, so any non-null show_type goes
            // on to the fetch.
            if (selected.show_type == DranoLorState.getCurrentRoom()?.show_type) {
                ToastUtils.showText("当前已经是${selected.name}")
                return
            }
            fragment.mViewModel?.fetchRoomShowType(fragment.mDranoLorManager?.currentRoom?.id, selected.show_type)
        }
    }
}
