/*
 * Shows a dialog for managing one family member. It lists the assignable roles as radio buttons
 * and offers a submit action, plus a second action gated by the caller's permission and a
 * confirmation prompt. Callers must call setData before the view is created, because onCreateView
 * runs initView, which reads the caller's role and the role list to build the controls. Picking a
 * role stores it in mCurrentSelectRole and enables submit. Submit and the confirmed prompt each
 * call the family service, dismiss at once, and run onUpdate on a successful callback.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.isVisible
import app.common3.ToastUtils
import app.family.role.FamilyRoleTable
import app.family2.FamilyServiceProvider
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.DranoLorState
import app.session.AuthSession
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.core.common.data.member.Member
import com.cydanix.dpToPxInt
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogMemberManageBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryItem
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseDialogFragment

class FamilyMemberManageDialog : BaseDialogFragment() {

    /**
     * Inflated once in onCreateView and then kept, so a recreated view reuses the same binding
     * without running initView again.
     */
    private var mBinding: FamilyDialogMemberManageBinding? = null
    var mCurMember: Member? = null
    var mFamilyId: String? = null
    /**
     * Holds the role sent on submit. setData replaces the initial -1 with the member's own role,
     * which may be null, and submit then falls back to -1.
     */
    var mCurrentSelectRole: Int? = -1
    /**
     * Runs only after a service call reports success, which may be after this dialog has already
     * been dismissed.
     */
    var onUpdate: () -> Unit = {}
    private var mSelfFamilyRole = 0
    private var mCurrentList: List<FamilyCategoryItem>? = null


    /**
     * Each listener is attached before the button is checked, so pre-checking the member's current
     * role fires it. For example, a member with role 2 and a list of roles 1, 2 and 3 ends with
     * button 2 checked and submit enabled.
     */
    private fun initRadioButtons1() {
        mBinding?.roleGroup?.removeAllViews()
        // Role 4 is not offered as a selectable role
        mCurrentList?.filter { it.family_role != 4 }?.forEach { item ->
            val button = RadioButton(context)
            setRadioButtonStyle(button)
            button.text = " ${item.name}"
            button.setOnCheckedChangeListener { btn, isChecked ->
                if (isChecked) {
                    mCurrentSelectRole = item.family_role
                    mBinding?.submitButton?.isEnabled = true
                }
                // Tracking runs on every check change, including the uncheck the group makes when
                // another button is picked.
                SensorsDataAutoTrackHelper.trackViewOnClick(btn)
            }
            mBinding?.roleGroup?.addView(button)
            if (item.family_role == mCurrentSelectRole) {
                button.isChecked = true
            }
        }
    }

    private fun setRadioButtonStyle(button: RadioButton?) {
        button?.setButtonDrawable(ResourceIds.radioButtonDrawable)
        button?.setTextColor(Color.parseColor("#d9000000"))
        button?.textSize = 12f

        val params = RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT)
        params.topMargin = 10.dpToPxInt()
        params.bottomMargin = 10.dpToPxInt()
        button?.layoutParams = params
    }


    fun initView() {
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Tapping the avatar only closes the dialog.
        mBinding?.avatarView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        // Permission 3 of the caller's own role hides the action when missing, and it is checked
        // again inside the click handler.
        val isAllowKickout = FamilyRoleTable.hasPermission(mSelfFamilyRole, 3)
        mBinding?.countText?.isVisible = isAllowKickout
        mBinding?.countText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!isAllowKickout) {
                    ToastUtils.showText("无权限操作")
                    return
                }
                NavigatorHolder.showDialog(hintDialog {
                    setTitle("提示")
                    setMessage("是否确定将 ${mCurMember?.nickname} 踢出家族")
                    setPositiveButton("确认") {
                        FamilyServiceProvider.getFamilyService().transferOwner(mFamilyId, mCurMember?.id) { success, _ ->
                            ToastUtils.showText(if (success) "踢出成功" else "踢出失败")
                            if (success) {
                                onUpdate()
                            }
                        }
                        // Dismisses without waiting for the service result; the callback still
                        // runs later.
                        dismissAllowingStateLoss()
                    }
                    setNegativeButton("取消") {}
                })
            }
        })
        mBinding?.submitButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // A null selection is sent as -1.
                FamilyServiceProvider.getFamilyService().sendJoinRequest(mFamilyId, mCurMember?.id, mCurrentSelectRole
                        ?: -1, AuthSession.userId) { success, family ->
                    ToastUtils.showText(if (success) "修改成功" else "修改失败")
                    if (success) {
                        onUpdate()
                        // Keep the current room's copy of the member in sync
                        val curRoom = DranoLorState.getCurrentRoom()
                        // If the member is not found in the current room, no local copy is
                        // changed.
                        val memberInCurRoom = curRoom?.getMemberById(mCurMember?.id)
                        mCurrentSelectRole?.let { memberInCurRoom?.family_role = it }
                    }
                }
                // The dialog closes before the callback, so the toast and onUpdate happen after it
                // is gone.
                dismissAllowingStateLoss()
            }
        })
        // Disabled before the buttons are built; checking the pre-selected role in
        // initRadioButtons1 can enable it again.
        mBinding?.submitButton?.isEnabled = false
        initRadioButtons1()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = FamilyDialogMemberManageBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    /**
     * Stores the inputs initView reads and seeds the selection with the member's current role.
     * Because the binding is built only once, this must be called before onCreateView first runs.
     */
    fun setData(mCurMember: Member?, mFamilyId: String?, mSelfFamilyRole: Int, mCurrentList: List<FamilyCategoryItem>?) {
        this.mCurMember = mCurMember
        this.mFamilyId = mFamilyId
        this.mSelfFamilyRole = mSelfFamilyRole
        this.mCurrentList = mCurrentList
        mCurrentSelectRole = mCurMember?.family_role
    }


}
