/*
 * Receives the "mine" room and the room list loaded by FamilyJoinPresenter, either of which may be
 * null, and the result of a join request.
 */
package app.family.view

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

/**
 * 家族列表视图接口
 */
interface FamilyListView {

    fun showFamilyList(mine: DranoLorRoom?, list: List<DranoLorRoom>?)

    fun onApplyJoin(success: Boolean, state: Int, room: DranoLorRoom?)
}
