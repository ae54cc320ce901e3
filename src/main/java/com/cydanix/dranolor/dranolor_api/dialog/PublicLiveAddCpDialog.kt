/*
 * Shows a bottom sheet with the current user's avatar, the target member's avatar and a gift icon,
 * and sends that gift through a router call when its button is pressed. newInstance packs the
 * target, gift and flags into fragment arguments and keeps the callback in a field. onCreate reads
 * the arguments back, onCreateView inflates and wires the views once, and addCP enqueues the route
 * call. When the result arrives, the dialog reports it to two analytics paths, dismisses itself
 * and passes success to the callback.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dranolor.state.DranoLorState
import app.dranolor.mic.LiveTrackReporter
import image.loadImage
import router.Router
import app.analytics3.AnalyticsSdk
import result.LiveResult
import app.session.AuthSession
import app.spine.dp as dpToPx
import util.isNullish
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.databinding.DialogLayoutAddCpBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment

/**
 * Bottom dialog that sends the zalvonor gift to pair with the target member, then reports the
 * result.
 */
class PublicLiveAddCpDialog : BaseBottomDialogFragment() {

    companion object {
        fun newInstance(
            target: Member?,
            gift: Gift?,
            isFree: Boolean,
            isFromCpGame: Boolean,
            gameId: Int? = null,
            sceneType: String = "AudioTrystTriadic",
            callback: ((success: Boolean) -> Unit)? = null
        ) =
            PublicLiveAddCpDialog().apply {
                // The callback is held only in a field, not in this bundle, so a fragment the
                // system recreates from its arguments has no callback.
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_KEY_TARGET_MEMBER, target)
                    putSerializable(BUNDLE_KEY_GIFT_INFO, gift)
                    putBoolean(BUNDLE_KEY_IS_FREE, isFree)
                    putBoolean(BUNDLE_KEY_IS_FROM_CP_GAME, isFromCpGame)
                    // A null gameId is stored as 0, so onCreate cannot tell an absent id from
                    // zero.
                    putInt(BUNDLE_KEY_GAME_ID,gameId?:0)
                    putString(BUNDLE_KEY_SCENE_TYPE,sceneType)
                }
                mCallback = callback
            }

        const val BUNDLE_KEY_TARGET_MEMBER = "target_member"
        const val BUNDLE_KEY_GIFT_INFO = "gift_info"
        const val BUNDLE_KEY_IS_FREE = "is_free"
        const val BUNDLE_KEY_IS_FROM_CP_GAME = "is_from_cp_game"
        const val BUNDLE_KEY_GAME_ID = "game_id"
        const val BUNDLE_KEY_SCENE_TYPE = "scene_type"
    }

    /**
     * Null until onCreateView runs; initView and addCP reach it only through safe calls.
     */
    private var binding: DialogLayoutAddCpBinding? = null
    private var mCallback: ((success: Boolean) -> Unit)? = null
    private var mSelf: Member? = null
    private var mTargetMember: Member? = null
    private var mGift: Gift? = null
    private var mIsFree = false
    private var mIsFromFindCpGame = false
    private var mGameId:Int = 0
    private var mSceneType:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The signed-in member is read once here and used only for the self avatar.
        mSelf = AuthSession.getInstance().currentMember
        mTargetMember = arguments?.getSerializable(BUNDLE_KEY_TARGET_MEMBER) as? Member
        mGift = arguments?.getSerializable(BUNDLE_KEY_GIFT_INFO) as? Gift
        mIsFree = arguments?.getBoolean(BUNDLE_KEY_IS_FREE, false) ?: false
        mIsFromFindCpGame = arguments?.getBoolean(BUNDLE_KEY_IS_FROM_CP_GAME, false) ?: false
        mGameId = arguments?.getInt(BUNDLE_KEY_GAME_ID, 0) ?: 0
        // Falls back to the same scene default as newInstance when the key is missing.
        mSceneType = arguments?.getString(BUNDLE_KEY_SCENE_TYPE, "AudioTrystTriadic") ?: "AudioTrystTriadic"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates and wires listeners only when no binding exists, so a repeated onCreateView
        // reuses the existing view tree.
        binding ?: run {
            binding = DialogLayoutAddCpBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        binding?.imageSecond.loadImage(mSelf?.avatar, circle = true)
        // Shows avatar_url when avatar is nullish, otherwise avatar.
        binding?.imageFirst.loadImage(if (mTargetMember?.avatar.isNullish()) mTargetMember?.avatar_url else mTargetMember?.avatar, circle = true)
        binding?.imageSixth.loadImage(mGift?.icon_url)
        binding?.imageThird?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })

        // A free send shows 0; otherwise the gift's price, or 0 without a gift. For example, a
        // non-free gift priced 520 shows 520.
        binding?.bindRelationView?.setButtonContent(
            enable = true,
            content = "组CP",
            count = if (mIsFree) 0 else mGift?.price ?: 0,
            clickListener = {
                addCP()
            }
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart so the dialog window exists; the width fills the parent and the
        // height is 250 dp converted to pixels.
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = 250.dpToPx()
    }

    private fun addCP() {
        // Without a gift there is nothing to send, so the button does nothing and the dialog stays
        // open.
        mGift ?: return
        // If the built route is not a LiveResult, the cast gives null, nothing is enqueued and the
        // dialog stays open.
        val call = Router.buildRoute("/send/zalvonor/gift")
            .addParameter("target_id", mTargetMember?.id)
            .addParameter("zalvonor_gift", mGift)
            .addParameter("type", 1)
            .addParameter("scene_type", mSceneType)
            .addParameter("room_id", DranoLorState.currentRoom?.id)
            .addParameter("game_id", mGameId)
            .build() as? LiveResult<Boolean?>
        call?.enqueue { result ->
            val b = result == true
            // The room id is turned into an Int, which becomes null when the id is missing or not
            // numeric.
            LiveTrackReporter.trackMutualClick("AudioTrystTriadic","add_cp_popup",mTargetMember?.id ?: "", DranoLorState.currentRoom?.id?.let {
                it.toIntOrNull()
            },b)
            // The dialog dismisses before the callback runs, so the callback sees a closing
            // dialog.
            dismissAllowingStateLoss()
            mCallback?.invoke(b)
            eventClick(b)

        }
    }

    /**
     * Sends the click event through the tracker service; if that service is not available, nothing
     * is sent.
     */
    private fun eventClick(success: Boolean){
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.trackEvent(
            AnalyticsEvent("mutual_click_template").apply {
                put("\$title","ActivityTryst2CP")
                put("\$element_content","add_cp_final")
                put("mutual_object_id",mTargetMember?.id ?: "")
                put("attachment_id",DranoLorState.currentRoom?.id)
                put("mutual_click_is_success",success)
            }
        )
    }

    /**
     * onCreate overwrites mSceneType from the arguments, so a call here lasts only if made after
     * onCreate and before addCP.
     */
    fun setSceneType(sceneType: String) {
        mSceneType = sceneType
    }
}
