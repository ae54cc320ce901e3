/*
 * Handles avatar taps. It logs the pet and the member id, then routes either to the CP space
 * dialog or to the member info page, depending on pet_id.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.Pet
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.log6.LogFacade
import router.Router

/**
 * 头像点击监听。
 * 参数:pet-宠物信息;member-用户信息
 * 返回值:无
 * 关键实现:宠物存在时打开 CP 空间弹窗，否则跳转用户详情页
 * 异常:无
 */
internal class AvatarClickListener(private val pet: Pet?, private val member: DranoLorMember?) :
  NoDoubleClickListener() {
  override fun onNoDoubleClick(view: View?) {
    run {
      LogFacade.info(
        "ChatListAdapter",
        "loadAvatar::click::pet=${pet} member=${member?.id}",
      )
      // The test is on pet_id, not on pet itself: a pet object whose pet_id is null still goes to
      // the member page.
      if (pet?.pet_id != null) {
        // The min-parent user's base id goes in as target_id and the max-parent user's as
        // member_id; either may be null.
        Router.buildRoute("/open/dialog/cp/space")
          .addParameter("target_id", pet?.min_parent_user?.base?.id)
          .addParameter("member_id", pet?.max_parent_user?.base?.id)
          .build()
      } else {
        Router.buildRoute("/member/info").addParameter("id", member?.id).build()
      }
    }
  }
}
