/*
 * Shows a bottom-sheet dialog in which the current member sends a hand-holding request, with a
 * gift, to a target member. The target arrives as a serialized Member in the arguments, while
 * create assigns the scene string and result callback straight to fields. On the first view
 * creation it fills in avatars and nicknames, logs an exposure event and asks the server for popup
 * data. The response sets the gift id, the prices, the discount deadline and the benefit text,
 * then redraws the discount area and the price. Tapping the submit row posts the request and
 * reports the outcome through the callback, and a countdown timer for the discount is cancelled
 * when the view is destroyed.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsTracker
import app.api.room.DranoLorApi
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.bean.HandHoldPopupBean.DiscountInfo
import com.cydanix.dranolor.dranolor_api.bean.HandHoldPopupBean
import com.cydanix.dranolor.dranolor_api.bean.HandHoldRequest
import com.cydanix.dranolor.dranolor_api.databinding.DialogLayoutHandHoldBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.event.bus.EventBusProxy
import http.request
import app.image2.ImageLoader
import dranolor.match.StatusCode
import app.api4.RetrofitProvider
import room.RoomRepository
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.session.AuthSession
import app.common3.ToastUtils
import util.isNullish

class HandHoldApplyDialog : BaseBottomDialogFragment() {
    private var mTargetMember: Member? = null
    private var mSelf: Member? = null
    private var binding: DialogLayoutHandHoldBinding? = null
    /**
     * Stays 0 until updatePopupData runs, and submitHandHold sends whatever value this holds at
     * the moment of the tap.
     */
    private var mGiftId = 0L
    private var mCallback: ((Boolean) -> Unit)? = null
    private var mOriginalPrice = 0
    private var mDiscountPrice = 0
    /**
     * Epoch milliseconds, compared against System.currentTimeMillis; 0 means no discount, because
     * that can never be later than now.
     */
    private var mDiscountExpireAt = 0L
    private var mBenefitText = ""
    private var mCountDownTimer: CountDownTimer? = null
    private var mScene = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSelf = AuthSession.store.getCurrentMember()
        mTargetMember = arguments?.getSerializable(BUNDLE_KEY_TARGET_MEMBER) as? Member
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives repeated onCreateView calls, so views are initialized and the
        // exposure event is logged only on the first call, and later calls return the same root.
        if (binding == null) {
            binding = DialogLayoutHandHoldBinding.inflate(inflater, container, false)
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            initView()
            sensorsCommonPopupExpose()
        }
        return binding?.root
    }

    private fun initView() {
        ImageLoader.loadUrl(binding?.secondImage, mSelf?.avatar, isCircle = true)
        // Fall back to avatar_url when the target has no avatar
        val avatarUrl = if (isNullish(mTargetMember?.avatar)) mTargetMember?.avatar_url else mTargetMember?.avatar
        ImageLoader.loadUrl(binding?.firstImage, avatarUrl, isCircle = true)

        binding?.sixthLabel?.text = mSelf?.nickname ?: ""
        binding?.fifthLabel?.text = mTargetMember?.nickname ?: ""

        binding?.sixthImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        // Until the response arrives, the fields hold their initial values, so the following calls
        // hide the discount views and show a price of 0; updatePopupData repeats them once data
        // exists.
        fetchPopupData()
        if (mBenefitText.isNotEmpty()) {
            binding?.firstLabel?.text = mBenefitText
        }
        setupDiscountArea()
        setupSubmitButton()
    }

    private fun sensorsCommonPopupExpose() {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(
            AnalyticsEvent("common_popup_expose")
                .put("popup_type", "hold_hands_send")
                .put("\$title", mScene)
                .put("attachment_id", mTargetMember?.member_id)
        )
    }

    private fun sensorsCommonPopupClick() {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(
            AnalyticsEvent("common_popup_click")
                .put("popup_type", "hold_hands_send")
                .put("popup_button_content", "send")
                .put("\$title", mScene)
                .put("attachment_id", mTargetMember?.member_id)
        )
    }

    private fun fetchPopupData() {
        // Without a target id no request is made, and the dialog keeps its initial values.
        val targetId = mTargetMember?.id ?: return
        val request = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
            .getHandHoldPopup(targetId)
        request.request {
            onSuccess = { _, body: HandHoldPopupBean? ->
                body?.let { updatePopupData(it) }
            }
        }
    }

    private fun updatePopupData(data: HandHoldPopupBean) {
        mGiftId = data.gift_id
        mOriginalPrice = data.origin_price
        mDiscountPrice = data.real_price
        // A server deadline of 1700000000 becomes 1700000000000 ms; a missing discount_info gives
        // 0, which disables the discount.
        mDiscountExpireAt = (data.discount_info?.deadline ?: 0L) * 1000
        val houseDuration = data.house_duration_s
        // Integer division truncates: 7200 shows 2 with the hour suffix, 5400 also shows 1 hour,
        // and 1800 shows 30 with the minute suffix.
        val durationText = if (houseDuration >= 3600) {
            "${houseDuration / 3600}小时"
        } else {
            "${houseDuration / 60}分钟"
        }
        mBenefitText = "牵手后获得${durationText}CP小窝体验"

        if (data.gift_icon.isNotEmpty()) {
            ImageLoader.loadUrl(binding?.fifthImage, data.gift_icon)
        }

        if (mBenefitText.isNotEmpty()) {
            binding?.firstLabel?.text = mBenefitText
        }

        setupDiscountArea(data.discount_info)
        setupSubmitButton()
    }

    private fun setupDiscountArea(discountInfo: DiscountInfo? = null) {
        val now = System.currentTimeMillis()
        // A discount needs all three: a deadline in the future, a positive discount price, and
        // that price below the original; setupSubmitButton repeats the same test against its own
        // reading of the clock.
        val hasDiscount = mDiscountExpireAt > now && mDiscountPrice > 0 && mDiscountPrice < mOriginalPrice

        if (hasDiscount) {
            // The rate is divided by 10 in integer arithmetic, so a rate of 85 is shown as 8.
            val rate = discountInfo?.rate ?: 0
            val window = discountInfo?.discount_window_s ?: 0L
            // For example, 7200 shows 2 hours, 90 shows 1 minute and 45 shows 45 seconds.
            val windowText = when {
                window >= 3600 -> "${window / 3600}小时"
                window >= 60 -> "${window / 60}分钟"
                else -> "${window}秒"
            }

            binding?.fourthLabel?.visibility = View.VISIBLE
            binding?.fourthLabel?.text = "${windowText}限时${rate / 10}折"

            binding?.seventhLabel?.visibility = View.VISIBLE
            binding?.seventhLabel?.text = "原价$mOriginalPrice"
            // ORs the strike-through flag into the existing flags, so the original price is
            // crossed out without losing other paint settings.
            binding?.seventhLabel?.paintFlags = binding?.seventhLabel?.paintFlags?.or(Paint.STRIKE_THRU_TEXT_FLAG) ?: 0

            binding?.secondRow?.visibility = View.VISIBLE
            // startCountDown cancels any earlier timer first, so repeated calls leave only one
            // running.
            startCountDown(mDiscountExpireAt - now)
        } else {
            binding?.fourthLabel?.visibility = View.GONE
            binding?.seventhLabel?.visibility = View.GONE
            binding?.secondRow?.visibility = View.GONE
        }
    }

    private fun setupSubmitButton() {
        val now = System.currentTimeMillis()
        val hasDiscount = mDiscountExpireAt > now && mDiscountPrice > 0 && mDiscountPrice < mOriginalPrice
        val displayPrice = if (hasDiscount) mDiscountPrice else mOriginalPrice

        binding?.eighthLabel?.text = "$displayPrice"

        // Each call replaces the previous listener; the request is sent before the click event is
        // logged.
        binding?.fifthRow?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                submitHandHold()
                sensorsCommonPopupClick()
            }
        })
    }

    private fun startCountDown(leftMs: Long) {
        mCountDownTimer?.cancel()
        mCountDownTimer = object : CountDownTimer(leftMs, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 3725000 ms gives 3725 s, shown as 01:02:05; hours are not wrapped, so 90000 s
                // shows 25:00:00.
                val totalSeconds = millisUntilFinished / 1000
                val hours = totalSeconds / 3600
                val minutes = (totalSeconds % 3600) / 60
                val seconds = totalSeconds % 60
                binding?.thirdLabel?.text = "%02d:%02d:%02d".format(hours, minutes, seconds)
            }

            // When the deadline passes, this hides the discount views and puts back the original
            // price, matching what setupSubmitButton would compute at that point.
            override fun onFinish() {
                binding?.fourthLabel?.visibility = View.GONE
                binding?.seventhLabel?.visibility = View.GONE
                binding?.secondRow?.visibility = View.GONE
                binding?.eighthLabel?.text = "$mOriginalPrice"
            }
        }.start()
    }

    private fun submitHandHold() {
        val targetId = mTargetMember?.id ?: return
        // The scene depends on whether the user is currently in a room
        val roomId = RoomRepository.DranoLorState.currentRoom?.id?.toLongOrNull() ?: 0L
        val scene = if (roomId > 0) "mic" else "cp_card"
        // The request always buys one unit of one gift, paid with gold.
        val request = HandHoldRequest(
            target_id = targetId,
            buy_count = 1,
            gift_id = mGiftId,
            gift_count = 1,
            pay_type = "gold",
            room_id = roomId,
            scene = scene
        )
        val call = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
            .handHold(request)
        call.request {
            // On success the caller gets true, a toast is shown, StatusCode(1) is posted on the
            // event bus, and the dialog closes.
            onSuccess = { _, _ ->
                mCallback?.invoke(true)
                ToastUtils.showText("牵手申请已发出，正在等待对方同意")
                EventBusProxy.post(StatusCode(1))
                dismissAllowingStateLoss()
            }
            // On error the caller gets false and the dialog stays open, so the user can tap again.
            onError = { _, _ ->
                mCallback?.invoke(false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops onTick and onFinish from running on after the view is gone.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background and full width let the layout's own background and
        // rounded shape show.
        dialog?.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Looks up the Material bottom-sheet container, expands it fully and sets skipCollapsed,
        // so a downward drag dismisses the sheet instead of stopping halfway.
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    companion object {
        private const val TAG = "HandHoldApplyDialog"
        private const val BUNDLE_KEY_TARGET_MEMBER = "target_member"

        /**
         * Only the member goes into the arguments Bundle; the callback and the scene are assigned
         * to fields on the new instance.
         */
        fun create(
            member: Member?,
            scene: String,
            callback: ((Boolean) -> Unit)? = null
        ): HandHoldApplyDialog {
            return HandHoldApplyDialog().apply {
                arguments = Bundle().apply { putSerializable(BUNDLE_KEY_TARGET_MEMBER, member) }
                mCallback = callback
                mScene = scene
            }
        }
    }
}
