/*
 * Shows a full-screen recruit summary dialog with a state (recruiting, cooling or idle),
 * yesterday's rank, today's remaining times and a horizontal list of recruited members.
 * onCreateView inflates the binding once, wires up the list and click listeners, and requests the
 * summary. A successful response goes to bindSummaryData, which maps the server fields into the
 * m-prefixed state, renders them, and arms a countdown. When that countdown ends, the summary is
 * fetched again, so the dialog re-polls the server at each state boundary. mDestroyed stops late
 * network or delayed callbacks from rendering, and onDestroy cancels the timer, stops the
 * animation and then notifies the host.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.api4.RetrofitProvider
import com.cydanix.core.common.data.live.RecruitSummary
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.adapter.RecruitedMemberAdapter
import com.cydanix.dranolor.dranolor_api.databinding.DialogRecruitResultBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.event2.ConversationSyncEvent
import app.event.bus.EventBusProxy
import network.request
import app.api.room.DranoLorApi
import router.Router

/**
 * 招募结果弹窗
 */
class RecruitResultDialog : BaseDialogFragment() {

    /**
     * The ratio strings are ConstraintLayout dimensionRatio values in "W:H" form, applied to
     * secondConstraintLayout by updateDialogBackground.
     */
    companion object {

        /**
         * Argument key for the find-female flag; onCreate reads it back with "0" as the default.
         */
        private const val KEY_FIND_FEMALE = "key_find_female"

        /**
         * 招募中的弹窗宽高比
         */
        private const val RATIO_RECRUITING = "828:998"

        /**
         * 冷却中/未招募的弹窗宽高比
         */
        private const val RATIO_DEFAULT = "838:998"
        /**
         * Vertical bias of firstLinearLayout inside its ConstraintLayout, where 0 is the top and 1
         * is the bottom; the recruiting layout sits lower (0.86 versus 0.79).
         */
        private const val BIAS_BOTTOM_RECRUITING = 0.86f
        private const val BIAS_BOTTOM_DEFAULT = 0.79f

        /** 招募进度SVGA动画 */
        private const val SVGA_RECRUIT_PROGRESS = "recruit_progress.svga"

        /**
         * 弹窗状态：招募中
         */
        const val STATE_RECRUITING = 0

        /**
         * 弹窗状态：冷却中
         */
        const val STATE_COOLING = 1

        /**
         * 弹窗状态：未招募
         */
        const val STATE_IDLE = -1

        /**
         * @param findFemale 是否寻找女嘉宾（"1" 是）
         */
        fun newInstance(findFemale: String): RecruitResultDialog {
            // The flag travels in the arguments Bundle, which the framework restores when it
            // recreates the fragment, rather than through a constructor parameter.
            val dialog = RecruitResultDialog()
            val args = Bundle()
            args.putString(KEY_FIND_FEMALE, findFemale)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * The binding is reused on later onCreateView calls, because inflation only happens while this
     * is null.
     */
    private var mBinding: DialogRecruitResultBinding? = null
    private var mAdapter: RecruitedMemberAdapter? = null
    /**
     * Replaced wholesale by bindSummaryData and appended to by addMember; the adapter is updated
     * through its own calls in both paths.
     */
    private var mMembers: ArrayList<Member>? = null

    /** 当前弹窗状态，由接口返回的 hi_level 映射：1→招募中，2→冷却中，其他→未招募 */
    private var mState = STATE_RECRUITING

    /** 是否寻找女嘉宾（"1" 是），影响按钮文案与加次数按钮显隐 */
    private var mFindFemale = "0"

    /** 招募总名额 */
    private var mTotalCount = 6

    /** 昨日排名 */
    private var mRank = -1

    /** 今日剩余次数（-1 不限次数） */
    private var mResidueTimes = 0

    /** 基础剩余次数（小于 0 时不展示） */
    private var mBaseTimes = 0

    /** 额外剩余次数（小于 0 时不展示） */
    private var mExtraTimes = 0

    /** 状态倒计时剩余秒数 */
    private var mRemainingSeconds = 0

    /**
     * Holds at most one timer, since startCountdown cancels the previous one first; it is null
     * when no countdown is running.
     */
    private var mCountdownTimer: CountDownTimer? = null

    /** 弹窗是否已销毁 */
    private var mDestroyed = false

    /** 规则弹窗 */
    private var mRuleTipPopup: PopupWindow? = null

    /** 弹窗销毁时触发的回调 */
    var onDismissListener: (() -> Unit)? = null

    /** 点击招募入口回调 */
    var onRecruitClick: (() -> Unit)? = null

    /** 点击成员回调 */
    var onMemberClick: ((Member) -> Unit)? = null

    /** 加次数回调 */
    var onAddTimesClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key or absent arguments leave mFindFemale at "0", meaning the male target.
            mFindFemale = it.getString(KEY_FIND_FEMALE, "0")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Skipping this block on a re-created view avoids a second adapter, duplicate listeners
        // and a repeated network request.
        if (mBinding == null) {
            mBinding = DialogRecruitResultBinding.inflate(inflater, container, false)
            initRecyclerView()
            initListeners()

            // 初始化时从接口拉取招募概览数据
            fetchSummary()
        }
        return mBinding?.root
    }

    private fun initRecyclerView() {
        // The adapter is only built when a context exists; otherwise mAdapter stays null and later
        // setMembers/addMember calls become no-ops through the safe calls.
        mAdapter = context?.let { ctx ->
            RecruitedMemberAdapter(
                ctx,
                mMembers ?: arrayListOf()
            )
        }
        // The host callback runs first, then a chat lookup starts, which may dismiss this dialog
        // if it succeeds.
        mAdapter?.onItemClickListener = { member ->
            onMemberClick?.invoke(member)
            navigateToChat(member.id)
        }
        mBinding?.recyclerView?.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mAdapter
        }
    }

