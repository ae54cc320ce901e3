/*
 * Shows a centered, fixed-width dialog with the target user's circular avatar, taken from the
 * LiveParamsBean passed in its arguments. The confirm button only closes the dialog. The cancel
 * button asks the API for chat info with the target and routes to that conversation. The order is
 * fixed: newInstance stores the params, onCreate reads them back, onCreateView inflates once and
 * binds the views, and onStart sizes the window.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogPushNotRoomBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.spine.dp as dp2px
import app.api.room.DranoLorApi as FriendLiveApi
import http.enqueue
import app.image2.ImageLoader
import app.api4.RetrofitProvider
import router.Router
import router.addParameter
import app.common.util.isNullish
import style.DialogStyles
import app.common3.ToastUtils

class PublicLivePushNoRoomDialog : BaseDialogFragment() {

    /**
     * Inflated only while null, so a repeated onCreateView reuses the same views and does not bind
     * listeners twice.
     */
    private var mBinding: PublicLiveDialogPushNotRoomBinding? = null

    /**
     * Null when the arguments are absent or hold something other than a LiveParamsBean, because
     * the safe cast yields null instead of throwing.
     */
    private var mLiveParams: LiveParamsBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLiveParams = arguments?.getSerializable(BUNDLE_KEY_LIVE_PARAMS) as? LiveParamsBean
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Sets the window animation and a transparent background before calling the base class's
        // onDialogCreate hook with this dialog.
        return object : Dialog(requireActivity(), theme) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.setWindowAnimations(DialogStyles.windowAnimation)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                onDialogCreate(this)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = PublicLiveDialogPushNotRoomBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        // The returned view is contentLayout, not the binding's root.
        return mBinding?.contentLayout
    }

    private fun initView() {
        ImageLoader.loadImage(mBinding?.illustration, mLiveParams?.target_avatar, isCircle = true)
    }

    private fun initListener() {
        mBinding?.confirmButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The cancel button opens the chat, while the confirm button above only dismisses.
        mBinding?.cancelButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                gotoChat()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Runs after the dialog's window exists and fixes the width at 288 dp converted to pixels.
        // The height wraps the content.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        // Clears the transparent drawable set in the dialog's own onCreate.
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        val width = 288.dp2px()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Only the buttons can close the dialog, so touches outside it do nothing.
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * 查询与目标用户的会话，有会话则打开会话详情
     * */
    private fun gotoChat() {
        // No request is sent when the target id is reported nullish.
        if (mLiveParams?.target_id.isNullish()) {
            return
        }
        val api = RetrofitProvider.ApiHolder.getInstanceForClass(FriendLiveApi::class.java)
        api.getChatInfo(mLiveParams?.target_id.orEmpty(), "Normal").enqueue {
            setOnSuccess { _, baseResult ->
                dismissAllowingStateLoss()
                val conversationId = baseResult?.conversation_id
                // With an id, the route opens the conversation with sync set to true. Without one,
                // a toast is shown instead.
                if (!conversationId.isNullish()) {
                    Router.buildRoute("/msg/conversation_detail")
                        .addParameter("conversation_id", conversationId)
                        .addParameter("conversation_sync", true)
                        .build()
                } else {
                    ToastUtils.showText("还未建立会话")
                }
            }
            setOnError { _, _ ->
                dismissAllowingStateLoss()
            }
            setOnFailure { _, _ ->
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {

        /**
         * The same key is written by newInstance and read in onCreate.
         */
        const val BUNDLE_KEY_LIVE_PARAMS = "live_params"

        /**
         * 创建新实例
         * */
        fun newInstance(params: LiveParamsBean?): PublicLivePushNoRoomDialog {
            // A null params value is still stored, so onCreate then leaves mLiveParams null and
            // gotoChat returns early.
            val instance = PublicLivePushNoRoomDialog()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_LIVE_PARAMS, params)
            instance.arguments = bundle
            return instance
        }
    }
}
