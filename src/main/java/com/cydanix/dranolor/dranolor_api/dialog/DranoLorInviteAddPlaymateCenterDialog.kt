/*
 * Shows a centered dialog for one member, with the member's avatar, a decoration resolved through
 * GiftResUtil, the nickname and two buttons. The static create builds the fragment, puts the
 * member into the arguments bundle and attaches the two click callbacks. onCreateView reads the
 * member back, binds the views once and wires the buttons. Each button dismisses the dialog before
 * running its own callback.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorDialogInviteAddPartnerCenterBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.gift.resource.GiftResUtil
import app.dranolor.mic.LiveTrackReporter

/**
 * 邀请增加玩伴弹窗
 */
class DranoLorInviteAddPlaymateCenterDialog : BaseDialogFragment() {

    companion object {
        const val BUNDLE_KEY_INVITE_MEMBER = "bundle_key_invite_member"

        /**
         * 创建一个邀请增加玩伴的弹窗
         */
        fun create(
            member: DranoLorMember?,
            leftCallback: () -> Unit,
            rightCallback: () -> Unit
        ): DranoLorInviteAddPlaymateCenterDialog {
            // The member goes into the arguments bundle, while the two callbacks are held only in
            // the mLeftCallback and mRightCallback fields.
            return DranoLorInviteAddPlaymateCenterDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_KEY_INVITE_MEMBER, member)
                }
                setLeftListener(leftCallback)
                setRightListener(rightCallback)
            }
        }
    }

    private var mBinding: DranoLorDialogInviteAddPartnerCenterBinding? = null

    private var mLeftCallback: (() -> Unit)? = null

    private var mRightCallback: (() -> Unit)? = null

    private var mInviteMember: DranoLorMember? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 弹窗曝光埋点
        LiveTrackReporter.trackPopupExpose(
            "invite_wanban_nv_popup",
            "invite_wanban_nv_popup",
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The member is read again on every view creation. A missing or non-DranoLorMember value
        // gives null, and the view falls back to empty text and a null avatar path.
        mInviteMember = arguments?.getSerializable(BUNDLE_KEY_INVITE_MEMBER) as? DranoLorMember
        // While mBinding is still set, a later view creation returns the old root, and initView
        // and initListener do not run again, so a newly read member is not rebound.
        if (mBinding == null) {
            mBinding = DranoLorDialogInviteAddPartnerCenterBinding
                .inflate(inflater, container, false)
            initView()
            initListener()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // These window settings go in onStart because the dialog window exists by then. With no
        // background drawable, only the layout's own background shows.
        // setCanceledOnTouchOutside(false) stops outside taps from closing the dialog but does not
        // affect the back key.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Each setter returns this so calls can chain. Passing null clears the callback, and the
     * matching button then only dismisses.
     */
    fun setLeftListener(onClick : (() -> Unit)?): DranoLorInviteAddPlaymateCenterDialog {
        mLeftCallback = onClick
        return this
    }

    fun setRightListener(onClick : (() -> Unit)?): DranoLorInviteAddPlaymateCenterDialog {
        mRightCallback = onClick
        return this
    }

    private fun initView() {
        mBinding?.run {
            // The avatar URL and svga_name are null when the member or its brand is missing, and
            // they are passed on unchanged.
            avatarView.showAvatarWithPath(
                mInviteMember?.avatar_url,
                GiftResUtil.getSvgaFilePath(context, mInviteMember?.brand?.svga_name)
            )
            textView.text = mInviteMember?.nickname
        }
    }

    private fun initListener() {
        // Dismissing with state loss allowed still works after the host has saved its state. The
        // callback runs only after the dismiss has been requested.
        mBinding?.button?.setOnClickListener {
            dismissAllowingStateLoss()
            mLeftCallback?.invoke()
        }
        mBinding?.secondButton?.setOnClickListener {
            dismissAllowingStateLoss()
            mRightCallback?.invoke()
        }
    }
}
