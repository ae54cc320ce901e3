/*
 * Shows a centered dialog for a locked room that offers two paths: reveal a code input and join
 * with the entered password, or call qiaoqiaomen, which sends a report request and closes.
 * onCreate reads the room id and live params from the arguments and registers on the event bus.
 * onCreateView builds the binding once, wires the listeners and logs an expose event. A completed
 * code is written into the live params and sent to the "/live/join" route, and the result returns
 * as a CodeEvent that either clears the input for another try or dismisses. The bus registration
 * lasts until onDestroy.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.common.request.HttpLauncher
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.event.model.CodeEvent
import style.DialogStyles
import router.RequestBuilder
import router.Router
import app.util7.KeyboardUtils
import app.spine.dp as dp2px
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogInputPasswordOrQmBinding
import com.cydanix.dranolor.dranolor_api.view.PasswordEditText
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PublicLiveInputPwdOrQmDialog : BaseDialogFragment() {

    /**
     * Kept across view recreation, so inflation, listener setup and the expose event run only
     * while this is still null.
     */
    private var mBinding: PublicLiveDialogInputPasswordOrQmBinding? = null

    /**
     * Null only when there are no arguments; newInstance stores 0 for a null room id.
     */
    private var mRoomId: Int? = null

    private var mLiveParams: LiveParamsBean? = null

    /**
     * Holds the latest digits, updated on both partial and complete input.
     */
    private var mPassword = ""

    private var mPasswordCallback: ((password: String) -> Unit)? = null

    /**
     * The keyboard is cleared only when the context is an Activity.
     */
    private fun hideKeyboard() {
        (context as? Activity)?.let { activity ->
            KeyboardUtils.clearAndHideKeyboard(activity, mBinding?.passwordInput?.getEditText())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime, so enterRoomResult can fire even while no
        // view exists.
        EventBusProxy.register(this)
        mRoomId = arguments?.getInt(BUNDLE_KEY_ROOM_ID)
        // The safe cast yields null if the argument is missing or of another type, and joinRoom
        // then returns without doing anything.
        mLiveParams = arguments?.getSerializable(BUNDLE_KEY_LIVE_PARAMS) as? LiveParamsBean
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            /**
             * Hiding the keyboard here covers every dismissal path, including the
             * dismissAllowingStateLoss calls.
             */
            override fun dismiss() {
                hideKeyboard()
                super.dismiss()
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                // 设置Dialog窗口动画、背景透明
                window?.setWindowAnimations(DialogStyles.windowAnimation)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The dialog is passed to onDialogCreate only after its window has been styled.
                onDialogCreate(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = PublicLiveDialogInputPasswordOrQmBinding.inflate(inflater, container, false)
            initView()
            initListener()
            sensorPopupExpose()
        }
        return mBinding?.root
    }

    private fun initListener() {
        mBinding?.closeIcon?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.confirmButton?.setOnClickListener {
            // Swaps the button for the input and opens the keyboard. The button goes GONE, so it
            // works once per dialog.
            mBinding?.passwordInput?.visibility = View.VISIBLE
            mBinding?.passwordInput?.setShowSoftInput(true)
            mBinding?.passwordInput?.showSoftInput()
            mBinding?.confirmButton?.visibility = View.GONE
            sensorPopupClick("enter_password")
        }
        // This button sends a network request, so it uses NoDoubleClickListener rather than a
        // plain click listener.
        mBinding?.cancelButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                sensorPopupClick("knock")
                qiaoqiaomen()
            }
        })
    }

    private fun initView() {
        // Keeps the keyboard closed at first. The input is shown only after the confirm button is
        // tapped.
        mBinding?.passwordInput?.setShowSoftInput(false)
        mBinding?.passwordInput?.setOnInputListener(object :
            PasswordEditText.OnInputListener {
            override fun onIncomplete(code: String?) {
                mPassword = code.orEmpty()
            }

            override fun onSuccess(code: String?) {
                // Must be stored before joinRoom, because joinRoom reads mPassword.
                mPassword = code.orEmpty()
                joinRoom()
            }

        })
    }

    private fun joinRoom() {
        mLiveParams ?: return
        // Sets the password on the same bean held in mLiveParams, then passes that bean to the
        // join route.
        mLiveParams?.password = mPassword
        RequestBuilder.callFactory(Router.buildRoute("/live/join"), BUNDLE_KEY_LIVE_PARAMS, mLiveParams)
            .build()
    }

    private fun setPasswordCallback(callback: ((password: String) -> Unit)?) {
        mPasswordCallback = callback
    }

    private fun qiaoqiaomen() {
        // The room id is sent as a string, or null when mRoomId is null. Success, error and
        // failure all dismiss, but only success shows a toast.
        HttpLauncher
                .enqueue(
                    RetrofitProvider.ApiHolder.getInstanceForClass(DranoLorApi::class.java).notifyReportScene(
                        mRoomId?.toString(),
                        null,
                        3
                    )
                ) {
                    setOnSuccess { _, _ ->
                        ToastUtils.showToast("敲门成功")
                        dismissAllowingStateLoss()
                    }
                    setOnError { _, _ ->
                        dismissAllowingStateLoss()
                    }
                    setOnFailure { _, _ ->
                        dismissAllowingStateLoss()
                    }
                }
    }

    override fun onStart() {
        // These window settings run after super.onStart, so they are applied after the dialog's
        // own onCreate styling.
        super.onStart()
        // 设置Dialog宽高、位置
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // Width is fixed at 288 dp converted to pixels. Height follows the content.
        dialog?.window?.setLayout(288.dp2px(), FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    private fun sensorPopupClick(buttonContent: String) {
        val event = AnalyticsEvent("inviting_popup_click")
        event.put("popup_type", "room_locked")
        // A missing room id is reported as 0.
        event.put("room_id", mRoomId ?: 0)
        event.put("button_content", buttonContent)
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }

    private fun sensorPopupExpose() {
        val event = AnalyticsEvent("inviting_popup_expose")
        event.put("popup_type", "room_locked")
        event.put("room_id", mRoomId ?: 0)
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun enterRoomResult(event: CodeEvent) {
        // Code 10011 clears the input and keeps the dialog open for another attempt. Any other
        // CodeEvent, from any sender, dismisses it.
        if (event.code == 10011) {
            mBinding?.passwordInput?.clearCode()
        } else {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    companion object {
        fun newInstance(
            roomId: Int?,
            liveParamsBean: LiveParamsBean?
        ): PublicLiveInputPwdOrQmDialog {
            return PublicLiveInputPwdOrQmDialog().apply {
                val bundle = Bundle()
                // A null id becomes 0, so mRoomId later reads 0 and the request sends "0".
                bundle.putInt(BUNDLE_KEY_ROOM_ID, roomId ?: 0)
                bundle.putSerializable(BUNDLE_KEY_LIVE_PARAMS, liveParamsBean)
                arguments = bundle
            }
        }

        const val BUNDLE_KEY_ROOM_ID = "room_id"
        const val BUNDLE_KEY_LIVE_PARAMS = "live_params"
    }
}
