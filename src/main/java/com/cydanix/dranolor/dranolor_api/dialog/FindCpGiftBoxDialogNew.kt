/*
 * Shows a full-screen, non-cancelable dialog inviting the user to send a gift to a receiver, both
 * read from fragment arguments in onCreate. onViewCreated fills the views and records an exposure
 * event. The send button calls apiSendGift, which posts the gift for the current room. On success
 * it dismisses the dialog, hands the returned GiftSend to the callback and logs a successful
 * click, while error or failure logs an unsuccessful one.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.live.room.AppBrand as GiftScene
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker as AnalysisService
import analytics.event2.AnalyticsEvent as SensorsEventModel
import network.request
import app.common.request.ApiErrorHandler.handleException as showRequestError
import security.util.AppContextHolder
import app.api4.RetrofitProvider
import app.image2.ImageLoader
import app.dranolor.state.DranoLorState as RoomManager
import app.api.room.DranoLorApi
import app.dranolor.mic.LiveTrackReporter

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.databinding.DialogFindCpRandomGiftNewBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

import java.util.UUID

class FindCpGiftBoxDialogNew: BaseDialogFragment() {

    /**
     * Argument keys; the gift and receiver must be stored as Serializable values to be read back
     * in onCreate.
     */
    companion object {
        const val BUNDLE_KEY_GIFT = "gift"
        const val BUNDLE_KEY_SCENE_TYPE = "scene_type"
        const val BUNDLE_KEY_GIFT_RECEIVER = "gift_receiver"
    }

    private var mReceiver: Member? = null
    private var mBinding: DialogFindCpRandomGiftNewBinding? = null
    private var mGift: Gift? = null
    private var mSceneType: String? = null
    private var mCallback: ((GiftSend?) -> Unit)? = null
    private var mCloseCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? casts turn a missing or wrong-typed argument into null, which later falls back
        // to empty names, gift id 0 and count 1.
        mReceiver = arguments?.getSerializable(BUNDLE_KEY_GIFT_RECEIVER) as? Member
        mGift = arguments?.getSerializable(BUNDLE_KEY_GIFT) as? Gift
        mSceneType = arguments?.getString(BUNDLE_KEY_SCENE_TYPE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation and the page-exposure report happen only the first time; later calls return
        // the existing root.
        if (mBinding == null) {
            mBinding = DialogFindCpRandomGiftNewBinding.inflate(inflater, container, false)
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // 埋点
            LiveTrackReporter.trackPageExpose("TrystDouble", "free_double_gift")
        }
        return mBinding?.root
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // Back presses and outside touches do not close the dialog, leaving the close button or a
        // successful send as the only ways out.
        isCancelable = false
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        eventExpose()
    }

    private fun initView() {
        val giftName = mGift?.name ?: ""
        val receiverName = mReceiver?.nickname ?: ""
        val content = "送出 $giftName 后可与 $receiverName 一起密\n聊30分钟,聊天、陪伴、游戏任你选"

        val spannableString = SpannableString(content)
        val blueColor = "#DDFFF7"
        val yellowColor = "#FEDB7C"
        // First match; after the three-character prefix, a gift named Rose spans 3 to 7, and an
        // empty name gives a zero-length span at 0.
        val giftNameStart = content.indexOf(giftName)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor(blueColor)), giftNameStart, giftNameStart + giftName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Also the first match: with gift Rose and receiver Ro, the yellow span lands inside Rose
        // instead of the receiver's name.
        val receiverNameStart = content.indexOf(receiverName)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor(yellowColor)), receiverNameStart, receiverNameStart + receiverName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mBinding?.tvDesc?.text = spannableString

        // 头像
        val url = mReceiver?.avatar_url ?: mReceiver?.avatar
        ImageLoader.load(mBinding?.ivTargetAvatar, url, isCircle = true)
        mBinding?.tvNickname?.text = receiverName

        // A null count counts as 0 here and hides the price row, whereas apiSendGift sends a null
        // count as 1.
        if ((mGift?.count ?: 0) > 0) {
            mBinding?.llGiftPrice?.visibility = View.VISIBLE
            mBinding?.tvPrice?.text = mGift?.price.toString()
        } else {
            mBinding?.llGiftPrice?.visibility = View.GONE
        }

        // 关闭
        mBinding?.ivClose?.setOnClickListener(object : NoDoubleClickListener(2500L) {
            override fun onNoDoubleClick(v: View?) {
                // Dismisses before the close callback runs.
                dismissAllowingStateLoss()
                mCloseCallback?.invoke()
            }
        })
        mBinding?.flSend?.setOnClickListener(object : NoDoubleClickListener(2500L) {
            override fun onNoDoubleClick(v: View?) {
                // Sending does not close the dialog; it closes only when the request succeeds, so
                // a failed send leaves it open for another tap.
                apiSendGift()
            }
        })
    }


    /**
     * 请求发送礼物
     */
    private fun apiSendGift() {
        val apiService = RetrofitProvider.getInstanceForClass(DranoLorApi::class.java)
        val giftId = mGift?.id ?: 0
        val packageId = mGift?.package_gift_id ?: 0
        val number = mGift?.count ?: 1
        val roomId = RoomManager.getCurrentRoom()?.id
        val idoru = mReceiver?.id
        // A new token per call, so each tap that reaches here sends a distinct value.
        val token = UUID.randomUUID().toString()

        // Positional arguments; absent room, room type, receiver or SKU values become empty
        // strings, and the seventh argument is always empty.
        val data = apiService.sendGift(
                giftId,
                packageId,
                number,
                GiftScene.CYDANIX.value,
                RoomManager.getCurrentRoom()?.sensorRoomType?.toString() ?: "",
                roomId ?: "",
                "",
                idoru ?: "",
                mGift?.sku_type?.toString() ?: "",
                token
        )
        // Only failure shows an error message, using the application context rather than the
        // fragment's.
        data.request {
            setOnSuccess { _, send ->
                dismissAllowingStateLoss()
                mCallback?.invoke(send)

                // 埋点
                eventClick(true)
            }
            setOnError { _, _ ->
                eventClick(false)
            }
            setOnFailure { _, e ->
                eventClick(false)
                showRequestError(AppContextHolder.getContext(), e)
            }
        }
    }

    /**
     * 神策点击埋点
     */
    private fun eventClick(isSuccess: Boolean) {
        val moodTracker: AnalysisService? = AnalyticsSdk.getService(AnalysisService::class.java)
        if (moodTracker != null) {
            val jsonObject = SensorsEventModel("mutual_click_template")
            jsonObject.put("\$title", "ActivityTryst2CP")
            jsonObject.put("\$element_content", "friend_box_time")
            jsonObject.put("mutual_object_id", mReceiver?.id ?: "")
            // The room id is passed as is, possibly null, unlike eventExpose, which substitutes an
            // empty string.
            jsonObject.put("attachment_id", RoomManager.getCurrentRoom()?.id)
            jsonObject.put("mutual_click_is_success", isSuccess)
            moodTracker.track(jsonObject)
        }
    }

    /**
     * 神策曝光埋点
     */
    private fun eventExpose() {
        // Each put returns the event, so the chain builds it before let hands it to the tracker,
        // which is skipped when absent.
        SensorsEventModel("common_popup_expose")
            .put("\$title", "ActivityTryst2CP")
            .put("popup_type", "friend_box_time")
            .put("attachment_id", RoomManager.getCurrentRoom()?.id ?: "")
            .let { jsonObject ->
                val tracker: AnalysisService? = AnalyticsSdk.getService(AnalysisService::class.java)
                tracker?.track(jsonObject)
            }
    }

}
