/*
 * Shows a two-pair PK panel in a public room: avatars, nicknames, optional bounty badges, a split
 * progress bar with a marker icon, and a per-second countdown. Callers drive it through
 * notifyCpPkState, which chooses the visible sub-layouts by pk_stage. For the running stages it
 * calls bindData, which fills the views, then refreshPkProgressValue and startCountDown. The
 * countdown is one Runnable reposted on a main-looper Handler. mIsCollapse is shared by the
 * collapse and expand clicks and stage 3, so the user's choice survives each refresh.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.cydanix.feature.common.bean.bean.dranolor.CpPkProgressInfo
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveCpPkInfoViewBinding
import com.cydanix.member.common.utils.NoDoubleClickListener

import app.session.AuthSession
import app.spine.dp as dpToPx
import app.image2.ImageLoader

/**
 * 本文件内容: 公开房间cp PK布局
 */
class PublicLiveCpPkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * Main looper, so the countdown Runnable updates views on the UI thread.
     */
    private var mCountDownHandler = Handler(Looper.getMainLooper())
    /**
     * Together with MIN_PROGRESS this clamps the bar, so a 100:0 score still shows 0.85 and the
     * losing side keeps a visible strip.
     */
    private val MAX_PROGRESS = 0.85f
    private val MIN_PROGRESS = 0.15f
    /**
     * Starts at the even split and holds the clamped value, not the raw ratio.
     */
    private var mCurrentProgress =0.5f //当前pk进度
    private var mBinding: PublicLiveCpPkInfoViewBinding? = null
    /**
     * Whole seconds left; the Runnable shows this value and then decrements it.
     */
    private var mCountDownSeconds:Long = 0 //倒计时
    /**
     * Assigned in init after initView, so initView must not touch it.
     */
    private var countDownRunnable:Runnable //倒计时任务
    /**
     * Set by the collapse and expand clicks, reset by stage 2, read by stage 3.
     */
    private var mIsCollapse = false //是否收起来
    init {
        // attachToRoot is true, so the inflated views become children of this ConstraintLayout.
        mBinding = PublicLiveCpPkInfoViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        initView()
        // One tick per second. For example, 125 left shows "02:05", leaves 124, and reposts after
        // 1000 ms.
        countDownRunnable = Runnable {
            val minute = mCountDownSeconds / 60
            val seconds = mCountDownSeconds % 60
            // At 00:00 the whole panel is hidden, but the text is still written before the count
            // goes negative.
            if (minute == 0L && seconds == 0L) {
                visibility = View.GONE
            }
            mBinding?.firstText?.text = "比赛中：${String.format("%02d:%02d", minute, seconds)}"
            // The value 0 is displayed once. After it the count reaches -1 and no further tick is
            // posted.
            mCountDownSeconds--
            if (mCountDownSeconds >= 0) {
                mCountDownHandler.postDelayed(countDownRunnable, 1000L);
            } else {
                stopCountDown();
            }
        }
    }

    /**
     * 初始化view
     */
    private fun initView() {
        // Gives the bar its left and right colors once; later updates only pass a progress value.
        mBinding?.progressView?.bindData(
            ResourceIds.cpPkLeftColor,
            ResourceIds.cpPkRightColor
        )

        /**
         * 收起来
         */
        mBinding?.collapseButton?.setOnClickListener(object : NoDoubleClickListener() {
            // Collapse swaps the full fourthLayout for the compact fifthLayout and records it, so
            // stage 3 refreshes keep it collapsed.
            override fun onNoDoubleClick(v: View) {
                mBinding?.fifthLayout?.visibility = View.VISIBLE
                mBinding?.fourthLayout?.visibility = View.GONE
                mIsCollapse = true
            }
        })

        /**
         * 展开
         */
        mBinding?.fifthLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                mBinding?.fifthLayout?.visibility = View.GONE
                mBinding?.fourthLayout?.visibility = View.VISIBLE
                mIsCollapse = false
            }
        })
    }

    /**
     * 刷新pk进度值
     */
    private fun refreshPkProgressValue(cpPkValue1: Int, cpPkValue2: Int) {
        // The labels show the raw scores; only the bar uses the clamped ratio.
        mBinding?.sixthText?.text = cpPkValue1.toString()
        mBinding?.seventhText?.text = cpPkValue2.toString()
        val totalValue = cpPkValue1 + cpPkValue2
        // Left side's share: 30 and 10 give 0.75, and 0 and 0 give 0.5 instead of dividing by
        // zero.
        val progress =
            if (totalValue == 0) 0.5f else cpPkValue1.toFloat() / totalValue.toFloat()
        setMCurrentProgress(progress)
        mBinding?.progressView?.updateProgress(mCurrentProgress)
        // Moves the marker in a later main-thread message, using the clamped value.
        post { updateProgressAnchorView(mCurrentProgress) }
    }

    /**
     * 设置当前进度
     */
    private fun setMCurrentProgress(value: Float) {
        // For example, 0.95 becomes 0.85, 0.05 becomes 0.15, and 0.6 is kept.
        if (value > MAX_PROGRESS) {
            mCurrentProgress = MAX_PROGRESS
        } else if (value < MIN_PROGRESS) {
            mCurrentProgress = MIN_PROGRESS
        } else {
            mCurrentProgress = value
        }
    }

    /**
     * 开始cp pk倒计时
     */
    private fun startCountDown(endTimestamp: Long) {
        // endTimestamp is compared in seconds. A value of 0 or less is ignored, and any countdown
        // already running continues.
        if (endTimestamp > 0) {
            val startTimestamp = System.currentTimeMillis() / 1000
            val countDownSeconds = endTimestamp - startTimestamp
            // A past end time becomes 0, so the first tick shows 00:00 and hides the panel.
            mCountDownSeconds = if (countDownSeconds < 0) 0 else countDownSeconds
            // Removing first means repeated binds never queue two Runnables, which would tick
            // twice a second.
            mCountDownHandler.removeCallbacks(countDownRunnable)
            mCountDownHandler.post(countDownRunnable)
        }
    }

    /**
     * cp pk停止倒计时
     */
    fun stopCountDown() {
        mCountDownHandler.removeCallbacks(countDownRunnable)
    }

    /**
     * 绑定数据
     */
    private fun bindData(cpPkProgressInfo: CpPkProgressInfo) {
        // getOrNull tolerates lists shorter than two or null. Missing members get a null avatar
        // and nickname.
        val cpInfoList1 = cpPkProgressInfo.cp_info_1
        val firstUser = cpInfoList1?.getOrNull(0)
        val secondUser = cpInfoList1?.getOrNull(1)

        val cpInfoList2 = cpPkProgressInfo.cp_info_2
        val thirdUser = cpInfoList2?.getOrNull(0)
        val fourthUser = cpInfoList2?.getOrNull(1)

        ImageLoader.display(
            mBinding?.fourthImage,
            firstUser?.realAvatar,
            loadAvatar = true
        )
        mBinding?.fourthText?.text = firstUser?.nickname

        ImageLoader.display(
            mBinding?.fifthImage,
            secondUser?.realAvatar,
            loadAvatar = true
        )
        mBinding?.fifthText?.text = secondUser?.nickname

        ImageLoader.display(
            mBinding?.seventhImage,
            thirdUser?.realAvatar,
            loadAvatar = true
        )
        mBinding?.eighthText?.text = thirdUser?.nickname

        ImageLoader.display(
            mBinding?.eighthImage,
            fourthUser?.realAvatar,
            loadAvatar = true
        )
        mBinding?.ninthText?.text = fourthUser?.nickname
        // Bounty badges appear only when pk_type is 1 and the amount is positive; every other case
        // hides both.
        if (cpPkProgressInfo.pk_type==1){
            //打赏
            if (cpPkProgressInfo.cp_bounty_1>0){
                mBinding?.secondLayout?.visibility=VISIBLE
                mBinding?.secondText?.text=cpPkProgressInfo.cp_bounty_1.toString()+"积分"
            }else{
                mBinding?.secondLayout?.visibility=GONE
            }

            if (cpPkProgressInfo.cp_bounty_2>0){
                mBinding?.thirdLayout?.visibility=VISIBLE
                mBinding?.thirdText?.text=cpPkProgressInfo.cp_bounty_2.toString()+"积分"
            }else{
                mBinding?.thirdLayout?.visibility=GONE
            }
        }else{
            mBinding?.secondLayout?.visibility=GONE
            mBinding?.thirdLayout?.visibility=GONE
        }
        // Runs after the members are shown, so each stage 2 or 3 update refreshes the scores, the
        // bar and the countdown together.
        refreshPkProgressValue(
            cpPkProgressInfo.cp_pk_value_1, cpPkProgressInfo.cp_pk_value_2
        )
        startCountDown(cpPkProgressInfo.end_timestamp)

    }

    /**
     * 通知cp pk状态改变
     */
    fun notifyCpPkState(cpPkProgressInfo: CpPkProgressInfo?) {
        // A null info or an unknown stage falls to else and leaves the panel as it is.
        when (cpPkProgressInfo?.pk_stage) {
            1 -> {
                //待pk   如果自己是pk成员 显示pk待开始页面
                if (checkSelfInCpPk(cpPkProgressInfo)) {
                    visibility = View.VISIBLE
                    mBinding?.seventhLayout?.visibility = View.VISIBLE
                    mBinding?.sixthLayout?.visibility = View.GONE
                    mBinding?.fourthLayout?.visibility = View.GONE
                    mBinding?.fifthLayout?.visibility = View.GONE
                } else {
                    visibility = View.GONE
                }
            }
            2 -> {
                //pk进行中 不需要收起来
                visibility = View.VISIBLE
                mBinding?.seventhLayout?.visibility = View.GONE
                mBinding?.sixthLayout?.visibility = View.GONE
                mBinding?.fourthLayout?.visibility = View.VISIBLE
                mBinding?.fifthLayout?.visibility = View.GONE
                // Stage 2 always shows the expanded layout and clears any earlier collapse.
                mIsCollapse = false
                cpPkProgressInfo?.let {
                    bindData(it)
                }
            }
            3 -> {
                //pk进行中  需要收起来选项
                visibility = View.VISIBLE
                mBinding?.seventhLayout?.visibility = View.GONE
                mBinding?.sixthLayout?.visibility = View.GONE

                // Stage 3 keeps whichever layout the user last chose.
                if (mIsCollapse) {
                    mBinding?.fourthLayout?.visibility = View.GONE
                    mBinding?.fifthLayout?.visibility = View.VISIBLE
                } else {
                    mBinding?.fourthLayout?.visibility = View.VISIBLE
                    mBinding?.fifthLayout?.visibility = View.GONE
                }
                cpPkProgressInfo?.let {
                    bindData(it)
                }
            }
            4 -> {
                //pk结束 停止倒计时并隐藏
                stopCountDown()
                visibility = View.GONE
            }
            else -> {

            }
        }
    }

    /**
     * 检查自己是否在cp pk列表中
     */
    private fun checkSelfInCpPk(cpPkProgressInfo: CpPkProgressInfo?): Boolean {
        // Checks the first two entries of each list in turn and returns on the first id that
        // matches the current user.
        val selfId = AuthSession.getUserId()
        val firstCp1Info = cpPkProgressInfo?.cp_info_1?.getOrNull(0)
        if (firstCp1Info?.id == selfId) {
            return true
        }
        val secondCp1Info = cpPkProgressInfo?.cp_info_1?.getOrNull(1)
        if (secondCp1Info?.id == selfId) {
            return true
        }
        val firstCp2Info = cpPkProgressInfo?.cp_info_2?.getOrNull(0)
        if (firstCp2Info?.id == selfId) {
            return true
        }
        val secondCp2Info = cpPkProgressInfo?.cp_info_2?.getOrNull(1)
        if (secondCp2Info?.id == selfId) {
            return true
        }
        return false
    }
    /**
     *更新pk 进度条开始点位置
     */
    private fun updateProgressAnchorView(selectedProgress: Float) {

        // Bar width is derived from dp rather than measured. The marker's left edge is set to
        // width × progress minus half the icon width. At 0.5, the icon's centre sits at the bar's
        // midpoint.
        val progressBarWidth = 19.dpToPx() * 1216 / 76f
        val progressIconWidth = 27.dpToPx()
        val value =
            progressBarWidth * selectedProgress - progressIconWidth / 2
        mBinding?.sixthImage?.x = value
    }

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // changedView === this ignores visibility changes of ancestors. The timer stops when this
        // view is hidden, whether by stage 1, stage 4, the countdown end or a caller.
        if (visibility != View.VISIBLE && changedView === this) {
            stopCountDown()
        }
    }
}
