/*
 * Shows a full-screen, non-cancelable game-matching dialog with a spinning image, an elapsed-time
 * counter, the average wait, and seats laid out on a circle and filled with room members followed
 * by AI members. create sets the match extras and the close callback on the instance. onCreateView
 * inflates once, and initView then starts the animation and a once-per-second Timer. Each tick
 * passes a TimeUpdateAction to Threads.runOnMainDelayed, which updates the clock text and calls
 * onExitPage once the tick count reaches window_timeout. updateSeats can be called again at any
 * time to rebind the same seat views.
 */
package com.cydanix.dranolor.dranolor_api.gamematch

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.animation.ObjectAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.util7.DateUtils
import app.common3.ToastUtils
import app.dranolor.mic.LiveTrackReporter
import app.dranolor.state.DranoLorState
import router.Router
import app.display.dpToPx
import app.image2.ImageLoader
import app.task3.Threads
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.GameMatchExtras
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.FragmentGmMemberMatchBinding
import com.cydanix.dranolor.dranolor_api.gamematch.bean.GmSeatBean
import com.cydanix.dranolor.dranolor_api.gamematch.bean.GmSeatView
import com.cydanix.dranolor.dranolor_api.gamematch.viewmodel.GameMatchViewModel
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import java.util.Timer
import java.util.TimerTask
import clock.ServerClock

class GMMatchingDialog : BaseDialogFragment() {

    /**
     * Holds the latest AI member list from appendAiMembers. Each call replaces it rather than
     * adding to it, and updateSeats places these members after the room members.
     */
    private var mAiMembers: List<DranoLorMember>? = null

    companion object {

        private const val TAG = "GMMatchingFragment"

        fun create(
            extras: GameMatchExtras?,
            closeCallback: (GMMatchingDialog) -> Unit
        ): GMMatchingDialog {
            // The extras and callback are plain fields on the new instance, set before it is
            // shown, so initView and the timer read them from there.
            return GMMatchingDialog().apply {
                this.mGameMatchExtras = extras
                setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                mCloseCallback = closeCallback
            }
        }
    }

    private var gameMatchViewModel: GameMatchViewModel? = null
    /**
     * Called by onExitPage with this dialog. Dismissing the dialog is left to whoever supplied the
     * callback.
     */
    private var mCloseCallback: ((GMMatchingDialog) -> Unit)? = null

    fun appendAiMembers(mAiMembers: List<DranoLorMember>?) {
        this.mAiMembers = mAiMembers
        updateSeats()
    }


    internal var mBinding: FragmentGmMemberMatchBinding? = null
    internal var mGameMatchExtras: GameMatchExtras? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept when the view is recreated, so initView (animation, timer, seats)
        // runs only on the first inflate and later calls return the same root.
        if (null == mBinding) {
            mBinding = FragmentGmMemberMatchBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // With cancel disabled, back presses and outside taps do nothing. The dialog is left
        // through the title-bar back icon or the timeout, and both go through onExitPage.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the endless rotation and the once-per-second Timer, so no more tick updates are
        // posted for this dialog.
        animator?.cancel()
        timer?.cancel()
        seatViewList.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModelObserver()
    }


    /**
     * ViewModelProvider(this) in initViewModelObserver gets an empty CreationExtras instead of the
     * fragment's default set.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    /**
     * Counts timer ticks, not clock seconds. The timeout compares this counter with
     * window_timeout.
     */
    internal var mTotalTime: Int = 0

