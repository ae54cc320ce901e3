package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.dranolor.state.DranoLorState
import app.family2.FamilyServiceProvider
import app.session.AuthSession
import com.cydanix.core.common.data.gift.GiftGuardBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogMemberBinding
import com.daltavia.business.gift.api.prinolia.adapter.PrinoLiaItemAdapter
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment

/**
 * The room's member card of the other version, on its binding: the mentor button
 * (stateTextView1), the manager toggle (stateTextView2) and the gift wall list.
 */
class PublicLiveMemberDialog : BaseBottomDialogFragment() {
    var binding: PublicLiveDialogMemberBinding? = null
    var mMemberInfo: Member? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = PublicLiveDialogMemberBinding.inflate(inflater, container, false)
        }
        return binding?.getRoot()
    }

    /** Asks whether to invite the card's member into the viewer's family, then sends the invite. */
    fun showInviteGroupDialog() {
        DranoLorRoomCommonDialog.newInstance()
            .setTitle("邀请加入家族")
            .setContent("是否邀请${mMemberInfo?.nickname}加入家族？")
            .setLeftText("取消").setRightText("确定")
            .setLeftListener {
            }.setRightListener {
                FamilyServiceProvider.getService().inviteMember(AuthSession.getMember()?.family?.id, mMemberInfo?.id) { _, _ ->
                }
            }.show(childFragmentManager, "DranoLorRoomCommonDialog")
    }

    /** The member's gift wall in the card's list; an empty wall hides the list. */
    fun showPrinoLiaAndGuardView(giftGuardBean: GiftGuardBean?) {
        val walls = giftGuardBean?.gift_wall
        binding?.recyclerView?.visibility = if (walls.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding?.recyclerView?.adapter = PrinoLiaItemAdapter().apply { setData(walls, false) }
    }

    /** The seats redraw their mic nature (closed seats) from the room's state. */
    fun updateMicNatureUI() {
        DranoLorState.micController?.refreshMicState()
    }

    /** After a seat's mic changed, the room's seats show its new state. */
    fun refreshMicState(seat: Int) {
        DranoLorState.micController?.refreshMicState()
    }
}
