/*
 * Shows a full-screen dialog listing candidate members in a three-column grid, with a countdown
 * during which one tap greets all of them and after which the same tap fetches a new list.
 * newInstance packs the counts, rank and members into the arguments bundle, onCreate unpacks them,
 * and onCreateView builds the binding once and runs initView, initRecyclerView, initListeners and
 * startCountDown in that order. mIsCanSayHi is the shared switch: startCountDown sets it true,
 * GuestCountDownTimer.onFinish sets it false, and the frameLayout click reads it to choose between
 * sayHiToGuests and refreshData. A successful greeting reports limit_deadline through
 * onSayHiSuccess and closes the dialog.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.api.room.DranoLorApi
import app.config6.ConfigManager
import app.log6.LogFacade
import app.api4.RetrofitProvider
import app.invite.DranoLorRepository
import network.enqueue
import router.Router
import app.session.AuthSession
import app.span.ClickableColorSpan
import app.dranolor.state.DranoLorState
import app.common3.ToastUtils
import app.dranolor.mic.LiveTrackReporter
import app.spine.dp as dpToPx
import util.isNullish
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.MemberWrapper
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.adapter.FindMaleGuestAdapter
import com.cydanix.dranolor.dranolor_api.databinding.DialogFindMaleGuestBinding
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import java.io.Serializable

class FindMaleGuestDialog : BaseDialogFragment() {

    /**
     * Argument keys used by newInstance to write the bundle and by onCreate to read it; renaming a
     * key on one side only drops that value.
     */
    companion object {
        const val BUNDLE_KEY_BASE_TIMES = "bundle_key_base_times"
        const val BUNDLE_KEY_EXTRA_TIMES = "bundle_key_extra_times"
        const val BUNDLE_KEY_EXTRA_TIMES_DESC = "bundle_key_extra_times_desc"
        const val BUNDLE_KEY_FIND_FEMALE = "bundle_key_find_female"
        const val BUNDLE_KEY_MEMBERS = "bundle_key_members"
        const val BUNDLE_KEY_RANK = "bundle_key_rank"
        const val BUNDLE_KEY_RESIDUE_TIMES = "bundle_key_residue_times"

        fun newInstance(
            members: List<Member>?,
            rank: Int?,
            residueTimes: Int?,
            baseTimes: Int?,
            extraTimes: Int?,
            extraTimesDesc: String?,
            findFemale: Int
        ): FindMaleGuestDialog {
            val fragment =
                FindMaleGuestDialog()
            val bundle = Bundle()
            // The list is stored only if it is Serializable; otherwise as? yields null and the
            // dialog opens with no members.
            bundle.putSerializable(BUNDLE_KEY_MEMBERS, members as? Serializable)
            // Null rank, base and extra counts become -1, which initView reads as unranked or as a
            // part to hide; a null residueTimes becomes 0 and is printed as a plain zero.
            bundle.putInt(BUNDLE_KEY_RANK, rank ?: -1)
            bundle.putInt(BUNDLE_KEY_RESIDUE_TIMES, residueTimes ?: 0)
            bundle.putInt(BUNDLE_KEY_BASE_TIMES, baseTimes ?: -1)
            bundle.putInt(BUNDLE_KEY_EXTRA_TIMES, extraTimes ?: -1)
            bundle.putString(BUNDLE_KEY_EXTRA_TIMES_DESC, extraTimesDesc)
            bundle.putInt(BUNDLE_KEY_FIND_FEMALE, findFemale)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Source of the replacement member list used by refreshData.
     */
    private var mRepository: DranoLorRepository = DranoLorRepository()

    /**
     * Kept across view recreation: onCreateView only inflates and initializes when this is null,
     * and GuestCountDownTimer writes to it from outside the dialog.
     */
    var mBinding: DialogFindMaleGuestBinding? = null

    private var mMembers: List<Member>? = null
    private var rank: Int = -1
    private var residueTimes: Int = 0 // 剩余次数
    private var baseTimes: Int = -1 // 基础次数
    private var extraTimes: Int = -1 // 额外次数
    private var extraTimesDesc: String? = null // 额外次数描述
    private var mFindFemale = 0 // 寻找异性(0--寻找男嘉宾 1--寻找女嘉宾)

    var mCountDownTimer: CountDownTimer? = null

    var mIsCanSayHi: Boolean = true // 倒计时中可以打招呼，倒计时结束后为false

    /**
     * Set by the host; receives limit_deadline (0 when absent) and mFindFemale after a successful
     * greeting.
     */
    var onSayHiSuccess: ((sayHi: Long, findFemale: Int) -> Unit)? = null

    /**
     * Countdown length in milliseconds; onCreate replaces this 5000 default with the configured
     * value when one exists.
     */
    private var mTotalCountDownTime = 1000 * 5L

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val configuration: AppConfiguration? = ConfigManager.configurationHolder.get()
        mTotalCountDownTime =
            configuration?.three_live_room_config?.find_guest_ope_countdown_time ?: 5000L

        // Unchecked cast: a bundle value that is not a List yields null.
        mMembers = this.arguments?.getSerializable(BUNDLE_KEY_MEMBERS) as? List<Member>
        rank = this.arguments?.getInt(BUNDLE_KEY_RANK) ?: -1
        residueTimes = this.arguments?.getInt(BUNDLE_KEY_RESIDUE_TIMES) ?: 0
        // getInt returns 0 for a missing key, so the ?: 0 fallback applies only when there are no
        // arguments at all; base and extra counts then become 0, and their labels are shown rather
        // than hidden.
        baseTimes = this.arguments?.getInt(BUNDLE_KEY_BASE_TIMES) ?: 0
        extraTimes = this.arguments?.getInt(BUNDLE_KEY_EXTRA_TIMES) ?: 0
        extraTimesDesc = this.arguments?.getString(BUNDLE_KEY_EXTRA_TIMES_DESC)
        mFindFemale = this.arguments?.getInt(BUNDLE_KEY_FIND_FEMALE) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every view creation, even when the cached binding is reused.
        Router.attach(this)
        // Initialization and the first countdown run only once per binding; a later view creation
        // keeps whatever timer state already exists.
        if (mBinding == null) {
            mBinding = DialogFindMaleGuestBinding.inflate(
                inflater,
                container,
                false
            )
            initView()
            initRecyclerView()
            initListeners()
            startCountDown(mTotalCountDownTime, 1000)
        }
        return mBinding?.root
    }


    /**
     * 取消倒计时 释放资源
     */
    private fun cancelCountDown() {
        // Also clears the reference so later calls and onDestroy see no running timer.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so it no longer writes to the binding after the fragment is destroyed.
        cancelCountDown()
    }

    //全屏
    @Suppress("DEPRECATION")
    private fun fullScreen() {
        // Without a dialog there is no window to adjust, so return early.
        val window: Window? = if (dialog != null) {
            dialog!!.window
        } else {
            return
        }
        window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val decorView = window?.decorView
        // Lets content draw under the status bar with stable insets; together with the flags below
        // this gives a transparent status bar.
        val option =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView?.systemUiVisibility = option
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // 需要设置这个才能设置状态栏颜色
        window?.statusBarColor = Color.TRANSPARENT
    }

    override fun onStart() {
        // Window attributes are set before super.onStart so the dialog shows centered, filling the
        // screen, with no background or padding.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)
        fullScreen()
        super.onStart()
    }

    /**
     * 计时开始前的初始化View
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Only positive ranks are shown as numbers; 0, -1 or any other negative rank uses the
        // placeholder text.
        val ranking = if (rank > 0) {
            rank.toString()
        } else {
            "未上榜"
        }
        mBinding?.secondText?.text = "昨日主播榜排名：${ranking}"
        // -1 means unlimited; any other value, including 0, is printed as it is.
        val residueRecord = if (residueTimes == -1) {
            "不限次数"
        } else {
            residueTimes.toString()
        }
        // A negative count hides its part; for example baseTimes=3, extraTimes=-1 gives only the
        // base text and no plus sign.
        val baseTimesText = if (baseTimes >= 0) {
            "基础次数${baseTimes}"
        } else {
            ""
        }
        val extraTimesText = if (extraTimes >= 0) {
            "额外次数${extraTimes}"
        } else {
            ""
        }
        val ssb = SpannableStringBuilder()
        ssb.append("今日剩余次数:")
        ssb.append(residueRecord)
        // Worked case with residueTimes=5, baseTimes=3, extraTimes=2: prefix, 5, opening
        // parenthesis, base text with 3, plus sign, extra text with 2, closing parenthesis.
        if (isNullish(baseTimesText) && isNullish(extraTimesText)) {
        } else {
            ssb.append("（")
        }
        if (isNullish(baseTimesText)) {
        } else {
            ssb.append(baseTimesText)
            if (isNullish(extraTimesText)) {
            } else {
                ssb.append("+")
            }
        }
        if (isNullish(extraTimesText)) {
        } else {
            // Only the extra-count text is styled: blue, underlined and clickable, opening the
            // description popup anchored on fourthText.
            val sp = SpannableString(extraTimesText)
            val color = Color.parseColor("#008AFF")
            sp.setSpan(object :
                ClickableColorSpan(color) {

                override fun onClick(widget: View) {
                    showExtraTimesDesc(mBinding?.fourthText)
                }
            }, 0, extraTimesText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sp.setSpan(UnderlineSpan(), 0, extraTimesText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.append(sp)
        }
        if (isNullish(baseTimesText) && isNullish(extraTimesText)) {
        } else {
            ssb.append("）")
        }
        // Without LinkMovementMethod the span's onClick would not fire; the transparent highlight
        // hides the tap selection color.
        mBinding?.fourthText?.movementMethod = LinkMovementMethod.getInstance()
        mBinding?.fourthText?.setText(ssb, TextView.BufferType.SPANNABLE)
        mBinding?.fourthText?.highlightColor = Color.TRANSPARENT


        //判断是寻找男嘉宾还是寻找女嘉宾 不同的背景图
        if (mFindFemale == 1) {
            mBinding?.firstLinearLayout?.setBackgroundResource(ResourceIds.findFemaleFirstBg)
            mBinding?.frameLayout?.setBackgroundResource(ResourceIds.findFemaleFrameBg)
        } else {
            mBinding?.firstLinearLayout?.setBackgroundResource(ResourceIds.findMaleFirstBg)
            mBinding?.frameLayout?.setBackgroundResource(ResourceIds.findMaleFrameBg)
        }
    }

    private fun initListeners() {
        mBinding?.firstImage?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // One button with two roles, decided at click time by mIsCanSayHi: greet while the
        // countdown runs, refresh after it ends.
        mBinding?.frameLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(p0: View?) {
                if (mIsCanSayHi) {
                    sayHiToGuests()
                } else {
                    refreshData()
                }
            }
        })
        // The custom greeting entry is shown only to users allowed to create a room.
        mBinding?.fifthText?.visibility =
            if (AuthSession.store.currentUser.can_create_room) View.VISIBLE else View.GONE
        mBinding?.fifthText?.setOnNoDoubleClickListener {
            // 点击自定义招呼语
            val route = Router.buildRoute("/public/live/custom_sayhi_setting")
            route.open()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initRecyclerView() {
        // With no context the adapter stays null, and sayHiToGuests then finds no ids to send.
        val adapter = context?.let {
            // If the members list is not a MutableList, the cast yields null and the adapter
            // receives null.
            FindMaleGuestAdapter(it, mMembers as? MutableList<Member>)
        }
        mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 3)
        mBinding?.recyclerView?.adapter = adapter
    }

    fun initBottomBtnUi() {
        // secondLinearLayout is the greeting state and thirdLinearLayout the refresh state;
        // exactly one is visible.
        if (mIsCanSayHi) {
            mBinding?.secondLinearLayout?.visibility = View.VISIBLE
            mBinding?.thirdLinearLayout?.visibility = View.GONE
        } else {
            mBinding?.secondLinearLayout?.visibility = View.GONE
            mBinding?.thirdLinearLayout?.visibility = View.VISIBLE
        }
    }

    fun startCountDown(millisInFuture: Long, countDownInterval: Long) {
        // Cancelling first keeps a single timer writing the label and flipping mIsCanSayHi.
        cancelCountDown()
        // The first label uses mTotalCountDownTime, not millisInFuture; for example 5000 ms shows
        // 5s before the first tick.
        mBinding?.firstText?.text = "操作倒计时：${mTotalCountDownTime / 1000}s"
        mCountDownTimer = GuestCountDownTimer(millisInFuture, countDownInterval, this)
        mIsCanSayHi = true
        initBottomBtnUi()
        mCountDownTimer?.start()
    }


    /**
     * Holds a strong reference to the dialog and writes to its binding, flag and timer field;
     * cancelCountDown in onDestroy stops these writes.
     */
    private class GuestCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        private val dialog: FindMaleGuestDialog
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division rounds down: 4990 ms left shows 4s.
            dialog.mBinding?.firstText?.text = "操作倒计时：${millisUntilFinished / 1000}s"
        }

        override fun onFinish() {
            // After this the frameLayout tap refreshes instead of greeting; clearing
            // mCountDownTimer mirrors cancelCountDown.
            dialog.mIsCanSayHi = false
            dialog.initBottomBtnUi()
            dialog.mCountDownTimer = null
        }

    }

    private fun sayHiToGuests() {
        // Members with a null id or member_id contribute empty strings, so both lists match the
        // adapter's size.
        val ids = (mBinding?.recyclerView?.adapter as? FindMaleGuestAdapter)?.members?.map { it.id ?: "" }
        val memberIds: List<String>? = (mBinding?.recyclerView?.adapter as? FindMaleGuestAdapter)?.members?.map { it.member_id ?: "" }
        // With no members nothing is sent and the countdown keeps running.
        if (!ids.isNullOrEmpty()) {
            RetrofitProvider.getInstance(DranoLorApi::class.java).sayHiToIds(ids, mFindFemale).enqueue {
                onSuccess { _, bean ->
                    val limitDeadline = bean?.limit_deadline
                    LogFacade.info("FindMaleGuestDialog", "sayHi success, limit_deadline=${limitDeadline}, mFindFemale=$mFindFemale")
                    onSayHiSuccess?.invoke(bean?.limit_deadline ?: 0L, mFindFemale)
                    dismissAllowingStateLoss()
                    val event = if (mFindFemale == 1) "one_click_greeting_female" else "one_click_greeting"
                    // The tracking payload is the list's toString form, such as [a, b], or empty
                    // when there are no member ids.
                    val supportTargetStr = (if (memberIds.isNullOrEmpty()) "" else memberIds.toString())
                    // A room id that is not numeric becomes null.
                    val roomId = DranoLorState.getCurrentRoom()?.id?.toIntOrNull()
                    LiveTrackReporter.trackMutualClick("AudioTrystTriadic", event, supportTargetStr, roomId, true)
                    ToastUtils.showToast("寻找成功")
                }
                onError { _, _ ->
                    dismissAllowingStateLoss()
                    val event = if (mFindFemale == 1) "one_click_greeting_female" else "one_click_greeting"
                    val supportTargetStr = (if (memberIds.isNullOrEmpty()) "" else memberIds.toString())
                    val roomId = DranoLorState.getCurrentRoom()?.id?.toIntOrNull()
                    LiveTrackReporter.trackMutualClick("AudioTrystTriadic", event, supportTargetStr, roomId, false)
                }

                onFailure { _, _ ->
                    val event = if (mFindFemale == 1) "one_click_greeting_female" else "one_click_greeting"
                    val supportTargetStr = (if (memberIds.isNullOrEmpty()) "" else memberIds.toString())
                    val roomId = DranoLorState.getCurrentRoom()?.id?.toIntOrNull()
                    LiveTrackReporter.trackMutualClick("AudioTrystTriadic", event, supportTargetStr, roomId, false)
                }
            }



            // Runs right after enqueue, before any response, so the timer cannot switch to refresh
            // mode while the request is in flight.
            cancelCountDown()
        }
    }

    private fun refreshData() {
        // Fetches a new list for the same gender choice; a failed call or a result that is not a
        // MemberWrapper changes nothing and leaves the dialog in refresh mode.
        mRepository.fetchRoomMicList(mFindFemale) { success, data ->
            if (success) {
                val wrapper = data as? MemberWrapper
                if (wrapper != null) {
                    val members = wrapper.items
                    (mBinding?.recyclerView?.adapter as? FindMaleGuestAdapter)?.replaceMembers(members)
                    // A non-empty list restarts the full countdown and returns to greeting mode;
                    // an empty one keeps refresh mode and shows a retry toast.
                    if (!members.isNullOrEmpty()) {
                        startCountDown(mTotalCountDownTime, 1000)
                    } else {
                        ToastUtils.showToast("稍后再试就可以寻到哦~")
                    }
                }
            }
        }
    }

    private fun showExtraTimesDesc(anchorView: View?) {
        val desc = extraTimesDesc
        // Nothing is shown without a description or an anchor.
        if (isNullish(desc)) return
        if (anchorView != null) {
            val contentView =
                LayoutInflater.from(context).inflate(DranolorApiResourceIds.popupExtraTimesDesc, null)
            // Fixed at 190 by 93 dp; the offsets below depend on these sizes.
            val popupWindow = PopupWindow(contentView, 190.dpToPx(), 93.dpToPx())
            popupWindow.contentView = contentView
            contentView.findViewById<TextView>(DranoLorApiConstants.descText).text = desc
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // A focusable, outside-touchable popup with a background drawable is dismissed by a
            // tap outside it.
            popupWindow.isOutsideTouchable = true
            popupWindow.isFocusable = true
            // showAsDropDown measures from the anchor's bottom-left corner. x puts the popup's
            // center 36 dp left of fourthText's right edge; a width of 300 dp gives 300-95-36=169
            // dp. y lifts the popup by its own height so its bottom meets the anchor's bottom.
            val x = (mBinding?.fourthText?.width ?: 0) - 190.dpToPx() / 2 - 36.dpToPx()
            val y = -93.dpToPx()
            popupWindow.showAsDropDown(anchorView, x, y)
        }
    }
}
