/*
 * Shows a centered invitation from one member to join the mic: that member's avatar, a sentence
 * with the nickname highlighted, and two buttons. Each button dismisses the dialog and then runs a
 * callback supplied by the caller. newInstance puts the member into the arguments bundle and
 * stores both callbacks in fields. onCreateView reads the member back and builds the view once,
 * and onStart then sizes and styles the window.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.display.toPx
import app.image.loadImage
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorDialogInviteMicBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * 邀请上麦弹窗
 */
class DranoLorInviteMicDialog : BaseDialogFragment() {

    companion object {
        const val BUNDLE_KEY_INVITE_MEMBER = "bundle_key_invite_member"
        fun newInstance(
            member: DranoLorMember?,
            leftCallback: () -> Unit,
            rightCallback: () -> Unit
        ): DranoLorInviteMicDialog {
            val dialog = DranoLorInviteMicDialog()
            // A null member is stored as null, which leaves the avatar URL and nickname null
            // further on.
            dialog.arguments = Bundle().apply { putSerializable(BUNDLE_KEY_INVITE_MEMBER, member) }
            dialog.setLeftListener(leftCallback)
            dialog.setRightListener(rightCallback)
            return dialog
        }
    }

    private var mBinding: DranoLorDialogInviteMicBinding? = null
    private var mInviteMember: DranoLorMember? = null
    private var mLeftCallback: (() -> Unit)? = null
    private var mRightCallback: (() -> Unit)? = null


    /**
     * In both handlers the dialog is dismissed before the callback runs, and a null callback
     * leaves the button doing nothing but closing.
     */
    private fun initListener() {
        mBinding?.cancelButton?.setOnClickListener {
            dismissAllowingStateLoss()
            mLeftCallback?.invoke()
        }
        mBinding?.confirmButton?.setOnClickListener {
            dismissAllowingStateLoss()
            mRightCallback?.invoke()
        }
    }

    private fun initView() {
        mBinding?.apply {
            avatarImage.loadImage(mInviteMember?.avatar_url, isCircle = true)
            // Example: nickname "Amy" gives "Amy 邀请你上麦一起聊", and the span below colors indices 0 to
            // 3, which is exactly the name. A null nickname gives a zero-length span, so no text
            // is colored.
            val contentStr = "${mInviteMember?.nickname ?: ""} 邀请你上麦一起聊"
            val contentSpan = SpannableString(contentStr)
            contentSpan.setSpan(
                ForegroundColorSpan(Color.parseColor("#0091FF")),
                0,
                mInviteMember?.nickname?.length ?: 0,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvContent.text = contentSpan
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The member is read again on every onCreateView, but the avatar and text are filled in
        // only on the first inflation, because later calls reuse the cached binding.
        mInviteMember = arguments?.getSerializable(BUNDLE_KEY_INVITE_MEMBER) as? DranoLorMember
        if (mBinding == null) {
            mBinding = DranoLorDialogInviteMicBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // Width is fixed at 288 passed through toPx, and height wraps the content. With the
        // background removed and padding zeroed, the layout's own shape fills the window.
        dialog?.window?.setLayout(288.toPx(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Returns this so calls can be chained, and passing null clears the callback.
     */
    fun setLeftListener(action: (() -> Unit)?): DranoLorInviteMicDialog {
        this.mLeftCallback = action
        return this
    }

    fun setRightListener(action: (() -> Unit)?): DranoLorInviteMicDialog {
        this.mRightCallback = action
        return this
    }

}
