/*
 * A centered dialog fragment shows a close image and two text choices, and sends an invite request
 * for the target id with relation type 1 or 2, depending on which text was tapped. The target id
 * travels in the arguments Bundle and is read back in onCreate. onCreateView inflates the layout
 * and wires the listeners once, and onStart sizes the window. On success the dialog dismisses
 * itself and reports the chosen type through the callback; on error or failure it shows a toast
 * and stays open.
 */
package com.cydanix.msg.msg_api.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.chat.ChatApi
import com.cydanix.msg.msg_api.databinding.MsgDialogInviteBindRelationBinding
import com.cydanix.msg.msg_api.net.InviteBindRelationBody
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.cydanix.dpToPx
import http.request
import app.api4.RetrofitProvider
import app.common3.ToastUtils

/**
 * 亲密关系弹框
 */
class InviteBindRelationDialog: BaseDialogFragment() {

    /**
     * Created on the first onCreateView and reused afterwards, so initView and its listeners run
     * only once.
     */
    private var mBinding: MsgDialogInviteBindRelationBinding? = null
    private var mTargetId: String? = null
    /**
     * Receives the relation type that was sent (1 or 2) after a successful request; when null,
     * nothing is notified.
     */
    var mOnInviteSuccess: ((inviteType: Int) -> Unit)? = null

    companion object {
        private const val BUNDLE_TARGET_ID = "bundle_target_id"

        /**
         * Only the target id goes into the arguments, so onCreate can recover it; the callback is
         * set directly on this instance.
         */
        fun newInstance(targetId: String, onInviteSuccess: ((inviteType: Int) -> Unit)? = null): InviteBindRelationDialog {
            val dialog = InviteBindRelationDialog()

            val bundle = Bundle()
            bundle.putString(BUNDLE_TARGET_ID, targetId)
            dialog.arguments = bundle
            dialog.mOnInviteSuccess = onInviteSuccess

            return dialog
        }
    }

    private fun initView() {
        mBinding?.image?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // textSecond sends relation type 1, and textFirst below sends type 2.
        mBinding?.textSecond?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                inviteBindRelation(1)
            }
        })
        mBinding?.textFirst?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                inviteBindRelation(2)
            }
        })
    }

    /**
     * 邀请建立亲密关系接口
     * @param relationType 亲密关系类型
     */
    private fun inviteBindRelation(relationType: Int) {
        // A null mTargetId makes the method return before any body is built or request sent.
        val body = InviteBindRelationBody(mTargetId?: return, relationType)
        RetrofitProvider.getInstanceForClass(ChatApi::class.java).inviteBindIntimacyRelation(body).request {
            onSuccess { _, msgData ->
                dismissAllowingStateLoss()
                mOnInviteSuccess?.invoke(relationType)
            }
            // Shows the server's error text, or "请求失败" when that is absent; the dialog is not
            // dismissed, so the user can pick again.
            onError { _, errorData ->
                ToastUtils.showToast(errorData?.error?: "请求失败")
            }
            onFailure { _, exc ->
                ToastUtils.showToast("网络错误")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the dialog was not built through newInstance.
        mTargetId = arguments?.getString(BUNDLE_TARGET_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = MsgDialogInviteBindRelationBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        // Applied before super.onStart: fixed 270dp width, height wrapping the content, and no
        // window background or decor padding.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = 270.dpToPx()
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)

        super.onStart()
    }

}
