/*
 * Shows a dialog about one target teammate with praise and fat buttons, and closes itself after a
 * five-second countdown. newInstance puts the member into the arguments, which onCreate reads
 * back, and keeps both callbacks in fields. onCreateView inflates the binding once, fills it
 * through initView and starts CountDownRunnable on the main-thread handler. While the dialog is
 * registered on the event bus, each MemberActionEvent adds a small label row, and
 * mRemoveViewRunnable clears tipContainer one second after the last event. onDestroy unregisters
 * and drops both pending runnables so neither fires after teardown.
 */
package com.quararo.game.game_engine_sud.sud.game.dialog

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
import androidx.lifecycle.viewmodel.CreationExtras
import app.event.bus.EventBusProxy
import app.event2.MemberActionEvent
import app.image2.ImageLoader
import app.resources.DrawableIds
import app.resources.ViewIds
import app.display.dpToPx as dp2px
import com.cydanix.dranolor.dranolor_api.databinding.DialogWorstTeammateTipBinding
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorstTeammateTipDialog : BaseDialogFragment() {

    companion object {

        private const val BUNDLE_KEY_TARGET_TEAMMATE = "target_teammate"

        /**
         * The member goes into the arguments bundle, but the two callbacks are only kept in
         * instance fields.
         */
        fun newInstance(
            targetTeammate: DranoLorMember,
            praiseCallback: ((Boolean) -> Unit)?,
            fatCallback: ((Boolean) -> Unit)?
        ): WorstTeammateTipDialog {
            val dialog = WorstTeammateTipDialog()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_TARGET_TEAMMATE, targetTeammate)
            dialog.arguments = bundle
            dialog.mPraiseCallback = praiseCallback
            dialog.mFatCallback = fatCallback
            return dialog
        }
    }

    private var mBinding: DialogWorstTeammateTipBinding? = null
    private var mTargetMember: DranoLorMember? = null
    private var mPraiseCallback: ((Boolean) -> Unit)? = null
    private var mFatCallback: ((Boolean) -> Unit)? = null
    /**
     * Starts at 5 and drops by one per tick, so the label reads 5s, 4s, 3s, 2s, 1s, 0s, and the
     * dialog dismisses on the fifth tick, about five seconds after the view is created.
     */
    private var mCountDownTime = 5

    private val mHandler = Handler(Looper.getMainLooper())
    private val mCountDownRunnable = CountDownRunnable()

    private inner class CountDownRunnable : Runnable {

        // Decrements before updating the text, so the first tick already shows one second less
        // than initView did.
        override fun run() {
            mCountDownTime--
            mBinding?.tvCountDown?.text = "${mCountDownTime}s"

            if (mCountDownTime > 0) {
                mHandler.postDelayed(this, 1000L)
            } else {
                // The state-loss variant is used because the tick can fire at any point in the
                // lifecycle.
                dismissAllowingStateLoss()
            }
        }
    }

    private val mRemoveViewRunnable = Runnable {
        mBinding?.tipContainer?.removeAllViews()
    }

    private fun initView() {
        mBinding?.tvCountDown?.text = "${mCountDownTime}s"
        // avatar is used only when avatar_url is null.
        ImageLoader.loadImage(mBinding?.ivAvatar, mTargetMember?.avatar_url ?: mTargetMember?.avatar, isCircle = true)
        mBinding?.tvNickName?.text = mTargetMember?.nickname
        mBinding?.llPraise?.setOnClickListener(object : NoDoubleClickListener(100L) {
            override fun onNoDoubleClick(v: View?) {
                // Both buttons always pass true, and NoDoubleClickListener(100L) ignores a repeat
                // click within 100 ms.
                mPraiseCallback?.invoke(true)
            }
        })
        mBinding?.llFat?.setOnClickListener(object : NoDoubleClickListener(100L) {
            override fun onNoDoubleClick(v: View?) {
                mFatCallback?.invoke(true)
            }
        })
    }

    fun buildView(member: Member, action: String): LinearLayout {
        val context = getContext()
        val linearLayout = LinearLayout(context)
        val textView1 = TextView(context)
        // Only the action "you_good" selects the first phrase and icon, and any other action
        // selects the second pair.
        textView1.text = "${member.nickname} ${if (action == "you_good") "点了个" else "丢了坨"}"
        textView1.textSize = 10f
        textView1.setTextColor(Color.WHITE)
        val imageView = ImageView(context)
        imageView.setImageResource(if (action == "you_good") DrawableIds.iconMore else DrawableIds.iconClose)
        linearLayout.addView(textView1)
        linearLayout.addView(imageView)
        linearLayout.gravity = Gravity.CENTER
        linearLayout.setBackgroundResource(DrawableIds.iconBack)
        linearLayout.setPadding(dp2px(6), dp2px(2), dp2px(6), dp2px(2))
        return linearLayout
    }

    /**
     * No default arguments or application are handed to ViewModel factories for this fragment.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paired with the unregister in onDestroy.
        EventBusProxy.register(this)

        mTargetMember = arguments?.getSerializable(BUNDLE_KEY_TARGET_TEAMMATE) as? DranoLorMember
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The null check keeps a second onCreateView from inflating again or starting a second
        // countdown.
        if (mBinding == null) {
            mBinding = DialogWorstTeammateTipBinding.inflate(inflater, container, false)
            dialog?.window?.setLayout(dp2px(288), ViewGroup.LayoutParams.WRAP_CONTENT)
            initView()
            mHandler.postDelayed(mCountDownRunnable, 1000L)
        }

        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBusProxy.unregister(this)

        // Without these removals, pending runnables would still run and touch the binding after
        // the dialog is destroyed.
        mHandler.removeCallbacks(mCountDownRunnable)
        mHandler.removeCallbacks(mRemoveViewRunnable)
    }

    /**
     * Delivered on the main thread, so adding views here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveShowMessage(event: MemberActionEvent) {
        view?.findViewById<ViewGroup>(ViewIds.listView)?.addView(
            buildView(event.member, event.action),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                bottomMargin = dp2px(4)
            }
        )

        // Cancelling before reposting restarts the one-second timer on each event. For example,
        // with events at 0 ms and 600 ms, the clear runs at 1600 ms.
        mHandler.removeCallbacks(mRemoveViewRunnable)
        mHandler.postDelayed(mRemoveViewRunnable, 1000)
    }

    /**
     * Runs after onCreateView, so this full-screen layout replaces the 288dp width set there.
     */
    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        super.onStart()
    }
}
