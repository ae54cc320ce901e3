/*
 * Click handler that opens the report center for the current room. The reported member is the
 * first room member whose id differs from the signed-in user's id. The room id is sent as both the
 * source id and the meta id, with the content category set to room.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.dranolor.state.DranoLorState
import router.Router
import app.session.AuthSession
import com.daltavia.core.common.listeners.NoDoubleClickListener

class ReportClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // 获取当前房间信息
        // 获取房间成员列表
        // 获取房间内第一个不是当前用户的成员ID
        val memberId: String? = DranoLorState.currentRoom?.member_list?.find {
            it.id != AuthSession.userId
        }?.id
        // 构建举报页面路由并携带参数
        Router.buildRoute("/feedback/report_center")
            .addParameter("member_id", memberId) // 被举报用户ID
            .addParameter("report_source", "10") // 举报来源
            .addParameter("report_source_id", DranoLorState.currentRoom?.id) // 来源ID：房间ID
            .addParameter("report_content_category", "room") // 内容分类：房间
            .addParameter("report_meta_id", DranoLorState.currentRoom?.id) // 元数据ID：房间ID
            .build()
    }
}
