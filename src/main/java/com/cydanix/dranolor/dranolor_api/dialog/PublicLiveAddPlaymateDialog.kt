/*
 * Shows a bottom sheet with the current user's avatar and a target member's avatar, plus a priced
 * button that asks the server to set up a relation with that member. Callers build it through
 * create, which packs the target, gift, free flag, optional prices and scene type into the
 * arguments; onCreate reads them back before onCreateView builds the view once. The button's price
 * comes from a server check when a gift is given, or from the passed prices otherwise. A tap calls
 * addFriend, whose result is reported through mCallback and a tracking event.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api4.RetrofitProvider
import app.event.bus.EventBusProxy
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.bean.CheckAddPlaymateBean
import com.cydanix.dranolor.dranolor_api.databinding.DialogLayoutAddPlaymateBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.config6.ConfigManager
import app.display.dpToPx
import app.event.model.MessageEvent
import app.image2.ImageLoader
import app.api.room.DranoLorApi
import app.dranolor.state.DranoLorState
import app.util.NumberParser
import app.common.request.HttpLauncher
import app.session.AuthSession
import app.common.util.isNullish
import app.dranolor.mic.LiveTrackReporter

/**
 * The arguments must be set, in practice by create, before onCreate runs; otherwise every
 * argument-backed field keeps its default.
 */
class PublicLiveAddPlaymateDialog : BaseBottomDialogFragment() {

    /**
     * Kept for the life of the instance and never cleared, so a later onCreateView returns the
     * same root without running initView again.
     */
    private var binding: DialogLayoutAddPlaymateBinding? = null
    private var mSelf: Member? = null
    var mTargetMember: Member? = null
    private var mGift: Gift? = null
    private var mIsFree: Boolean = false
    /**
     * Null means no price was passed; both prices are also sent unchanged with the request in
     * addFriend, whichever branch set the button's price.
     */
    private var original_price: Int? = null
    private var discount_price: Int? = null

    /**
     * The same default is applied in create and in onCreate, so a missing scene type always ends
     * up as this value.
     */
    var mSceneType: String = "AudioTrystTriadic"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSelf = AuthSession.getStore().getCurrentMember()
        mTargetMember = arguments?.getSerializable(BUNDLE_KEY_TARGET_MEMBER) as? Member
        mGift = arguments?.getSerializable(BUNDLE_KEY_GIFT_INFO) as? Gift
        mIsFree = arguments?.getBoolean(BUNDLE_KEY_IS_FREE, false) ?: false

        // Bundle.getInt returns 0 for a missing key, so a price is read only when its key is
        // present; otherwise it stays null.
        original_price = arguments?.takeIf { it.containsKey(BUNDLE_ORIGINAL_PRICE) }?.getInt(BUNDLE_ORIGINAL_PRICE)
        discount_price = arguments?.takeIf { it.containsKey(BUNDLE_DISCOUNT_PRICE) }?.getInt(BUNDLE_DISCOUNT_PRICE)