    private fun initView() {
        if (context == null) {
            return
        }
        mBinding?.apply {
            try {
                // Any exception from parsing bg_text falls back to the fixed color below.
                contentLayout.setBackgroundColor(Color.parseColor(mGameMatchExtras?.bg_text))
            } catch (e: Throwable) {
                contentLayout.setBackgroundColor(Color.parseColor("#2A2342"))
            }

            titleBar.titleLayout.setBackgroundColor(Color.TRANSPARENT)
            titleBar.leftImg.setImageResource(ResourceIds.ic_back)
            with(titleBar.leftImg) {
                setPadding(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10))
            }
            titleBar.rightImg.visibility = View.GONE
            titleBar.setBottomDivideWithVisibility(View.GONE)
            titleBar.middleTxt.setTextColor(Color.WHITE)
            titleBar.setMiddleTitle(mGameMatchExtras?.game_name ?: "")
            titleBar.leftImg.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    onExitPage()
                }
            })

            startMatchingAnim()

            // The start time is taken in ServerClock seconds, and each tick measures against the
            // same clock.
            startShowMatchingTime(ServerClock.currentTimeMillis() / 1000)

            ImageLoader.loadUrlDefault(firstImage, mGameMatchExtras?.bg_url)

            // 显示平均等待时长
            updateAvgTs(mGameMatchExtras?.tie_wait_time ?: 10)

            updateSeats()
        }
    }

    private fun initViewModelObserver() {
        // Obtained once per instance and scoped to this fragment.
        if (gameMatchViewModel == null) {
            gameMatchViewModel = ViewModelProvider(this)[GameMatchViewModel::class.java]
        }
    }

    internal fun onExitPage() {
        // Sends the current room's pk_id and id, with fallbacks when no room is set. It then hands
        // this dialog to the close callback and reports the cancel event.
        gameMatchViewModel?.startMatch(DranoLorState.currentRoom?.ext?.pk_id ?: 0, DranoLorState.currentRoom?.id ?: "")
        mCloseCallback?.invoke(this)
        LiveTrackReporter.trackGameCancel()
    }

    private var animator: ObjectAnimator? = null

    private var timer: Timer? = null

    private fun startMatchingAnim() {
        mBinding?.apply {
            ivGameMatchingAnim.makeVisible()
            // Rotates from 0 to 360 degrees every 2000 ms and repeats until onDestroy cancels it.
            animator = ObjectAnimator.ofFloat(mBinding?.ivGameMatchingAnim, "rotation", 0f, 360f).apply {
                this.duration = 2000L
                interpolator = AccelerateDecelerateInterpolator()
                repeatCount = Animation.INFINITE
                start()
            }
        }
    }

    private fun startShowMatchingTime(startSeconds: Long) {
        timer?.cancel() // 先取消旧的
        // A delay of 0 and a period of 1000 ms mean the first tick runs at once and then every
        // second on the Timer's own thread.
        timer = Timer("gm-matching").apply {
            schedule(
                MatchTimerTask(
                    startSeconds,
                    this@GMMatchingDialog
                ), 0, 1000
            )
        }
    }

    class MatchTimerTask(private val startSeconds: Long, private val dialog: GMMatchingDialog) :
        TimerTask() {
        override fun run() {
            val nowSeconds = ServerClock.currentTimeMillis() / 1000
            // Elapsed time comes from the clock difference, so a late tick still shows the right
            // value. For example, a start of 1000 and a now of 1042 give 42 seconds.
            val diffSeconds = nowSeconds - startSeconds
            // Only the arithmetic runs on the Timer thread. The view work is wrapped in
            // TimeUpdateAction and passed to Threads.runOnMainDelayed.
            Threads.runOnMainDelayed(init = TimeUpdateAction(dialog, diffSeconds))
        }

        private class TimeUpdateAction(private val dialog: GMMatchingDialog, private val diffSeconds: Long) : () -> Unit {
            override fun invoke() {
                dialog.mBinding?.apply {
                    secondText.text = DateUtils.formatHms(diffSeconds.toInt())
                    // With a window_timeout of 30 (also the default), the first 30 ticks raise
                    // mTotalTime from 0 to 30. The 31st tick, about 30 seconds in, shows the toast
                    // and exits.
                    if (dialog.mTotalTime >= (dialog.mGameMatchExtras?.window_timeout ?: 30)) {
                        ToastUtils.showText("匹配超时")
                        dialog.onExitPage()
                    } else {
                        dialog.mTotalTime++
                    }
                }
            }
        }
    }

    private fun updateAvgTs(avg: Int) {
        mBinding?.apply {
            // avg comes from tie_wait_time, or 10 when it is absent.
            firstText.text = "平均等待时长:${avg}秒"
        }
    }


    private val seatViewList = ArrayList<GmSeatView>()
    private var hasCreatedSeat = false
    fun updateSeats() {
        // Room members come first and AI members are appended after them. Each bean starts at seat
        // index 0 and gets its real index below.
        val members = DranoLorState.currentRoom?.member_list?.map {
            GmSeatBean(0, it.id, it.id, it.avatar_url, it.nickname)
        }?.toMutableList()

        if (mAiMembers != null && mAiMembers?.isNotEmpty() == true) {
            // Duplicates are removed by id only within the AI list, so an AI member sharing an id
            // with a room member still gets its own seat.
            val list = mAiMembers?.distinctBy { it.id }?.map {
                GmSeatBean(0, it.id, it.id, it.avatar_url, it.nickname)
            }

            if (list?.isNotEmpty() == true) {
                members?.apply { addAll(list) }
            }
        }

        // A bean's seat index is its position in the merged list. With 3 room members and 2 AI
        // members, the AI members get 3 and 4.
        members?.forEachIndexed { index, gmSeatBean -> gmSeatBean.seatIndex = index }

        // Without a context no seat views can be built, so the merged list is dropped.
        val mContext = context ?: return

        // The seat count is read on every call, but the views are built only on the first one, so
        // later changes to max_member_count do not change the circle.
        val seatNum = mGameMatchExtras?.max_member_count ?: 6

        mBinding?.apply {

            // 一次性add所有子座位（如果还没创建）
            if (hasCreatedSeat.not()) {
                val angleStartIndex = 1
                // For example, 6 seats give 60 degrees each, which yields angles 270, 330, 30, 90,
                // 150 and 210, going clockwise from the left.
                val anglePerIndex = 360F / seatNum // 均分角度

                // More than 6 seats get the larger 90 dp circle.
                val seatRadius = if (seatNum > 6) dpToPx(90) else dpToPx(80)

                (angleStartIndex..seatNum).forEach { i ->
                    val angle =
                        (270 + (i - angleStartIndex) * anglePerIndex) % 360 // 从左侧（270度）开始顺时针分布
                    val childView = GmSeatView(mContext).apply {
                        // A generated id is needed because ConstraintSet keys its constraints by
                        // view id.
                        id = View.generateViewId()
                        layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                    }

                    contentLayout.addView(childView)

                    val constraintSet = ConstraintSet().apply {
                        // Cloning the layout after addView carries over the constraints of the
                        // seats added earlier, so applying the set keeps them in place.
                        clone(contentLayout)
                        // 把 childView 约束到 guideline 的圆周上
                        constrainCircle(childView.id, R.id.guideline, seatRadius, angle)
                    }

                    constraintSet.applyTo(contentLayout)
                    seatViewList.add(childView)
                }

                // Set after the loop so that later updateSeats calls only rebind data: extra seats
                // get null, and members beyond the seat count are not shown.
                hasCreatedSeat = true
            }

            // 遍历 seatViewList，安全更新
            seatViewList.forEachIndexed { index, childView ->
                childView.bindData(members?.getOrNull(index))
            }
        }
    }
}
