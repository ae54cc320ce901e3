/*
 * Shows a full-screen, non-cancelable gift-box popup that sends a gift to one member, either as a
 * free gift or as a paid gift chosen by the isFree flag. newInstance puts the receiver, gift,
 * scene type and flag into the fragment arguments and stores the callback straight on the
 * instance. onCreate reads the arguments back before onCreateView and onViewCreated build the
 * views. initView sets the texts for the chosen mode and routes taps to apiOpenGift (free) or
 * apiSendGift (paid). On success, either call plays the opening animation, dismisses the dialog
 * 1500 ms later if it is still attached, and passes the server result to the callback.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api4.RetrofitProvider
import app.live.room.AppBrand
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.DialogFindCpRandomGiftBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.common3.AppGlobals
import analytics.event2.AnalyticsEvent
import image.loadImage
import app.api.room.DranoLorApi
import app.dranolor.state.DranoLorState
import app.dranolor.mic.LiveTrackReporter
import app.common.request.ApiErrorHandler.handleException
import network.request
import app.task3.Threads
import app.analytics3.AnalyticsSdk
import java.util.UUID

class FindCpGiftBoxDialog : BaseDialogFragment() {

    companion object {
        const val BUNDLE_KEY_GIFT_RECEIVER = "gift_receiver"
        const val BUNDLE_KEY_GIFT = "gift"
        const val BUNDLE_KEY_SCENE_TYPE = "scene_type"
        const val BUNDLE_KEY_IS_FREE = "isFree"

        /**
         * The callback is kept only in a field of the new instance, not in the Bundle. Arguments
         * are attached here so that onCreate can restore the other values.
         */
        fun newInstance(
            gift_receiver: Member?,
            gift: Gift?,
            scene_type: String?,
            isFree: Boolean,
            callBack: ((giftSend: GiftSend?) -> Unit)?
        ): FindCpGiftBoxDialog {
            return FindCpGiftBoxDialog().apply {
                val bundle = Bundle()
                bundle.putSerializable(BUNDLE_KEY_GIFT_RECEIVER, gift_receiver)
                bundle.putSerializable(BUNDLE_KEY_GIFT, gift)
                bundle.putString(BUNDLE_KEY_SCENE_TYPE, scene_type)
                bundle.putBoolean(BUNDLE_KEY_IS_FREE, isFree)
                arguments = bundle
                mCallback = callBack;
            }
        }
    }

    private var mBinding: DialogFindCpRandomGiftBinding? = null
    private var mReceiver: Member? = null
    private var mGift: Gift? = null
    private var mSceneType: String? = null
    private var mCallback: ((giftSend: GiftSend?) -> Unit)? = null
    /**
     * Starts as true, but onCreate overwrites it with getBoolean, which returns false when the key
     * is missing. So arguments without the flag give paid mode, while null arguments leave it
     * true.
     */
    private var isFree: Boolean = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null arguments every field keeps its default. The as? casts turn a value of the
        // wrong type into null instead of throwing.
        this.arguments?.let { it ->
            mReceiver = it.getSerializable(BUNDLE_KEY_GIFT_RECEIVER) as? Member
            mGift = it.getSerializable(BUNDLE_KEY_GIFT) as? Gift
            mSceneType = it.getString(BUNDLE_KEY_SCENE_TYPE)
            isFree = it.getBoolean(BUNDLE_KEY_IS_FREE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated only once and reused if the view is created again, so the
        // page-expose report fires only on the first inflation. setLayout(-1, -2) means
        // match-parent width and wrap-content height.
        if (mBinding == null) {
            mBinding = DialogFindCpRandomGiftBinding.inflate(inflater, container, false)
            dialog?.window?.setLayout(-1, -2)
            LiveTrackReporter.trackPageExpose("TrystDouble", "free_double_gift")
        }
        return mBinding?.root
    }

    /**
     * The window is made full screen with no background or padding before super.onStart() shows
     * the dialog. The height of -1 here replaces the wrap-content height set in onCreateView. Back
     * presses and outside taps cannot close the dialog.
     */
    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = -1
        dialog?.window?.attributes?.height = -1
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        setCancelable(false)
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        eventExpose()
    }

    /**
     * Each time the view is created, one popup-expose event is sent. attachment_id falls back to
     * "" when there is no current room, and nothing is sent if no tracker service is found.
     */
    private fun eventExpose() {
        val event = AnalyticsEvent("common_popup_expose")
            .put("\$title", "ActivityTryst2CP")
            .put("popup_type", "friend_box_time")
            .put("attachment_id", DranoLorState.currentRoom?.id ?: "")
        val analyticsTracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
        analyticsTracker?.handleEvent(event)
    }

    private fun initView() {
        mBinding?.run {
            // The default box animation runs with a loop count of -1 until a successful request
            // switches it to a single run of the opening animation.
            svgaImage?.setmLoops(-1)
            svgaImage?.showEffect("find_cp_gift_box_default.svga")
        }
        // The 2500 ms no-double-click window keeps repeated taps from firing several requests in a
        // row. In paid mode, a tap on this frame does nothing.
        mBinding?.firstFrame?.setOnClickListener(object : NoDoubleClickListener(2500) {
            override fun onNoDoubleClick(v: View?) {
                if (isFree) {
                    LiveTrackReporter.trackAppClick("TrystDouble", "free_double_gift")
                    apiOpenGift()
                }
            }
        })
        mBinding?.secondFrame?.setOnClickListener(object : NoDoubleClickListener(2500) {
            override fun onNoDoubleClick(v: View?) {
                if (isFree) {
                    LiveTrackReporter.trackAppClick("TrystDouble", "free_double_gift")
                    apiOpenGift()
                } else {
                    apiSendGift()
                }
            }
        })
        // Free mode shows a prompt with the receiver's avatar and hides the price and the close
        // image. Paid mode shows the gift price (0 when the gift or its price is missing) next to
        // a crystal icon.
        if (isFree) {
            mBinding?.secondText?.text = "向TA赠送一个礼物吧~"
            mBinding?.secondImage?.visibility = View.VISIBLE
            mBinding?.firstText?.text = "送给"
            mBinding?.thirdText?.visibility = View.GONE
            loadImage(mBinding?.thirdImage, mReceiver?.avatar_url, isCircle = true)
            mBinding?.firstImage?.visibility = View.GONE
        } else {
            mBinding?.secondText?.text = "赠送水晶可增加本环节连麦时间3分钟"
            mBinding?.secondImage?.visibility = View.GONE
            mBinding?.firstText?.text = "赠送"
            mBinding?.thirdText?.text = (mGift?.price ?: 0).toString()
            mBinding?.thirdText?.visibility = View.VISIBLE
            mBinding?.thirdImage?.setImageResource(ResourceIds.crystalIcon)
            mBinding?.firstImage?.visibility = View.VISIBLE
            // Because the dialog is not cancelable, this close image is the only way for the user
            // to dismiss it in paid mode.
            mBinding?.firstImage?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }

            })
        }
    }

    /**
     * Returns without any request when no gift was passed. The gift id falls back to 0, and count
     * falls back to 1.
     */
    private fun apiOpenGift() {
        if (mGift == null) {
            return
        }
        RetrofitProvider
            .getInstanceForClass(DranoLorApi::class.java)
            .run {
                sendReplacedGifts(mGift?.id ?: 0,
                    mGift?.count ?: 1,
                    AppBrand.CYDANIX.value,
                    DranoLorState.currentRoom?.sensorRoomType,
                    DranoLorState.currentRoom?.id,
                    "",
                    mReceiver?.id,
                    mGift?.sku_type).request {
                    setOnSuccess { call, result ->
                        mBinding?.svgaImage?.setmLoops(1)
                        mBinding?.svgaImage?.showEffect("find_cp_gift_box_open.svga")
                        // The 1500 ms delay lets the opening animation play before the dialog
                        // closes. Dismissal only happens while the fragment is still added, but
                        // the callback runs either way with the server result.
                        Threads.runOnMainDelayed(1500) {
                            if (isAdded && fragmentManager != null) {
                                dismissAllowingStateLoss()
                            }
                            mCallback?.invoke(result)
                        }
                        // The success event is tagged as a free double gift. Name and price come
                        // from the server result, with price defaulting to 0.
                        val event = AnalyticsEvent("gift_sent_success")
                            .put("gift_name", result?.gift?.name)
                            .put("gift_price", (result?.gift?.price ?: 0))
                            .put("situation_type", "TrystDouble")
                            .put("target_user_id", mReceiver?.id)
                            .put("room_id", DranoLorState.currentRoom?.id)
                            .put("gift_sub_type", "free_double")
                        val analyticsTracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
                        analyticsTracker?.handleEvent(event)
                    }
                }
            }
    }

    /**
     * 直接送礼物
     */
    private fun apiSendGift() {
        RetrofitProvider
            .getInstanceForClass(DranoLorApi::class.java)
            .run {
                // Missing room, receiver and SKU values are sent as empty strings. A new random
                // UUID is made on every call, so two separate taps send different ids.
                sendGift(
                    mGift?.id ?: 0,
                    mGift?.package_gift_id ?: 0,
                    mGift?.count ?: 1,
                    AppBrand.CYDANIX.value,
                    DranoLorState.currentRoom?.sensorRoomType?.toString() ?: "",
                    DranoLorState.currentRoom?.id ?: "",
                    "",
                    mReceiver?.id ?: "",
                    mGift?.sku_type?.toString() ?: "",
                    UUID.randomUUID().toString()
                ).request {
                    // This success path matches the one in apiOpenGift, except that the click
                    // event is reported with success true.
                    setOnSuccess { _, result ->
                        mBinding?.svgaImage?.setmLoops(1)
                        mBinding?.svgaImage?.showEffect("find_cp_gift_box_open.svga")
                        Threads.runOnMainDelayed(1500) {
                            if (isAdded && fragmentManager != null) {
                                dismissAllowingStateLoss()
                            }
                            mCallback?.invoke(result)
                        }
                        eventClick(true)
                    }
                    // An error response only reports the click as failed. A transport failure also
                    // passes the exception to handleException using the application context.
                    setOnError { _, _ ->
                        eventClick(false)
                    }
                    setOnFailure { _, e ->
                        eventClick(false)
                        handleException(AppGlobals.appContext, e)
                    }
                }
            }
    }

    /**
     * Reports the outcome of a paid send as a mutual-click event, keyed by receiver id ("" if
     * unknown) and the current room id.
     */
    private fun eventClick(success: Boolean) {
        val analyticsTracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
        analyticsTracker?.handleEvent(AnalyticsEvent("mutual_click_template").apply {
            put("\$title", "ActivityTryst2CP")
            put("\$element_content", "friend_box_time")
            put("mutual_object_id", mReceiver?.id ?: "")
            put("attachment_id", DranoLorState.currentRoom?.id)
            put("mutual_click_is_success", success)
        })
    }
}
