/*
 * Shows an invite dialog for one member, with avatar, nickname, gender icon and age, and reports
 * the answer to the server. Tapping the title accepts. Tapping the second image, or the ten-second
 * timer firing, only dismisses the dialog. onDestroy then sends a rejection for any invite that
 * was not accepted. bindData must run before the view is created, because the member is read only
 * once, at setup.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.DialogInviteEnterRoomBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import network.enqueue
import app.display.dpToPx as dp2px

class PublicLiveInviteRoomDialog : BaseDialogFragment() {
    private var mBinding: DialogInviteEnterRoomBinding? = null
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * This dismisses without setting mHasAgree, so onDestroy reports a rejection.
     */
    private val mTimeoutRunnable = Runnable {
        dismissAllowingStateLoss()
    }

    private var mInviteMember: Member? = null
    /**
     * Only the accept click sets this, and onDestroy reads it.
     */
    private var mHasAgree: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The guard means views, listeners and the timer are set up only once, even if the view is
        // recreated.
        if (mBinding == null) {
            mBinding = DialogInviteEnterRoomBinding.inflate(inflater, container, false)
            initView()
            initListener()
            mHandler.postDelayed(mTimeoutRunnable, 10000)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // This stops a pending timeout from dismissing after destroy.
        mHandler.removeCallbacks(mTimeoutRunnable)
        // 忽略掉邀请
        if (!mHasAgree) {
            replyRequest(false)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            attributes?.gravity = Gravity.CENTER
        }
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        val width = dp2px(360)
        val height = dp2px(255)
        dialog?.window?.setLayout(width, height)
        dialog?.setCanceledOnTouchOutside(false)
    }

        private fun initListener() {
        mBinding?.secondImage?.setOnClickListener { 
            dismissAllowingStateLoss()
        }

        mBinding?.titleText?.setOnClickListener {
            // This is set before dismissing so that onDestroy does not also send a rejection.
            mHasAgree = true
            dismissAllowingStateLoss()
            replyRequest(true)
        }
    }

    private fun initView() {
        mBinding?.run {
            val member = mInviteMember
            avatarView.showAvatarWithPath(
                member?.avatar_url ?: member?.avatar,
                member?.brand?.svga_name
            )
            actionText.text = member?.nickname
            // A null member gets the male icon, because null == true is false.
            val drawable = if (member?.isFemale() == true) ResourceIds.femaleIcon else ResourceIds.maleIcon
            subtitleText.setCompoundDrawablesWithIntrinsicBounds(
                drawable, 0, 0, 0
            )
            // If both fields are null, the text becomes "null".
            subtitleText.text = (member?.age_str ?: member?.age).toString()
        }
    }

    private fun replyRequest(accept: Boolean) {
        val api = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
        // Sends 1 for accept and 0 for reject. The empty callback ignores the result.
        api.replyGameInvite(mInviteMember?.id, if (accept) 1 else 0)
            .enqueue { }
    }

    /**
     * Calling this after the view exists does not refresh the shown data.
     */
    fun bindData(member: Member?) {
        mInviteMember = member
    }
}
