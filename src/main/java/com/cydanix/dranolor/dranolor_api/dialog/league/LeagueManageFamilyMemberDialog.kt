/*
 * Looks up a family by the text typed into searchInput and, once a lookup succeeds, opens
 * LeagueMoveFamilyMemberDialog with that text. onCreateView inflates the binding only once and
 * wires every listener in initView. The enableChange flag is changed only through setEnableChange,
 * and it gates the confirm step. searchMemberFamily turns the searchFamily callback of
 * FamilyServiceProvider into a success flag plus an optional DranoLorRoom, which the search
 * listener writes to firstText and mTargetId.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.databinding.DialogPublicLiveLeagueManageFamilyMemberBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import uikit.toast
import app.dranolor.dialog.NavigatorHolder
import app.family2.FamilyServiceProvider

/**
 * 联盟成员管理：搜索家族对话框
 */
class LeagueManageFamilyMemberDialog : BaseDialogFragment() {
    /**
     * Null until the first onCreateView; kept afterwards so the listeners are wired only once.
     */
    private var mBinding: DialogPublicLiveLeagueManageFamilyMemberBinding? = null
    /**
     * True only after the last search succeeded; reset to false on a failed search.
     */
    private var enableChange: Boolean = false
    var mTargetId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A second onCreateView returns the same root view and skips initView.
        if (mBinding == null) {
            mBinding = DialogPublicLiveLeagueManageFamilyMemberBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.apply {
            searchIcon.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // Confirm starts disabled, so it cannot go on until a search has succeeded.
            setEnableChange(false)
            emptyImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    val inputTargetId = searchInput.text.toString()
                    // Empty input stops before any service call; whitespace-only text is not empty
                    // and is still searched.
                    if (inputTargetId.isEmpty()) {
                        toast("请输入搜索关键字")
                        return
                    }
                    searchMemberFamily(inputTargetId) { success, family ->
                        if (success) {
                            firstText.text = family?.title_theme
                            firstText.setTextColor(Color.parseColor("#99000000"))
                            // Stores the typed text itself, not an id taken from the returned
                            // room.
                            mTargetId = inputTargetId
                            setEnableChange(true)
                        } else {
                            firstText.text = "未找到家族"
                            mTargetId = null
                            firstText.setTextColor(Color.parseColor("#9D69C7"))
                            setEnableChange(false)
                        }
                    }
                }
            })
            confirmText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // Keeps the flow from reaching the next dialog unless the most recent search
                    // succeeded.
                    if (!enableChange) {
                        toast("请先搜索家族")
                        return
                    }
                    // This dialog is dismissed first, then the next one gets mTargetId, the text
                    // of the last successful search.
                    dismissAllowingStateLoss()
                    NavigatorHolder.showDialog(LeagueMoveFamilyMemberDialog().apply {
                        bindData(mTargetId)
                    })
                }
            })
        }
    }

    private fun searchMemberFamily(memberId: String?, callback: (Boolean, DranoLorRoom?) -> Unit) {
        FamilyServiceProvider.instance.searchFamily(memberId) { success, family ->
            if (success) {
                // A success whose payload is not a DranoLorRoom still reports true, with a null
                // room, so the title text becomes empty.
                callback(true, family as? DranoLorRoom)
            } else {
                callback(false, null)
            }
        }
    }

    /**
     * Keeps the flag and the confirmText look in step: enabled at full alpha, disabled at half
     * alpha.
     */
    fun setEnableChange(enable: Boolean) {
        enableChange = enable
        mBinding?.confirmText?.isEnabled = enable
        mBinding?.confirmText?.alpha = if (enable) 1.0f else 0.5f
    }
}
