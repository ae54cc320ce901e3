/*
 * Shows a bottom-sheet menu for one conversation, built from data passed in through bindDada, and
 * reports each row tap or switch change to a ToggleController. The caller must call bindDada and
 * set mListener before the view is created, because onCreateView inflates the binding once and
 * initView reads the stored fields only at that moment. Every row and switch calls a different
 * ToggleController method and dismisses the dialog only when that method returns true. With no
 * listener set, nothing is dismissed. The two switch listeners are separate classes that hold both
 * the binding and the dialog, so they can move the switch and reach mListener.
 */
package com.cydanix.msg.msg_api.conversation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.msg.msg_api.databinding.DialogConversationMenuBottomBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import com.daltavia.core.uikit.view.UiKitSwitchButton

/**
 * @Des:会话页底部菜单
 */
class ConversationMenuBottomDialog : BaseBottomDialogFragment() {

    /**
     * The binding is kept after the first inflation, so a later onCreateView returns the same root
     * without running initView again.
     */
    private var mBinding: DialogConversationMenuBottomBinding? = null
    private var conversation: ConversationBean? = null

    /**
     * These are values supplied by bindDada. initView reads them once, so changes made after the
     * view exists are not shown.
     */
    private var currentRelation: MemberRelation? = null
    private var targetStateInfo: MemberStateExtModel? = null
    private var targetMember: Member? = null

    /**
     * This field is public and is also set by setListener. It is cleared in onDestroy, after which
     * every tap and switch change leaves the dialog open.
     */
    var mListener: ToggleController? = null

    private fun initView() {
        if (mBinding == null) return
        mBinding!!.apply {
            // The share row and its divider appear only when targetMember is non-null and its
            // follow_type equals 3. A null member hides both.
            val hasFollow = targetMember?.follow_type == 3
            if (hasFollow) {
                shareLayout.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
            } else {
                shareLayout.visibility = View.GONE
                divider.visibility = View.GONE
            }
            shareLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The dialog dismisses only when isEnabled returns true. A false result or a
                    // missing listener keeps the sheet open.
                    if (mListener?.isEnabled() == true) {
                        dismissAllowingStateLoss()
                    }
                }
            })
            // The switch starts on only when the conversation rank is exactly 10. It starts off
            // for any other value or when the conversation is null.
            notifySwitch.isOpened = conversation?.rank == 10
            notifySwitch.setOnStateChangedListener(
                    ConversationRankSwitchListener(
                            this,
                            this@ConversationMenuBottomDialog
                    )
            )
            muteSwitch.isOpened = targetStateInfo?.is_no_disturb == true
            muteSwitch.setOnStateChangedListener(
                    NoDisturbSwitchListener(
                            this,
                            this@ConversationMenuBottomDialog
                    )
            )
            // When currentRelation is null, is_black is not true, so the label falls back to 拉黑.
            titleText.text =
                    if (currentRelation?.is_black == true) "取消拉黑" else "拉黑"
            // Each row asks a different query: block uses isOpen, delete uses isExpanded, pin uses
            // isSelected and share uses isEnabled.
            blockLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (mListener?.isOpen() == true) {
                        this@ConversationMenuBottomDialog.dismissAllowingStateLoss()
                    }
                }
            })

            deleteLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (mListener?.isExpanded() == true) {
                        this@ConversationMenuBottomDialog.dismissAllowingStateLoss()
                    }
                }
            })
            pinLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (mListener?.isSelected() == true) {
                        this@ConversationMenuBottomDialog.dismissAllowingStateLoss()
                    }
                }
            })
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // This guard makes initView run only for the first inflation in this instance's life.
        if (mBinding == null) {
            mBinding = DialogConversationMenuBottomBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    /**
     * This only stores references. Call it before the dialog is shown, since nothing runs initView
     * again.
     */
    fun bindDada(conversation: ConversationBean?,
                 currentRelation: MemberRelation?,
                 targetStateInfo: MemberStateExtModel?,
                 targetMember: Member?) {
        this.conversation = conversation
        this.currentRelation = currentRelation
        this.targetStateInfo = targetStateInfo
        this.targetMember = targetMember
    }

    fun setListener(listener: ToggleController) {
        mListener = listener
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference here means the destroyed fragment no longer holds the caller's
        // controller.
        mListener = null
    }

    /**
     * This handles the rank switch. It moves the switch to the new state first, then passes that
     * state to setExpanded. For example, turning it on calls setExpanded(true), and the dialog
     * dismisses only if that call returns true.
     */
    class ConversationRankSwitchListener(
            private val binding: DialogConversationMenuBottomBinding,
            private val dialog: ConversationMenuBottomDialog
    ) : UiKitSwitchButton.OnStateChangedListener {
        override fun onOff(view: UiKitSwitchButton?) {
            binding.notifySwitch.toggleSwitch(false)
            if (dialog.mListener?.setExpanded(false) == true) {
                dialog.dismissAllowingStateLoss()
            }
        }

        override fun onOn(view: UiKitSwitchButton?) {
            binding.notifySwitch.toggleSwitch(true)
            if (dialog.mListener?.setExpanded(true) == true) {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * This handles the mute switch in the same order as the rank handler, but routes the new state
     * to setOpen.
     */
    class NoDisturbSwitchListener(
            private val binding: DialogConversationMenuBottomBinding,
            private val dialog: ConversationMenuBottomDialog
    ) : UiKitSwitchButton.OnStateChangedListener {
        override fun onOff(view: UiKitSwitchButton?) {
            binding.muteSwitch.toggleSwitch(false)
            if (dialog.mListener?.setOpen(false) == true) {
                dialog.dismissAllowingStateLoss()
            }
        }

        override fun onOn(view: UiKitSwitchButton?) {
            binding.muteSwitch.toggleSwitch(true)
            if (dialog.mListener?.setOpen(true) == true) {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

}
