/*
 * Shows a centered dialog asking whether to invite a member onto the mic, with avatar, nickname, a
 * sex icon, age text and two buttons. create stores the member in the arguments and sets the
 * callbacks, and onCreateView reads the member, binds the views once and wires the buttons. Each
 * button dismisses the dialog before calling its callback. While binding, a coroutine on the
 * fragment's lifecycleScope asks RedPacketTaskModel for the ON_MIC_5MIN task and reveals
 * linearLayout2 only when that task is still to do.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.common.bean.bean.GameRedPackageTaskBean
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorDialogInviteMicV2Binding
import com.cydanix.makeVisible
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader
import app.feature.redpacket.RedPacketTaskModel
import http.launchHttp

/**
 * 是否邀请用户上麦弹窗
 */
class DranoLorInviteMicDialogV2 : BaseDialogFragment() {
    companion object {
        const val BUNDLE_KEY_INVITE_MEMBER = "bundle_key_invite_member"

        /**
         * 创建一个邀请上麦的弹窗
         */
        fun create(
            member: DranoLorMember?,
            leftCallback: () -> Unit,
            rightCallback: () -> Unit
        ): DranoLorInviteMicDialogV2 {
            return DranoLorInviteMicDialogV2().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_KEY_INVITE_MEMBER, member)
                }
                setLeftListener(leftCallback)
                setRightListener(rightCallback)
            }
        }
    }

    private var mBinding: DranoLorDialogInviteMicV2Binding? = null
    /**
     * The model is created lazily, on its first use inside initRedPacket.
     */
    private val redPacketMode: RedPacketTaskModel by lazy { RedPacketTaskModel() }

    private var mLeftCallback: (() -> Unit)? = null

    private var mRightCallback: (() -> Unit)? = null

    private var mInviteMember: DranoLorMember? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the value is absent or not a DranoLorMember, the cast gives null, and the texts below
        // fall back to empty strings.
        mInviteMember = arguments?.getSerializable(BUNDLE_KEY_INVITE_MEMBER) as? DranoLorMember
        // While mBinding is still set, a later view creation returns the existing root without
        // rebinding or running the red packet check again.
        if (mBinding == null) {
            mBinding = DranoLorDialogInviteMicV2Binding
                .inflate(inflater, container, false)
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
        // Unlike the playmate dialog, this one also sizes the window to wrap its content in both
        // directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(false)
    }

    fun setLeftListener(onClick : (() -> Unit)?): DranoLorInviteMicDialogV2 {
        mLeftCallback = onClick
        return this
    }

    fun setRightListener(onClick : (() -> Unit)?): DranoLorInviteMicDialogV2 {
        mRightCallback = onClick
        return this
    }

    private fun initView() {
        mBinding?.run {
            ImageLoader.loadAvatar(imageView3, mInviteMember?.avatar_url, isCircle = true)
            textView2.text = mInviteMember?.nickname ?: ""
            // Any value other than 0 takes the else branch, and so does a null member or a null
            // sex, because null == 0 is false. Those cases show iconSexOther.
            if (mInviteMember?.sex == 0) {
                imageView2.setImageResource(ResourceIds.iconSexZero)
            }else{
                imageView2.setImageResource(ResourceIds.iconSexOther)
            }
            textView.text = mInviteMember?.age_str ?: ""
        }

        // The check starts after the views are bound, so the binding is in place when the result
        // arrives.
        initRedPacket()
    }

    private fun initListener() {
        // stateButton runs the left callback and stateTextView the right one.
        mBinding?.stateButton?.setOnClickListener {
            dismissAllowingStateLoss()
            mLeftCallback?.invoke()
        }
        mBinding?.stateTextView?.setOnClickListener {
            dismissAllowingStateLoss()
            mRightCallback?.invoke()
        }
    }

    /**
     * 看一下上麦任务页，如果有上麦任务，那么显示一下
     * 如果上麦任务已经完成了，那么就不显示
     */
    private fun initRedPacket() {
        // The request is launched from the fragment's lifecycleScope.
        lifecycleScope.launchHttp {
            val task = GameRedPackageTaskBean.TaskType.ON_MIC_5MIN.task
            val taskBean = redPacketMode.getTask(task)
            // Comparing with true treats a null result from getTask as not to do. In that case,
            // and for a finished task, linearLayout2 keeps the visibility the layout gives it.
            if (taskBean?.isTodoTask() == true) {
                mBinding?.linearLayout2?.makeVisible()
            }
        }
    }
}
