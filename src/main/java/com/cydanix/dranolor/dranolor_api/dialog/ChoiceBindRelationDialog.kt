/*
 * Shows a centered dialog with four relation choices, each paid for with a gift, and when one is
 * chosen sends that gift through a router route and reports the outcome. newInstance packs the
 * target id and optional gifts into the arguments bundle, which onCreate reads back; the callback
 * is held only in a field, not in the bundle. onCreateView builds the views once, and initView and
 * the click handlers both get gifts through getCpGiftInfo or getOtherGiftInfo. Those methods use
 * the gift from the arguments or, when it is absent, a RelationApi lookup whose result is cached
 * in mCpGift or mOtherGift, so later calls reuse it.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.image2.ImageLoader
import app.api4.RetrofitProvider
import app.display.toPx
import app.common.request.request
import app.router.config.Router
import result.LiveResult
import app.config6.ConfigManager
import app.relation.api.RelationApi
import app.dranolor.state.DranoLorState
import app.dranolor.mic.LiveTrackReporter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cydanix.core.common.data.gift.Gift
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.databinding.DialogChoiceBindRelationBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class ChoiceBindRelationDialog : BaseDialogFragment() {

    companion object {
        const val BUNDLE_KEY_TARGET_ID = "target_id"
        const val BUNDLE_KEY_CP_GIFT = "cp_gift"
        const val BUNDLE_KEY_OTHER_GIFT = "other_gift"

        /**
         * Any null gift is stored as null, which leaves the matching field null after onCreate and
         * makes the first gift request fall back to the network lookup.
         */
        fun newInstance(
            targetId: String?,
            cpGift: Gift?,
            otherGift: Gift?,
            callback: ((Boolean) -> Unit)?
        ): ChoiceBindRelationDialog {
            val fragment = ChoiceBindRelationDialog()
            fragment.arguments = Bundle().apply {
                putString(BUNDLE_KEY_TARGET_ID, targetId)
                putSerializable(BUNDLE_KEY_CP_GIFT, cpGift)
                putSerializable(BUNDLE_KEY_OTHER_GIFT, otherGift)
            }
            fragment.mBindRelationCallback = callback
            return fragment
        }
    }

    private var mTargetId: String? = null
    private var mCpGift: Gift? = null
    private var mOtherGift: Gift? = null
    /**
     * Set only by newInstance; it receives true only when the route's result equals true.
     */
    private var mBindRelationCallback: ((Boolean) -> Unit)? = null

    /**
     * Null until the first onCreateView and kept after that.
     */
    private var mBinding: DialogChoiceBindRelationBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTargetId = arguments?.getString(BUNDLE_KEY_TARGET_ID)
        mCpGift = arguments?.getSerializable(BUNDLE_KEY_CP_GIFT) as? Gift
        mOtherGift = arguments?.getSerializable(BUNDLE_KEY_OTHER_GIFT) as? Gift
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        app.tracking3.AnalyticsTracker.trackPage(javaClass.simpleName)

        // Inflating and wiring happen only on the first call, so a later onCreateView returns the
        // same root view and does not repeat the gift lookups or listener setup.
        if (mBinding == null) {
            mBinding = DialogChoiceBindRelationBinding.inflate(inflater, container, false)
            initView()
            initListeners()
        }

        return mBinding?.root
    }

    private fun initListeners() {
        // Each handler starts the bind and dismisses at once; the bind may finish asynchronously,
        // so its callback can run after the dialog is gone. The codes passed are cp 1, guimi 2,
        // cydanix 3 and zhiji 4, matching getElementConent.
        mBinding?.cpLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                sendGiftBindRelation(1)
                dismissAllowingStateLoss()
            }
        })
        mBinding?.zhijiLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                sendGiftBindRelation(4)
                dismissAllowingStateLoss()
            }
        })
        mBinding?.guimiLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                sendGiftBindRelation(2)
                dismissAllowingStateLoss()
            }
        })
        mBinding?.cydanixLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                sendGiftBindRelation(3)
                dismissAllowingStateLoss()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        getCpGiftInfo { cpGift ->
            ImageLoader.load(mBinding?.cpGiftIcon, cpGift?.icon_url)
            // A null gift or price falls back to 520, so a failed lookup still shows "520金币".
            mBinding?.cpGiftCountText?.text = "${cpGift?.price ?: 520}金币"
        }
        getOtherGiftInfo { otherGift ->
            ImageLoader.load(mBinding?.guimiGiftIcon, otherGift?.icon_url)
            mBinding?.guimiGiftCountText?.text = "${otherGift?.price ?: 99}金币"

            // Cydanix and zhiji show the same gift as guimi.
            ImageLoader.load(mBinding?.cydanixGiftIcon, otherGift?.icon_url)
            mBinding?.cydanixGiftCountText?.text = "${otherGift?.price ?: 99}金币"

            ImageLoader.load(mBinding?.zhijiGiftIcon, otherGift?.icon_url)
            mBinding?.zhijiGiftCountText?.text = "${otherGift?.price ?: 99}金币"
        }
    }

    // 绑定关系：1、cp；2、闺蜜；3、贴贴；4、知己
    private fun bindRelation(relation: Int, gift: Gift) {
        // room_id is null when no room is current.
        val request = Router.buildRoute("/send/zalvonor/gift")
        request.put("target_id", mTargetId)
        request.put("zalvonor_gift", gift)
        request.put("type", relation)
        request.put("scene_type", "AudioTrystTriadic")
        request.put("room_id", DranoLorState.currentRoom?.id)
        // The navigate result is cast without a check and is expected to be the route's
        // LiveResult of Boolean; a missing value counts as a failure.
        val callback = request.navigate() as LiveResult<Boolean?>
        callback.setCallback { result ->
            val isSuccess = result == true
            mBindRelationCallback?.invoke(isSuccess)
            // Tracking runs after the caller's callback for every result; an absent target id is
            // sent as an empty string, and a missing or non-numeric room id becomes null through
            // toIntOrNull.
            LiveTrackReporter.trackMutualClick(
                "AudioTrystTriadic",
                getElementConent(relation),
                mTargetId ?: "",
                DranoLorState.currentRoom?.id?.toIntOrNull(),
                isSuccess
            )
        }
    }

    /**
     * Any code outside 1 to 4 maps to an empty string.
     */
    private fun getElementConent(relation: Int) = when (relation) {
        1 -> "add_cp"
        2 -> "add_guimi"
        3 -> "add_cydanix"
        4 -> "add_zhiji"
        else -> ""
    }

    private fun getCpGiftInfo(callback: (Gift?) -> Unit) {
        // When a gift is already known, the callback runs synchronously; otherwise it runs later
        // from the request result.
        if (mCpGift != null) {
            callback.invoke(mCpGift)
        } else {
            val service = RetrofitProvider.getInstanceForClass(RelationApi::class.java)
            val configuration = ConfigManager.configurationHolder.get()
            // falls back to a default gift id when none is configured
            val giftId = configuration?.audio_tryst_triadic_config?.request_cp_gift_id ?: 921
            service.getGiftInfo(giftId).request {
                onSuccess { _, gift ->
                    gift?.let { mCpGift = it }
                    callback.invoke(gift)
                }
                // Errors and failures both yield null, which initView shows as the default price
                // and sendGiftBindRelation treats as nothing to send.
                onError { _, _ -> callback.invoke(null) }
                onFailure { _, _ -> callback.invoke(null) }
            }
        }
    }

    private fun getOtherGiftInfo(callback: (Gift?) -> Unit) {
        if (mOtherGift != null) {
            callback.invoke(mOtherGift)
        } else {
            val service = RetrofitProvider.getInstanceForClass(RelationApi::class.java)
            val configuration = ConfigManager.configurationHolder.get()
            // falls back to a default gift id when none is configured
            val giftId = configuration?.audio_tryst_triadic_config?.request_other_gift_id ?: 1017
            service.getGiftInfo(giftId).request {
                onSuccess { _, gift ->
                    gift?.let { mOtherGift = it }
                    callback.invoke(gift)
                }
                onError { _, _ -> callback.invoke(null) }
                onFailure { _, _ -> callback.invoke(null) }
            }
        }
    }

    private fun sendGiftBindRelation(relation: Int) {
        // Relation 1 pays with the cp gift and every other code with the other gift. When the gift
        // comes back null, the choice is dropped and mBindRelationCallback never runs.
        if (relation == 1) {
            getCpGiftInfo { cpGift ->
                if (cpGift != null) {
                    bindRelation(relation, cpGift)
                }
            }
        } else {
            getOtherGiftInfo { otherGift ->
                if (otherGift != null) {
                    bindRelation(relation, otherGift)
                }
            }
        }
    }

    override fun onStart() {
        // The window is placed in the center with no background and sized from 288 by 225 through
        // toPx, all before super.onStart.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = 288.toPx()
        dialog?.window?.attributes?.height = 225.toPx()
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // Touching outside the dialog closes it without making a choice, so no bind and no
        // callback happen.
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }
}