        mSceneType = arguments?.getString(BUNDLE_KEY_SCENE_TYPE) ?: "AudioTrystTriadic"
    }

    /**
     * Inflates and wires the view only on the first call.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (binding == null) {
            binding = DialogLayoutAddPlaymateBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The height is fixed in dp and converted to pixels for this device.
        dialog?.window?.attributes?.height = dpToPx(250)
    }

    private fun initView() {
        ImageLoader.loadUrl(binding?.imageSecond, url = mSelf?.avatar, isCircle = true)
        // Falls back to avatar_url when avatar is nullish; the current user's avatar has no such
        // fallback.
        val avatar =
            if (mTargetMember?.avatar.isNullish()) mTargetMember?.avatar_url else mTargetMember?.avatar
        ImageLoader.loadUrl(binding?.imageFirst, url = avatar, isCircle = true)
        binding?.imageThird?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }

        })

        // Free: no price; with a gift: price from the server check; otherwise the prices passed in
        if (mIsFree) {
            binding?.bindRelationView?.setButtonContent(
                true,
                "加玩伴",
                count = 0
            ) {
                addFriend()
            }
        } else {
            if (mGift != null) {
                checkAddPlaymate { success, body ->
                    if (success) {
                        // A discount is shown only when the server grants the right; for example,
                        // original_gold 200, discount_gold 150 and has_right false shows 200 with
                        // no discount.
                        val discount = body?.discount_gold?.takeIf { body.has_right == true }
                        val original = body?.original_gold ?: 0
                        binding?.bindRelationView?.setButtonContent(
                            true,
                            "加玩伴",
                            count = original,
                            discount
                        ) {
                            addFriend()
                        }
                    } else {
                        // Only reached when the gift is set and the flow is not free, so this is
                        // the gift's price, or 0 when the gift has none.
                        val displayCost = if (!mIsFree && mGift != null) mGift!!.price ?: 0 else 0
                        binding?.bindRelationView?.setButtonContent(
                            true,
                            "加玩伴",
                            count = displayCost
                        ) {
                            addFriend()
                        }
                    }
                }
            } else {
                binding?.bindRelationView?.setButtonContent(
                    true,
                    "加玩伴",
                    count = original_price ?: 0,
                    discount_price.takeIf { discount_price != original_price },
                ) {
                    addFriend()
                }
            }
        }
    }


    /**
     * Sends the pay-to-establish request with type 100. Only a success closes the dialog, so after
     * an error or failure it stays open and the button can be tapped again.
     */
    private fun addFriend() {
        // 947 is the fallback gift id when the config has none
        val giftId = ConfigManager.getModuleConfigHolder()
            .get()?.audio_tryst_triadic_config?.request_friends_gift_id ?: 947
        // A null target becomes an empty id rather than stopping the request.
        val targetId = mTargetMember?.id
        // A room id that is missing or does not parse as an Int is sent as 0.
        val roomId = DranoLorState.getCurrentRoom()?.id?.let { NumberParser.parseIntOrNull(it) } ?: 0
        val api = RetrofitProvider.getInstanceForClass(DranoLorApi::class.java)
        HttpLauncher.request(
            api.payToEstablishRelation(
                targetId = targetId.orEmpty(),
                type = 100,
                scene_id = roomId,
                sceneType = mSceneType,
                gift_id = giftId,
                original_gold_pay_pm = original_price,
                discount_gold_pay_pm = discount_price
            )
        ) {
            onSuccess { _, _ ->
                dismissAllowingStateLoss()
                // Posts an event of type 100 that carries the current user id and the target id,
                // each replaced by an empty string when null.
                EventBusProxy.post(MessageEvent(100, AuthSession.getUserId().orEmpty(), mTargetMember?.id.orEmpty()))
                LiveTrackReporter.trackMutualClick(
                    title = mSceneType,
                    elementContent = "add_friend_popup",
                    mutualObjectId = mTargetMember?.id ?: "",
                    attachment_id = DranoLorState.getCurrentRoom()?.id?.let { NumberParser.parseIntOrNull(it) },
                    isSuccess = true,
                )
                // The callback runs after the dialog has been dismissed and the success has been
                // tracked.
                mCallback?.invoke(true)
            }
            onError { _, _ ->
                LiveTrackReporter.trackMutualClick(
                    title = mSceneType,
                    elementContent = "add_friend_popup",
                    mutualObjectId = mTargetMember?.id ?: "",
                    attachment_id = DranoLorState.getCurrentRoom()?.id?.let { NumberParser.parseIntOrNull(it) },
                    isSuccess = false,
                )
                mCallback?.invoke(false)
            }
            // Here the callback runs before the tracking call, unlike in the error branch, where
            // it runs after.
            onFailure { _, _ -> mCallback?.invoke(false)
                LiveTrackReporter.trackMutualClick(
                    title = mSceneType,
                    elementContent = "add_friend_popup",
                    mutualObjectId = mTargetMember?.id ?: "",
                    attachment_id = DranoLorState.getCurrentRoom()?.id?.let { NumberParser.parseIntOrNull(it) },
                    isSuccess = false,
                )
            }
        }
    }

    /**
     * Turns the server check into one callback: true with the body on success, false with null on
     * an error or a failure, which initView uses to choose the price source.
     */
    private fun checkAddPlaymate(callback: (Boolean, CheckAddPlaymateBean?) -> Unit) {
        val api = RetrofitProvider.getInstanceForClass(DranoLorApi::class.java)
        HttpLauncher.request(
            api.checkAddPlaymate()
        ) {
            onSuccess { _, body ->
                callback(true, body)
            }
            onError { _, _ ->
                callback(false, null)
            }
            onFailure { _, _ ->
                callback(false, null)
            }
        }
    }

    companion object {
        const val BUNDLE_KEY_TARGET_MEMBER: String = "target_member"
        const val BUNDLE_KEY_GIFT_INFO: String = "gift_info"
        const val BUNDLE_KEY_IS_FREE: String = "is_free"
        const val BUNDLE_KEY_SCENE_TYPE = "scene_type"
        const val BUNDLE_ORIGINAL_PRICE = "original_price"
        const val BUNDLE_DISCOUNT_PRICE = "discount_price"

        /**
         * Null prices are left out of the bundle, so onCreate reads them back as null rather than
         * 0.
         */
        fun create(
            target: Member?,
            gift: Gift?,
            isFree: Boolean,
            originalPrice: Int? = null,
            discountPrice: Int? = null,
            sceneType: String = "AudioTrystTriadic",
            callback: ((Boolean) -> Unit)? = null,
        ): PublicLiveAddPlaymateDialog {
            return PublicLiveAddPlaymateDialog().apply {
                this.arguments = Bundle().apply {
                    putSerializable(BUNDLE_KEY_TARGET_MEMBER, target)
                    putSerializable(BUNDLE_KEY_GIFT_INFO, gift)
                    putBoolean(BUNDLE_KEY_IS_FREE, isFree)
                    originalPrice?.let { putInt(BUNDLE_ORIGINAL_PRICE, it) }
                    discountPrice?.let { putInt(BUNDLE_DISCOUNT_PRICE, it) }
                    putString(BUNDLE_KEY_SCENE_TYPE, sceneType)
                }
                // The callback is set as a field and not stored in the arguments.
                mCallback = callback
            }
        }
    }

    /**
     * Set only by create; because it is not in the arguments, an instance that the framework
     * rebuilds from saved state starts with it null, and results are then not reported.
     */
    var mCallback: ((Boolean) -> Unit)? = null
}
