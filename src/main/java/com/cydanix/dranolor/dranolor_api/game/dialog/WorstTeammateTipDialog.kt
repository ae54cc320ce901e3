/*
 * Shows a teammate's avatar and nickname with praise and fat buttons, and dismisses itself after a
 * five-second countdown. newInstance puts the member into the arguments and sets both callbacks
 * directly on the instance; onCreate reads the member back and registers with the event bus.
 * onCreateView builds the view once and starts the countdown, and onStart then makes the window
 * full-screen. While the dialog is registered, each MemberActionEvent adds a small tip row to
 * tipContainer, and the rows are cleared one second after the latest event. onDestroy unregisters
 * and removes both pending runnables from the shared main-looper handler.
 */
package com.cydanix.dranolor.dranolor_api.game.dialog

import app.event.bus.EventBusProxy as EventBusManager
import app.display.toPx
import app.image2.ImageLoader
import app.event2.MemberActionEvent

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.DialogWorstTeammateTipBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorstTeammateTipDialog : BaseDialogFragment() {

    private var binding: DialogWorstTeammateTipBinding? = null

    /**
     * Both callbacks are only ever invoked with true, and invoking them does not close the dialog.
     */
    private var fatCallback: ((Boolean) -> Unit)? = null
    private var praiseCallback: ((Boolean) -> Unit)? = null

    private var targetMember: DranoLorMember? = null

    /**
     * The count is lowered before it is displayed, so the text goes 5s, 4s … 0s, and the dialog is
     * dismissed on the fifth tick, about five seconds after it starts.
     */
    private var countDownTime = 5
    /**
     * A main-looper handler runs both runnables on the UI thread, where they can touch the views.
     */
    private var handler = Handler(Looper.getMainLooper())
    // Ticks once a second and closes the dialog when the countdown reaches zero
    private var countDownRunnable = object : Runnable {
        override fun run() {
            countDownTime --
            binding?.tvCountDown?.text = "${countDownTime}s"
            if (countDownTime <= 0) {
                dismissAllowingStateLoss()
            } else {
                handler.postDelayed(this, 1000L)
            }
        }
    }
    /**
     * Clears every tip at once rather than removing them one at a time.
     */
    private var removeViewRunnable = object : Runnable {
        override fun run() {
            binding?.tipContainer?.removeAllViews()
        }
    }

    private fun initView() {
        val binding = this.binding
        binding?.tvCountDown?.text = "${countDownTime}s"
        // avatar_url is preferred, and avatar is used only when avatar_url is null.
        ImageLoader.loadAvatar(binding?.ivAvatar, targetMember?.avatar_url ?: targetMember?.avatar, isCircle = true)
        binding?.tvNickName?.text = targetMember?.nickname
        binding?.llPraise?.setOnClickListener(object : NoDoubleClickListener(100L) {
            override fun onNoDoubleClick(view: View?) {
                praiseCallback?.invoke(true)
            }
        })
        binding?.llFat?.setOnClickListener(object : NoDoubleClickListener(100L) {
            override fun onNoDoubleClick(view: View?) {
                fatCallback?.invoke(true)
            }
        })
    }

    /**
     * Builds one tip row. Only the action "you_good" selects the praise text and icon; any other
     * action string gets the fat text and icon.
     */
    fun buildView(member: Member, action: String): LinearLayout {
        val linearLayout = LinearLayout(context)
        val textView = TextView(context)
        textView.text = member.nickname + " " + (if (action == "you_good") "点了个" else "丢了坨")
        textView.textSize = 10f
        textView.setTextColor(Color.WHITE)
        val imageView = ImageView(context)
        imageView.setImageResource(if (action == "you_good") R.drawable.public_live_ic_game_praise else R.drawable.public_live_ic_game_fat)
        linearLayout.addView(textView)
        linearLayout.addView(imageView)
        linearLayout.gravity = Gravity.CENTER
        linearLayout.setBackgroundResource(R.drawable.bg_dialog_game_action)
        // Gives the row 6dp horizontal and 2dp vertical padding, converted to pixels.
        linearLayout.setPadding(6.toPx(), 2.toPx(), 6.toPx(), 2.toPx())
        return linearLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusManager.register(this)
        // The safe cast leaves targetMember null when the argument is missing or has another type,
        // and the nickname and avatar are then set from null.
        targetMember = arguments?.getSerializable(BUNDLE_KEY_TARGET_TEAMMATE) as? DranoLorMember
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // This guard also ensures the countdown is posted only once per instance.
        if (binding == null) {
            binding = DialogWorstTeammateTipBinding.inflate(inflater, container, false)
            // onStart runs after this and calls setLayout again with MATCH_PARENT, so that later
            // size is the one in effect when the dialog is shown.
            dialog?.window?.setLayout(288.toPx(), ViewGroup.LayoutParams.WRAP_CONTENT)
            initView()
            // The first tick comes one second after the view is created.
            handler.postDelayed(countDownRunnable, 1000L)
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
        // Removing the callbacks stops any tick or tip clearing that is still pending from running
        // after the fragment is destroyed.
        handler.removeCallbacks(countDownRunnable)
        handler.removeCallbacks(removeViewRunnable)
    }

    override fun onStart() {
        // Centers the window, removes the decor padding and sets a full-screen size before
        // super.onStart.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.decorView?.setPadding(0, 0,0,0)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        super.onStart()
    }

    // Shows a teammate's praise/fat action as a tip that is cleared after a second
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveShowMessage(evt: MemberActionEvent) {
        // Events can arrive at any time between onCreate and onDestroy, but the view!! call needs
        // the fragment's view to exist when an event comes in.
        val tipsLayout = view!!.findViewById<LinearLayout>(R.id.tipContainer)
        val tipView = buildView(evt.member, evt.action)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.bottomMargin = 4.toPx()
        tipsLayout.addView(tipView, layoutParams)
        // Reposting restarts the one-second delay: with events at 0 ms and 600 ms, both tips stay
        // until about 1600 ms.
        handler.removeCallbacks(removeViewRunnable)
        handler.postDelayed(removeViewRunnable, 1000L)
    }

    companion object {

        private const val BUNDLE_KEY_TARGET_TEAMMATE = "target_teammate"

        /**
         * Only the member goes into the arguments; the two callbacks are stored as plain fields on
         * the new instance.
         */
        fun newInstance(targetTeammate: DranoLorMember,
                        praiseCallback: ((Boolean) -> Unit)?,
                        fatCallback: ((Boolean) -> Unit)?): WorstTeammateTipDialog {
            return WorstTeammateTipDialog().apply {
                this.arguments = Bundle().apply {
                    putSerializable(BUNDLE_KEY_TARGET_TEAMMATE, targetTeammate)
                }
                this.praiseCallback = praiseCallback
                this.fatCallback = fatCallback
            }
        }
    }
}
