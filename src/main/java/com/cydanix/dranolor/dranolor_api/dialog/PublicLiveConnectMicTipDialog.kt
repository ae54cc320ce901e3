/*
 * Shows a tip dialog that fills the screen, with the other member's avatar and a message, and
 * either of two buttons closes it. newInstance puts the Member and the text into the fragment
 * arguments, and onCreate reads them back into fields. onCreateView then inflates the binding once
 * and lets initView fill in the views from those fields. onStart sets up the window so the layout
 * can cover the whole screen.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.image2.ImageLoader
import router.Router
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogConnectMicTipBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * 公聊厅连麦提示弹框
 */
class PublicLiveConnectMicTipDialog : BaseDialogFragment() {


    companion object {

        /**
         * key
         */
        const val BUNDLE_KEY_SISTER_MEMBER = "sister_member"
        const val BUNDLE_KEY_DIALOG_CONTENT = "dialog_content"

        /**
         * 获取对象实例
         *
         * @param mSisterMember [Member] 用户信息
         * @param dialogContent [String] 弹框文案
         * @return [PublicLiveConnectMicTipDialog]
         */
        fun newInstance(
            mSisterMember: Member?,
            dialogContent: String?
        ): PublicLiveConnectMicTipDialog {
            val dialog = PublicLiveConnectMicTipDialog()
            val bundle = Bundle()
            // The Member is stored as a Serializable. A null member or null text is stored as
            // null.
            bundle.putSerializable(BUNDLE_KEY_SISTER_MEMBER, mSisterMember)
            bundle.putString(BUNDLE_KEY_DIALOG_CONTENT, dialogContent)
            dialog.arguments = bundle
            return dialog
        }
    }

    private val TAG = "PublicLiveConnectMicTipDialog"

    /** binding*/
    private var mBinding: PublicLiveDialogConnectMicTipBinding? = null

    /** 对方信息*/
    private var mSisterMember: Member? = null

    /** 文案*/
    private var mContent: String? = null

    /**
     * 初始化view
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding?.let {
            // avatar_url is used first, and avatar is the fallback when avatar_url is null.
            ImageLoader.loadUrl(
                it.closeImage,
                mSisterMember?.avatar_url ?: mSisterMember?.avatar,
                isCircle = true
            )
            // Two full-width spaces indent the first line of the message. Null content leaves only
            // the indent.
            it.tipText.text = "　　" + (mContent ?: "")
            // The confirm button and iconImage both just close the dialog.
            it.confirmButton.setOnClickListener { dismissAllowingStateLoss() }
            it.iconImage.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing value or one of a different type gives null instead of throwing.
        mSisterMember = arguments?.getSerializable(BUNDLE_KEY_SISTER_MEMBER) as? Member
        mContent = arguments?.getString(BUNDLE_KEY_DIALOG_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // The binding is inflated only once, so a later onCreateView reuses it without running
        // initView again.
        if (mBinding == null) {
            mBinding = PublicLiveDialogConnectMicTipBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }


    override fun onStart() {
        // The window is centered with no background drawable, sized to match the parent in both
        // directions, with zero decor padding, so the layout fills the screen.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }
}