    private fun initListeners() {
        // 关闭按钮
        mBinding?.fourthImageView?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // 设置招呼语
        mBinding?.thirdLinearLayout?.setOnClickListener(object :
            NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.build("/public/live/custom_sayhi_setting").navigate()
            }
        })
        // 规则按钮
        mBinding?.seventhImageView?.setOnClickListener { showRuleTip() }
        // 加次数（展开次数购买弹窗）
        mBinding?.firstImageView?.setOnClickListener(object :
            NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showExtraTimesDialog()
            }
        })
        // 未招募状态的招募入口
        mBinding?.secondFrameLayout?.setOnClickListener(object :
            NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The entry is only visible when idle, but this check also ignores clicks in other
                // states.
                if (mState == STATE_IDLE) {
                    onRecruitClick?.invoke()
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // 昨日主播排名（排名不大于 0 时显示"未上榜"）
        val rankText = if (mRank > 0) "$mRank" else "未上榜"
        // For example, mRank 3 shows "3", while 0 or the initial -1 shows "未上榜".
        mBinding?.secondTextView?.text = "昨日主播排名：${rankText}"

        // 刷新标题图片
        updateTitleImage()

        // 刷新已招募人数
        updateRecruitedCount()

        // 今日剩余次数（-1 表示不限次数）
        val timesText = when {
            // -1 gives "不限次数" and 4 gives "4次"; other negative values are shown as-is.
            mResidueTimes == -1 -> "不限次数"
            else -> "${mResidueTimes}次"
        }

        // 加次数按钮：寻找女嘉宾时隐藏
        mBinding?.firstImageView?.visibility = if (mFindFemale == "1") View.GONE else View.VISIBLE
        mBinding?.sixthTextView?.text = "今日剩余次数：${timesText}"
        // 次数明细：空字符串跳过，两者都为空时隐藏：
        // 1 仅有基础 → 基础X次；2 仅有额外 → 额外X次；3 两者都有 → 基础X次+额外Y次
        val baseText = if (mBaseTimes >= 0) "基础${mBaseTimes}次" else ""
        // For example, base 2 and extra -1 give "（基础2次）", and base 2 with extra 1 give
        // "（基础2次+额外1次）"; when both are negative, the line is hidden.
        val extraText = if (mExtraTimes >= 0) "额外${mExtraTimes}次" else ""
        if (baseText.isEmpty() && extraText.isEmpty()) {
            mBinding?.seventhTextView?.visibility = View.GONE
        } else {
            // 用 + 连接后，再用全角括号 （）包住展示
            mBinding?.seventhTextView?.text = "（${listOf(baseText, extraText).filter { it.isNotEmpty() }
                .joinToString("+")}）"
            mBinding?.seventhTextView?.visibility = View.VISIBLE
        }

        updateEmptyState()
    }

    /**
     * 绑定招募概览数据并刷新弹窗
     */
    fun bindSummaryData(summary: RecruitSummary) {
        // Any hi_level other than 1 or 2, including unknown codes, falls into the idle state.
        mState = when (summary.hi_level) {
            1 -> STATE_RECRUITING
            2 -> STATE_COOLING
            else -> STATE_IDLE
        }
        mRank = summary.anchor_rank
        // A null total_num falls back to 6.
        mTotalCount = summary.total_num ?: 6
        mResidueTimes = summary.residue_times
        mBaseTimes = summary.residue_basic
        mExtraTimes = summary.residue_extra
        // Copying into a new ArrayList lets addMember append without touching the summary's own
        // list; a null users field leaves mMembers null, which renders as zero members.
        mMembers = summary.users?.let { ArrayList(it) }

        // 根据状态决定使用哪个倒计时
        val now = System.currentTimeMillis() / 1000
        mRemainingSeconds = when (mState) {
            STATE_RECRUITING -> (summary.hi_end_at - now).coerceAtLeast(0L).toInt()
            STATE_COOLING -> (summary.cooldown_end_at - now).coerceAtLeast(0L).toInt()
            else -> 0
        }

        // initView reads the fields set above, so those fields must be assigned before this call.
        initView()
        mAdapter?.setMembers(mMembers)
        updateEmptyState()
        updateBottomActionByState()

        // If time remains, the timer refetches at expiry. If a non-idle state has already expired,
        // the summary is refetched after 1 s, and this repeats every second while the server keeps
        // returning that state. The idle state runs no timer.
        if (mState != STATE_IDLE && mRemainingSeconds > 0) {
            startCountdown()
        } else if (mState != STATE_IDLE) {
            // 倒计时已结束但状态未切换，重新拉取概览
            cancelCountdown()
            // Posting on the root ties the retry to the view. Once the dialog is destroyed the
            // retry does nothing.
            mBinding?.root?.postDelayed({ if (!mDestroyed) fetchSummary() }, 1000)
        } else {
            cancelCountdown()
        }
    }

    private fun updateBottomActionByState() {
        updateDialogBackground()

        // Each branch sets both secondFrameLayout and constraintLayout visibility, so switching
        // states never leaves a stale combination.
        when (mState) {
            STATE_RECRUITING -> {
                mBinding?.secondFrameLayout?.visibility = View.GONE
                // 招募中：显示招募进度区域
                mBinding?.constraintLayout?.visibility = View.VISIBLE
                // Called on every recruiting bind and again from onResume.
                playRecruitingSvga()
            }

            STATE_COOLING -> {
                stopRecruitingSvga()
                // 冷却中：隐藏招募进度区域，招募入口保留占位但不可见
                mBinding?.constraintLayout?.visibility = View.GONE
                // INVISIBLE rather than GONE keeps the entry's space so the bottom layout does not
                // shift.
                mBinding?.secondFrameLayout?.visibility = View.INVISIBLE
            }

            else -> {
                stopRecruitingSvga()
                // 未招募：隐藏招募进度区域 + 显示招募入口
                mBinding?.constraintLayout?.visibility = View.GONE
                mBinding?.secondFrameLayout?.visibility = View.VISIBLE
                mBinding?.thirdImageView?.setImageResource(ResourceIds.idleImage)
                updateIdleBtnText()
            }
        }
    }

    /**
     * 按招募状态切换弹窗背景，并同步容器宽高比与底部布局的垂直偏移：
     * - 招募中（STATE_RECRUITING）→ RATIO_RECRUITING / BIAS_BOTTOM_RECRUITING
     * - 其他状态 → RATIO_DEFAULT / BIAS_BOTTOM_DEFAULT
     */
    private fun updateDialogBackground() {
        val isRecruiting = mState == STATE_RECRUITING
        mBinding?.secondImageView?.setImageResource(
            if (isRecruiting) {
                ResourceIds.recruitingBackground
            } else {
                ResourceIds.idleBackground
            }
        )

        mBinding?.secondConstraintLayout?.let { container ->
            val params = container.layoutParams as? ConstraintLayout.LayoutParams ?: return
            val targetRatio = if (isRecruiting) RATIO_RECRUITING else RATIO_DEFAULT
            // Layout params are only reassigned when the value changes, since assigning them
            // requests a new layout pass.
            if (params.dimensionRatio != targetRatio) {
                params.dimensionRatio = targetRatio
                container.layoutParams = params
            }

            // 底部布局的垂直偏移随状态切换
            mBinding?.firstLinearLayout?.let { bottomLayout ->
                val bp =
                    bottomLayout.layoutParams as? ConstraintLayout.LayoutParams ?: return@let
                val targetBias = if (isRecruiting) BIAS_BOTTOM_RECRUITING else BIAS_BOTTOM_DEFAULT
                if (bp.verticalBias != targetBias) {
                    bp.verticalBias = targetBias
                    bottomLayout.layoutParams = bp
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateIdleBtnText() {
        // 按钮文案跟随招募目标：寻找女嘉宾→"寻找女嘉宾"，否则→"寻找男嘉宾"
        mBinding?.firstTextView?.text = if (mFindFemale == "1") "寻找女嘉宾" else "寻找男嘉宾"
    }

    /**
     * 切换标题图片
     * - 冷却中 → 冷却标题
     * - 招募中/未招募 → 默认标题
     */
    private fun updateTitleImage() {
        if (mState == STATE_COOLING) {
            mBinding?.eighthImageView?.setImageResource(ResourceIds.coolingTitle)
        } else {
            mBinding?.eighthImageView?.setImageResource(ResourceIds.defaultTitle)
        }
    }

    /**
     * 更新已招募人数
     *
     * 照常计数：已招募人数 = mMembers.size；
     * 若接口未返回 users（mMembers 为 null）则显示 0。
     */
    @SuppressLint("SetTextI18n")
    private fun updateRecruitedCount() {
        // This shows the local list size, so addMember increments it without another fetch.
        val count = mMembers?.size ?: 0
        mBinding?.thirdTextView?.text = count.toString()
    }

    private fun updateEmptyState() {
        // A null list and an empty list both show the fifthImageView placeholder.
        val isEmpty = mMembers.isNullOrEmpty()
        mBinding?.recyclerView?.visibility = if (isEmpty) View.GONE else View.VISIBLE
        mBinding?.fifthImageView?.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    /**
     * 先调用接口获取会话 id，成功后关闭弹窗并发送会话事件
     */
    private fun navigateToChat(chatId: String?) {
        // Members without an id do nothing beyond the onMemberClick callback.
        if (chatId.isNullOrEmpty()) return
        RetrofitProvider.getInstanceForClass(DranoLorApi::class.java)
            .getChatInfo(chatId, "Normal")
            .request {
                setOnSuccess { _, data ->
                    val conversationId = data?.conversation_id
                    // The dialog is dismissed and the event posted only when the response carries
                    // a non-empty conversation id; otherwise the dialog stays open.
                    if (!conversationId.isNullOrEmpty()) {
                        dismissAllowingStateLoss()

                        EventBusProxy.post(
                            ConversationSyncEvent(
                                0,
                                conversationId
                            ).apply { isEnterRoom = true }
                        )
                    }
                }
            }
    }

    private fun fetchSummary() {
        RetrofitProvider.getInstanceForClass(DranoLorApi::class.java)
            .getHiSummary(mFindFemale)
            .request {
                setOnSuccess { _, data ->
                    if (data != null && !mDestroyed) bindSummaryData(data)
                }
            }
    }

    /**
     * 启动（或重启）倒计时
     */
    private fun startCountdown() {
        cancelCountdown()
        if (mRemainingSeconds <= 0) return

        mCountdownTimer =
            object : CountDownTimer(mRemainingSeconds * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // 倒计时期间不刷新界面
                }

                override fun onFinish() {
                    fetchSummary()
                }
            }.also { it.start() }
    }

    private fun cancelCountdown() {
        mCountdownTimer?.cancel()
        mCountdownTimer = null
    }

    private fun playRecruitingSvga() {
        mBinding?.svgaImageView?.apply {
            setmLoops(-1)
            showEffect(SVGA_RECRUIT_PROGRESS)
        }
    }

    private fun stopRecruitingSvga() {
        mBinding?.svgaImageView?.stopEffect()
    }

    /**
     * Using the child FragmentManager ties the extra-times dialog's lifetime to this dialog.
     */
    private fun showExtraTimesDialog() {
        // 通过 getChildFragmentManager 挂到本弹窗下展示
        RecruitExtraTimesDialog
            .newInstance(mFindFemale)
            .show(childFragmentManager, "RecruitExtraTimesDialog")
    }

    /**
     * 展示规则气泡弹窗
     */
    private fun showRuleTip() {
        // 锚点：规则按钮（seventhImageView），没有则直接返回
        val anchor = mBinding?.seventhImageView ?: return
        // 如果已经弹出了气泡弹窗，再次点击规则按钮即关闭；避免重复打开
        if (mRuleTipPopup?.isShowing == true) {
            mRuleTipPopup?.dismiss()
            mRuleTipPopup = null
            return
        }

        // Inflating with a null parent makes the popup size itself from the WRAP_CONTENT values
        // below.
        val popupView = LayoutInflater.from(context).inflate(
            DranolorApiResourceIds.ruleTipLayout,
            null
        )

        // Passing true makes the popup focusable, which together with the transparent background
        // and outside-touchable lets a tap outside dismiss it.
        mRuleTipPopup = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            //规则框背景透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            //设置popupwindow可点击
            isOutsideTouchable = true
            isTouchable = true

        }

        //测量规则弹窗大小
        popupView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val popupW = popupView.measuredWidth
        val popupH = popupView.measuredHeight

        // 使弹窗中心对齐规则按钮中心，并整体上移至按钮上方：
        // xOff：规则按钮宽度与弹窗宽度之差的一半
        // yOff：向上偏移弹窗自身高度（popupH）+ 锚点自身高度（anchor.height），确保不重叠
        val xOff = -(popupW / 2 - anchor.width / 2)
        val yOff = -(popupH + anchor.height)
        mRuleTipPopup?.showAsDropDown(anchor, xOff, yOff)

    }

    /**
     * 添加一个新成员到弹窗中
     */
    fun addMember(member: Member) {
        // A summary without users leaves mMembers null, so the list is created on the first
        // addition.
        if (mMembers == null) {
            mMembers = arrayListOf()
        }
        mMembers?.add(member)
        mAdapter?.addMember(member)
        updateRecruitedCount()
        updateEmptyState()
    }

    /**
     * 刷新弹窗数据：重新拉取招募概览，由 bindSummaryData 统一渲染。
     */
    fun refreshData() {
        fetchSummary()
    }

    override fun onStart() {
        // The window is configured before super.onStart, which is where DialogFragment shows the
        // dialog.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // Touching outside the content dismisses the dialog, which reaches onDestroy and
        // onDismissListener.
        dialog?.setCanceledOnTouchOutside(true)
        fullScreen()
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // 恢复时若处于招募中且进度区域可见，重新播放动画
        if (mState == STATE_RECRUITING && mBinding?.constraintLayout?.visibility == View.VISIBLE) {
            playRecruitingSvga()
        }
    }

    private fun fullScreen() {
        val window = dialog?.window
        // Lets the dialog content extend under a transparent status bar instead of a translucent
        // overlay.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = Color.TRANSPARENT
    }

    override fun onDestroy() {
        // The flag is set first so that pending postDelayed retries and in-flight fetchSummary
        // responses see it and do nothing.
        mDestroyed = true
        cancelCountdown()
        stopRecruitingSvga()
        super.onDestroy()
        // 弹窗销毁后通知外部
        onDismissListener?.invoke()
    }
}
