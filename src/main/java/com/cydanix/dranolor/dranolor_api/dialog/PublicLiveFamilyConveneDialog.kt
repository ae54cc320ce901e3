/*
 * Shows a centred dialog where the user writes a short convene message of at most 20 characters
 * and sends it as an invite for the room they are currently in. The view is built once in
 * onCreateView, and initView wires the length counter, the submit button and the prefilled text.
 * Submitting runs convene, which checks the text and the current room and then enqueues the
 * request; success closes the dialog. Both the shown and the clicked popup events read the current
 * room from RoomRepository.DranoLorState.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.analytics3.AnalyticsSdk
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.request.HttpLauncher
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.dranolor.state.RoomRepository
import app.router.config.Router
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogFamilyConveneBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class PublicLiveFamilyConveneDialog : BaseDialogFragment() {
    private val TAG = "PublicLiveTeamConveneDialog"
    private var mBinding: PublicLiveDialogFamilyConveneBinding? = null

    companion object {
        const val BUNDLE_KEY_NEED_CHOICE_LEVEL: String = "need_choice_level"
        const val MAX_LENGTH_CONTENT = 20

        fun create(): PublicLiveFamilyConveneDialog {
            return PublicLiveFamilyConveneDialog()
        }
    }

    /**
     * View models created for this fragment get empty creation extras, so no fragment arguments or
     * saved state reach their factories.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This sets the host activity's window, not the dialog's, so the keyboard pans that window
        // rather than resizing it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Router.inject(this)
        // Because the binding is kept, initView and its listeners, prefill and exposure event run
        // only on the first onCreateView.
        if (mBinding == null) {
            mBinding = PublicLiveDialogFamilyConveneBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun convene() {
        // The click is tracked before validation, so it is recorded even when the send is refused.
        sensorsCommonPopupClick()

        val content = mBinding?.inputEditText?.text.toString()
        // Only an empty string is refused; text made only of spaces is sent.
        if (content.isEmpty()) {
            ToastUtils.showText("请输入召集文案")
            return
        }

        val currentRoom = RoomRepository.DranoLorState.currentRoom
        if (null == currentRoom) {
            ToastUtils.showText("您当前不在房间中，无法召集")
            return
        }

        // The room id comes from the state checked just above, so it cannot be null here.
        val request = RetrofitProvider.ApiHolder.getInstanceForClass(DranoLorApi::class.java).sendInviteRoomMsg(currentRoom.id, "组CP房间", content, 0)

        HttpLauncher.enqueue(request) {
            setOnSuccess { _, _ ->
                ToastUtils.showText("已召集")
                // Closing happens only on success, and goes through the guarded override below.
                dismissAllowingStateLoss()
            }
            // On error a toast is shown; on failure nothing is shown. The dialog stays open for another try.
            setOnError { _, _ ->
                ToastUtils.showText("召集失败，请重试")
            }
            setOnFailure { _, throwable ->
                ApiErrorHandler.logException(AppGlobals.getAppContext(), throwable)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding?.inputEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 输入前的监听
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 输入中的监听
            }

            override fun afterTextChanged(s: Editable?) {
                // 输入后的监听
                if ((s?.length ?: 0) > MAX_LENGTH_CONTENT) {
                    val text = s?.toString()?.substring(0, MAX_LENGTH_CONTENT).orEmpty()
                    mBinding?.inputEditText?.setText(text)
                } else {
                    mBinding?.hintText?.setText("${s?.length ?: 0}/$MAX_LENGTH_CONTENT")
                }
            }
        })
        // The counter starts at zero so it is set even if no text change fires.
        mBinding?.hintText?.setText("0/$MAX_LENGTH_CONTENT")

        mBinding?.submitButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // 提交按钮点击事件
                convene()
            }
        })

        // The prefill comes after the watcher is added, so the watcher sets the counter to the
        // prefill's length.
        mBinding?.inputEditText?.setText("声音好听的小姐姐来～")
        sensorsCommonPopupExpose()
    }

    /**
     * 神策埋点：召集弹窗点击
     */
    private fun sensorsCommonPopupClick() {
        // If no tracker service is returned, no event is sent. Without a current room the title is
        // an empty string and the attachment id is null.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(
            AnalyticsEvent("common_popup_click")
            .put("popup_type", 1)
            .put("popup_button_content", "send")
                // 房间类型
                .put(
                    "\$title",
                    RoomRepository.DranoLorState.currentRoom?.sensorRoomType?.toString()
                        ?: ""
                )
            // 房间ID
            .put("attachment_id", RoomRepository.DranoLorState.currentRoom?.id)
        )
    }

    /**
     * 神策埋点：召集弹窗曝光
     */
    private fun sensorsCommonPopupExpose() {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(
            AnalyticsEvent("common_popup_expose")
            .put("popup_type", 1)
                // 房间类型
            .put(
                "\$title",
                RoomRepository.DranoLorState.currentRoom?.sensorRoomType?.toString()
                    ?: ""
            )
            // 房间ID
            .put("attachment_id", RoomRepository.DranoLorState.currentRoom?.id)
        )
    }

    override fun onStart() {
        // The window is made full width and as tall as its content, centred, with no background or
        // padding. Back or a touch outside closes it.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }

    override fun dismissAllowingStateLoss() {
        // Dismissing is skipped when no fragment manager is attached, for example when the request
        // finishes after the dialog is gone.
        if (fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }
}
