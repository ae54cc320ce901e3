/*
 * Shows a received callback message: a member's avatar with its brand animation, the member's
 * nickname and the message text. setData and setPositiveAction need to run before the view is
 * created, because initView reads member, content and the action only once, when the binding is
 * first inflated. Tapping timeText runs the positive action and closes the dialog, while tapping
 * nameText only closes it.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.gift.resource.GiftResUtil
import app.spine.dp as dp2px
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogReceiveCallbackBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

class FamilyReceiveCallbackDialog : BaseDialogFragment() {
    private val TAG = FamilyReceiveCallbackDialog::class.java.simpleName
    private var mPositiveAction: (() -> Unit)? = null
    private var member: Member? = null
    private var content: String? = null
    private var mBinding: FamilyDialogReceiveCallbackBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun setData(member: Member?, content: String?) {
        this.member = member
        this.content = content
    }

    fun setPositiveAction(action: () -> Unit) {
        mPositiveAction = action
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating only once keeps the fields and click listeners from being bound twice.
        if (mBinding == null) {
            mBinding = FamilyDialogReceiveCallbackBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    fun initView() {
        // Full width, with the height wrapped to the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mBinding?.avatarView?.setPadding(0.dp2px(),0.dp2px())
        mBinding?.avatarView?.setMargin(10.dp2px(), 0)
        // The animation file path comes from the member's brand svga_name. With no member, a null
        // name is passed through.
        val svgaPath = GiftResUtil.getSvgaFilePath(context, member?.brand?.svga_name)
        mBinding?.avatarView?.showAvatarWithPath(member?.avatar_url, svgaPath)
        mBinding?.moneyText?.text = member?.nickname
        mBinding?.levelText?.text = content
        // The positive action runs before the dialog is dismissed.
        mBinding?.timeText?.setOnClickListener {
            mPositiveAction?.invoke()
            dismissAllowingStateLoss()
        }
        mBinding?.nameText?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
