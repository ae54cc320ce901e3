/*
 * Looks up a member by the text typed into searchEdit, shows the result, and on confirm makes that
 * member a manager of the current room. A click on backImage runs searchMemberInfo. The result
 * goes to initSearchResult, which switches between bottomLayout and contentLayout, and mTargetId
 * takes the member's id. A click on cancelButton, allowed only while enableChange is true, hides
 * the keyboard and calls setLeagueManager. That method reads the current room from RoomRepository,
 * calls setManager, and dismisses the dialog when the call returns.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.databinding.DialogPublicLiveLeagueManageSearchBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import uikit.toast
import app.family2.FamilyServiceProvider
import app.image2.ImageLoader
import app.util7.KeyboardUtils
import app.dranolor.state.RoomRepository
import app.common.util.isNullish

/**
 * 联盟成员管理：搜索用户对话框
 */
class LeagueManageSearchMemberDialog : BaseDialogFragment() {
    /**
     * Inflated once in onCreateView and reused if the view is requested again.
     */
    private var mBinding: DialogPublicLiveLeagueManageSearchBinding? = null
    private var enableChange: Boolean = false
    var mTargetId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogPublicLiveLeagueManageSearchBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.apply {
            searchIcon.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // Starts disabled, so setLeagueManager cannot run before a successful search.
            setEnableChange(false)
            backImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    val inputTargetId = searchEdit.text.toString()
                    if (inputTargetId.isEmpty()) {
                        toast("请输入搜索关键字")
                        return
                    }
                    searchMemberInfo(inputTargetId) { success, member ->
                        if (success) {
                            // Takes the id from the returned member, not the typed text, so a null
                            // member leaves mTargetId null even on success.
                            mTargetId = member?.id
                            setEnableChange(true)
                            initSearchResult(member)
                        } else {
                            mTargetId = null
                            setEnableChange(false)
                            initSearchResult(null)
                        }
                    }
                }
            })
            cancelButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // Blocks the manager call until the most recent search has succeeded.
                    if (!enableChange) {
                        toast("请先搜索用户")
                        return
                    }
                    // Hides the keyboard before the asynchronous call, which may end by dismissing
                    // the dialog.
                    KeyboardUtils.hideKeyboard(searchEdit)
                    setLeagueManager(mTargetId)
                }
            })
        }
    }

    private fun initSearchResult(member: DranoLorMember?) {
        // A null member shows contentLayout and hides the result. INVISIBLE keeps the space of the
        // hidden layout.
        if (member == null) {
            mBinding?.apply {
                bottomLayout.visibility = View.INVISIBLE
                contentLayout.visibility = View.VISIBLE
            }
        } else {
            mBinding?.apply {
                bottomLayout.visibility = View.VISIBLE
                contentLayout.visibility = View.INVISIBLE
                ImageLoader.load(clearImage, member.avatar_url, circleCrop = true)
                hintText.text = member.nickname
                // A member without belong_family sets both texts to null, which shows them empty.
                val belongFamily = member.belong_family
                confirmButton.text = belongFamily?.family_role_name
                titleText.text = belongFamily?.family_name
            }
        }
    }

    /**
     * Adapts the service callback to a typed member; a failure always reports a null member.
     */
    private fun searchMemberInfo(memberId: String?, callback: (Boolean, DranoLorMember?) -> Unit) {
        FamilyServiceProvider.instance.searchMember(memberId) { success, member ->
            if (success) {
                // A success whose payload is not a DranoLorMember reports true with a null
                // member, so the "no result" layout is shown while the button is enabled.
                callback(true, member as? DranoLorMember)
            } else {
                callback(false, null)
            }
        }
    }

    /**
     * Keeps the flag and the look of cancelButton in step: full alpha when enabled, half alpha
     * when disabled.
     */
    fun setEnableChange(enable: Boolean) {
        enableChange = enable
        mBinding?.cancelButton?.isEnabled = enable
        mBinding?.cancelButton?.alpha = if (enable) 1.0f else 0.5f
    }

    private fun setLeagueManager(userId: String?) {
        // A null id returns with no toast, and the dialog stays open.
        userId ?: return
        val currentRoomId = RoomRepository.getCurrentRoom()?.id
        // When isNullish reports true for the room id, only a toast is shown, no request is sent
        // and the dialog stays open.
        if (currentRoomId.isNullish()) {
            toast("没有房间ID")
            return
        }
        // The room id and the user id are passed together with the fixed argument 1.
        FamilyServiceProvider.instance.setManager(
            currentRoomId, userId, 1
        ) { success, _ ->
            if (success) {
                toast("设置成功")
            }
            // Dismisses after any reply; only a success shows a toast, so a failure closes the
            // dialog without a message.
            dismissAllowingStateLoss()
        }
    }
}
