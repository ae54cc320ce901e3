/*
 * Shows a centered dialog of fixed width with two members' avatars and nicknames, an optional
 * benefit text and one action button. create stores both members and the benefit text in the
 * arguments Bundle and sets the optional callback directly on the instance. onCreate restores
 * those arguments into fields, and onCreateView inflates the binding once and fills it through
 * initView. Pressing the button runs the callback, then dismisses. onStart centers and sizes the
 * window and turns off dismissal on outside touches.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.common.util.isNullish
import app.image2.ImageLoader
import app.spine.dp as dpToPx
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.databinding.DialogHandHoldSuccessBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * 拉小手连接成功弹窗
 */
class HandHoldSuccessDialog : BaseDialogFragment() {

    companion object {

        private const val BUNDLE_KEY_INITIATOR = "initiator_member"

        private const val BUNDLE_KEY_RECEIVER = "receiver_member"

        private const val BUNDLE_KEY_BENEFIT_TEXT = "benefit_text"

        /**
         * benefitText defaults to an empty string, which initView treats as "keep the layout's own
         * text".
         */
        fun create(
            initiatorMember: Member?,
            receiverMember: Member?,
            benefitText: String = "",
            callback: (() -> Unit)? = null,
        ) = HandHoldSuccessDialog().apply {
            arguments = Bundle().apply {
                putSerializable(BUNDLE_KEY_INITIATOR, initiatorMember)
                putSerializable(BUNDLE_KEY_RECEIVER, receiverMember)
                putString(BUNDLE_KEY_BENEFIT_TEXT, benefitText)
            }

            // Only the callback bypasses the arguments Bundle; it lives solely in mCallback.
            mCallback = callback
        }
    }

    private var binding: DialogHandHoldSuccessBinding? = null

    private var mInitiatorMember: Member? = null

    private var mReceiverMember: Member? = null

    private var mBenefitText: String = ""

    private var mCallback: (() -> Unit)? = null

    /**
     * Depends on the fields filled in onCreate, so it is called only from onCreateView, after
     * onCreate.
     */
    private fun initView() {
        binding?.run {
            // 初始化发起方信息
            ImageLoader.loadImage(
                initiatorAvatar,
                mInitiatorMember?.avatar_url,
                isCircle = true
            )
            initiatorName?.text = mInitiatorMember?.nickname ?: ""

            // 初始化接收方信息
            val receiverAvatar = if (mReceiverMember?.avatar.isNullish()) {
                mReceiverMember?.avatar_url
            } else {
                mReceiverMember?.avatar
            }
            // Qualified access is needed because the local val receiverAvatar hides the binding's
            // receiverAvatar view inside run.
            ImageLoader.loadImage(
                this@HandHoldSuccessDialog.binding?.receiverAvatar,
                receiverAvatar,
                isCircle = true
            )
            receiverName?.text = mReceiverMember?.nickname ?: ""

            // 初始化收益文本
            if (mBenefitText.isNotEmpty()) {
                benefitText?.text = mBenefitText
            }

            // 初始化按钮事件
            actionButton?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Callback first, then dismissAllowingStateLoss, which does not throw if the
                    // host's state was already saved.
                    mCallback?.invoke()
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mInitiatorMember = arguments?.getSerializable(BUNDLE_KEY_INITIATOR) as? Member
        mReceiverMember = arguments?.getSerializable(BUNDLE_KEY_RECEIVER) as? Member
        // The default "" plus the elvis guard keep mBenefitText non-null even when arguments are
        // missing.
        mBenefitText = arguments?.getString(BUNDLE_KEY_BENEFIT_TEXT, "") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflating only once means initView binds data a single time; a recreated view reuses the
        // existing root.
        if (binding == null) {
            binding = DialogHandHoldSuccessBinding.inflate(inflater, container, false)
            initView()
        }

        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            val window = window
            // Centered, transparent background and zero decor padding; width is 350 dp converted
            // to pixels, height wraps content.
            window?.attributes?.gravity = Gravity.CENTER
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.decorView?.setPadding(0, 0, 0, 0)
            window?.setLayout(350.dpToPx(), LinearLayout.LayoutParams.WRAP_CONTENT)
        }

        // Taps outside the window do not close the dialog.
        dialog?.setCanceledOnTouchOutside(false)
    }
}
