/*
 * Shows a non-cancelable, full-width dialog with an image loaded from an injected URL and a
 * six-second countdown. On create, the router fills the public fields from route arguments. Once
 * the view exists, initView wires the button, loads the image and starts a CountDownTicker. Either
 * a button press or the end of the countdown calls gotoNextStory, which posts
 * ChatTaskFinishedEvent with sceneId and dismisses. onDestroy cancels the timer held in timer.
 */
package com.fennevik.ai.friend.dialog

import app.event.bus.EventBusProxy as EventBus
import app.router.config.Router
import app.image.loadImage
import base.aifriend.feature.module.event.ChatTaskFinishedEvent

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fennevik.ai.friend.databinding.AifDialogChatTaskFinishedBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class AiFTaskFinishedDialog : BaseDialogFragment() {
    /**
     * Stays null until the first onCreateView and is then reused, so a later onCreateView returns
     * the same root without inflating again.
     */
    private var binding: AifDialogChatTaskFinishedBinding? = null

    /**
     * Kept so that onDestroy can cancel the running countdown.
     */
    private var timer: CountDownTimer? = null

    /**
     * Public and mutable because the injection class assigns it from the "task_finish_user_img"
     * route argument.
     */
    var taskFinishUserUrl: String? = null

    var chapterId: String? = null

    var sceneId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the fields above from the route arguments
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window layout and the cancel flags are applied only on the call that inflates the
        // binding.
        if (binding == null) {
            binding = AifDialogChatTaskFinishedBinding.inflate(inflater, container, false)
            // 将对话框宽度设置为全屏
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The back key and outside taps cannot close the dialog, so it ends only through the
            // button or the countdown.
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
        }
        return binding?.root
    }

    private fun initView() {
        val bd = binding ?: return
        bd.btnNextStory.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                gotoNextStory()
            }
        })
        val targetImg = bd.ivTaskFinishUser
        targetImg.loadImage(
            taskFinishUserUrl
        )
        // Gives a timer of 6000 ms ticking every 1000 ms.
        startShowCountDown(6)
    }

    /**
     * Internal so that CountDownTicker can call it when time runs out; both exit paths post the
     * same event before dismissing.
     */
    internal fun gotoNextStory() {
        EventBus.post(
            ChatTaskFinishedEvent(sceneId)
        )
        dismissAllowingStateLoss()
    }

    @SuppressLint("SetTextI18n")
    private fun startShowCountDown(seconds: Int) {
        val bd = binding ?: return
        bd.tvCountDown.visibility = View.VISIBLE
        // Shows the full count, for example "6s", before the first tick arrives.
        bd.tvCountDown.text = "${seconds}s"
        timer = CountDownTicker(bd, (seconds * 1000L), 1000L, this, seconds).apply {
            start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun dismissAllowingStateLoss() {
        // Returns without effect once the fragment is detached or has no fragment manager.
        if (!isAdded || fragmentManager == null) {
            return
        }
        super.dismissAllowingStateLoss()
    }

    class CountDownTicker(
        private val binding: AifDialogChatTaskFinishedBinding,
        millisInFuture: Long,
        countDownInterval: Long,
        private val dialog: AiFTaskFinishedDialog,
        startCount: Int
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Callback fired on regular interval.
         * @param millisUntilFinished The amount of time until finished.
         */
        override fun onTick(millisUntilFinished: Long) {
            // Ticks can still arrive after the dialog has left its host, so the text is only
            // updated while it is attached.
            if (!dialog.isAdded) {
                return
            }
            // Integer division floors the value, so 5999 ms left shows "5s".
            val seconds = (millisUntilFinished / 1000).toInt()
            binding.tvCountDown.text = "${seconds}s"
        }

        /**
         * Callback fired when the time is up.
         */
        override fun onFinish() {
            // When the dialog is already detached, for example after a button press dismissed it,
            // the finish does nothing.
            if (!dialog.isAdded) {
                return
            }
            dialog.gotoNextStory()
        }
    }
}
