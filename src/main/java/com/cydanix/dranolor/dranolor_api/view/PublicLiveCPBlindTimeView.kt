/*
 * Renders a couple card inside a live-room dialog from a PublicLiveCPBlindTimeViewData, with two
 * layouts: a paired layout when a relation exists and a single-member layout when it does not.
 * bindData is the entry point. It sets avatars, frames, rank title, intimacy icon and the
 * hand-hold row synchronously, then asks for the target's pet to fill the spine view and for
 * crystal eligibility to fill the progress area. Click behaviour is supplied from outside through
 * setAction, setDismissAction and onHandHoldClick, and is read only when a tap happens, so those
 * setters can be called before or after bindData. The host should call onResume to restart the
 * self-avatar animation and releaseSpineView on teardown.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.core.common.data.gift.CpCanGetCrystalBean
import com.cydanix.core.common.data.live.SpinePetInfo
import com.cydanix.dpToPxInt
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.bean.OpenQuadeLioBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveViewCpBlindTimeBinding
import com.cydanix.gone
import com.cydanix.makeInvisible
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import app.api4.RetrofitProvider
import app.common.request.request
import app.common.util.isNullish
import app.common3.AppGlobals
import app.event.bus.EventBusProxy
import app.event4.DialogEvent
import app.image2.ImageLoader
import app.live.room.PlayPanelType
import app.pet.PetApi
import app.router.config.Router
import app.session.AuthSession
import app.task3.Threads

class PublicLiveCPBlindTimeView : ConstraintLayout {
    /**
     * Property initializers run before a secondary constructor's body, so binding is already
     * inflated here and setSize reaches a real spine view.
     */
    constructor(context: Context) : super(context) {
        binding?.spineView?.setSize(
            dpToPxInt(100),
            dpToPxInt(50), dpToPxInt(100), dpToPxInt(100)
        )
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        binding?.spineView?.setSize(
            dpToPxInt(100),
            dpToPxInt(50), dpToPxInt(100), dpToPxInt(100)
        )
    }

    private val TAG = PublicLiveCPBlindTimeView::class.java.simpleName
    /**
     * Receives the member id of a tapped avatar; it stays null until setAction is called, and
     * while null, avatar taps do nothing.
     */
    private var clickAvatarAction: ((memberId: String?) -> Unit)? = null
    /**
     * Invoked before the gift panel is opened from the shadow tap; until setDismissAction is
     * called, that tap only schedules the panel.
     */
    private var dismissDialogAction: (() -> Unit)? = null
    /**
     * Inflated with this view as the attached parent, so the layout becomes this
     * ConstraintLayout's children when the object is created.
     */
    private var binding: PublicLiveViewCpBlindTimeBinding? =
        PublicLiveViewCpBlindTimeBinding.inflate(LayoutInflater.from(context), this, true)
    var onHandHoldClick: (() -> Unit)? = null

    /**
     * Turns the three request outcomes into one callback: (true, info) on success and (false,
     * null) on failure or error, so a failed request still reaches the caller with a null info.
     */
    private fun getPetInfo(
        memberId: String? = null,
        callback: (success: Boolean, info: SpinePetInfo?) -> Unit
    ) {

        val call = RetrofitProvider.getInstanceForClass(PetApi::class.java)
            .getPetInfo(memberId = memberId)

        call.request {
            onSuccess = { _, info ->
                callback.invoke(true, info)
            }
            onFailure = { _, _ ->
                callback.invoke(false, null)
            }
            onError = { _, _ ->
                callback.invoke(false, null)
            }
        }
    }

    /**
     * Calls back at once on the calling thread with a bean whose can_get is true and whose other
     * fields keep their defaults; no request is made.
     */
    private fun requestCpCanGetCrystal(userId: String, callback: (CpCanGetCrystalBean) -> Unit) {
        // 直接回调可领取的结果
        val fakeData = CpCanGetCrystalBean().apply {
            can_get = true // 可以领取
            // 其他字段保持默认值
        }
        callback.invoke(fakeData)
    }

    private fun setupHandHoldButton(data: PublicLiveCPBlindTimeViewData) {
        // A null relation or a null status becomes 0, which lands in the else branch and offers
        // the hand-hold action.
        val handHoldStatus = data.relation?.hand_hold_status ?: 0

        binding?.layoutRow?.makeVisible()

        // Status 1 and status 3 each show a fixed label and hide the heart; every other value,
        // including 0, shows the heart and forwards taps to onHandHoldClick, with repeated taps
        // filtered by NoDoubleClickListener.
        when (handHoldStatus) {
            1 -> {
                // 牵手申请中
                binding?.textSubtitle?.setText("牵手申请中")
                binding?.imageHeart?.gone()
                binding?.layoutRow?.isClickable = false
            }
            3 -> {
                // 已经牵手
                binding?.textSubtitle?.setText("已牵手")
                binding?.imageHeart?.gone()
                binding?.layoutRow?.isClickable = false
            }
            else -> {
                // 可以去牵手
                binding?.textSubtitle?.setText("去牵手")
                binding?.imageHeart?.makeVisible()
                binding?.layoutRow?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        onHandHoldClick?.invoke()
                    }
                })
            }
        }
    }

    /**
     * Restarts the self-avatar SVGA from the beginning, putting the current member's avatar into
     * the key_portrait slot, or an empty string if there is no avatar.
     */
    private fun showSelfAvatar() {
        binding?.svgaView?.stopEffect()
        binding?.svgaView?.setmLoops(-1)
        binding?.svgaView?.showEffectTo(
            "public_live_dialog_self_avatar.svga",
            arrayOf("key_portrait"), arrayOf(AuthSession.store.getCurrentMember().avatar ?: ""),
            true,
            intArrayOf(UiKitSVGAImageView.getSetupImageType()),
            null
        )
    }

    private fun showSpineView(data: PublicLiveCPBlindTimeViewData, info: SpinePetInfo?) {
        binding?.spineView?.bindData(info?.pet)
        // A tap on the pet opens the couple-space route with target_id taken from relation.user
        // and member_id from relation.self_user; both are null when there is no relation.
        binding?.spineView?.setOnClickAction {
            Router.buildRoute("/open/dialog/cp/space")
                .addParameter("target_id", data.relation?.user?.id)
                .addParameter("member_id", data.relation?.self_user?.id)
                .build()
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindData(isBlindTime: Boolean, data: PublicLiveCPBlindTimeViewData) {
        // Shows the view itself first, so a card hidden earlier becomes visible again whichever
        // branch runs below.
        makeVisible()
        val relation = data.relation
        // With a relation, self_user fills the left badge and user fills the right crown; without
        // one, only the target member is shown and the crown becomes a placeholder or the
        // self-avatar animation.
        if (relation != null) {
            val memberLeft = relation.self_user
            val memberRight = relation.user

            if (memberLeft != null) {
                ImageLoader.loadImage(binding?.imageBadge, memberLeft.avatar_url, isCircle = true)
            }
            if (memberRight != null) {
                ImageLoader.loadImage(binding?.imageCrown, memberRight?.avatar_url, isCircle = true)
            }

            // Elvis binds tighter than ">", so this reads (length ?: 0) > 0, and a missing
            // zalvonor counts as empty.
            if (relation.zalvonor?.zalvonor_connect_img?.length ?: 0 > 0) {
                binding?.imageFrame?.makeVisible()
                ImageLoader.loadImage(
                    binding?.imageFrame,
                    relation.zalvonor?.zalvonor_connect_img
                )
            } else {
                binding?.imageFrame?.gone()
            }

            // When there is no background image, imageCorner is not cleared, so it keeps whatever
            // image an earlier bind loaded.
            if (relation.zalvonor?.zalvonor_bg_img?.length ?: 0 > 0) {
                ImageLoader.loadImage(
                    binding?.imageCorner,
                    relation.zalvonor?.zalvonor_bg_img
                )
            }

            binding?.imageBadge?.setOnClickListener {
                clickAvatarAction?.invoke(memberLeft?.id)
            }
            binding?.imageCrown?.setOnClickListener {
                clickAvatarAction?.invoke(memberRight?.id)
            }
            // The card and the border open the same couple-space route; member_id is the left
            // member's id and target_id is the right member's id.
            binding?.cardContainer?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.buildRoute("/open/dialog/cp/space")
                        .addParameter("member_id", memberLeft?.id)
                        .addParameter("target_id", memberRight?.id)
                        .build()
                }

            })
            binding?.imageBorder?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.buildRoute("/open/dialog/cp/space")
                        .addParameter("member_id", memberLeft?.id)
                        .addParameter("target_id", memberRight?.id)
                        .build()
                }
            })
            // Resets the pieces the single-member branch may have changed on an earlier bind: the
            // border and right image are shown again, and the shadow and SVGA are hidden.
            binding?.imageBorder?.makeVisible()
            binding?.imageRight?.makeVisible()
            binding?.imageShadow?.gone()
            binding?.svgaView?.gone()

            // Ranks 1 to 3 get a title made from the app name, a rank label and a matching
            // background. Any other rank, or a null rank, makes the title invisible while it still
            // keeps its layout space.
            when (relation?.cp_week_rank) {
                1 -> {
                    binding?.textTitle?.setText(AppGlobals.getAppName() + "第一CP")
                    binding?.textTitle?.setBackgroundResource(ResourceIds.cpRankFirstBackground)
                    binding?.textTitle?.makeVisible()
                }

                2 -> {
                    binding?.textTitle?.setText(AppGlobals.getAppName() + "第二CP")
                    binding?.textTitle?.setBackgroundResource(ResourceIds.cpRankSecondBackground)
                    binding?.textTitle?.makeVisible()
                }

                3 -> {
                    binding?.textTitle?.setText(AppGlobals.getAppName() + "第三CP")
                    binding?.textTitle?.setBackgroundResource(ResourceIds.cpRankThirdBackground)
                    binding?.textTitle?.makeVisible()
                }

                else -> {
                    binding?.textTitle?.makeInvisible()
                }
            }

            // When the intimacy icon is nullish, the star is shown instead of the glow, so at most
            // one of them is visible.
            if (relation.intimacy_score_icon.isNullish) {
                binding?.imageGlow?.gone()
                binding?.imageStar?.makeVisible()
            } else {
                ImageLoader.loadImage(
                    binding?.imageGlow,
                    relation.intimacy_score_icon
                )
                binding?.imageGlow?.makeVisible()
                binding?.imageStar?.gone()
            }

            val selfId = AuthSession.getUserId()
            val isTargetSelf = data.targetMember?.id == selfId
            // isCp is true when the current user is on either side of the relation. For example,
            // if the target is the partner and the current user is self_user, the hand-hold row is
            // shown.
            val isCp = relation.user?.id == selfId || relation.self_user?.id == selfId
            
            // 仅当目标不是自己且是CP关系时显示牵手按钮
            if (!isTargetSelf && isCp) {
                setupHandHoldButton(data)
            } else {
                binding?.layoutRow?.gone()
            }
        } else {
            // Uses avatar_url and falls back to avatar when avatar_url is null.
            ImageLoader.loadImage(
                binding?.imageBadge,
                data.targetMember?.avatar_url ?: data.targetMember?.avatar,
                isCircle = true
            )
            binding?.imageRight?.gone()
            binding?.imageBorder?.gone()
            binding?.textTitle?.makeInvisible()
            binding?.imageBadge?.setOnClickListener {
                clickAvatarAction?.invoke(data.targetMember?.id)
            }
            // Clears the card listener that a paired bind may have set, so the single-member card
            // opens nothing.
            binding?.cardContainer?.setOnClickListener(null)
            binding?.imageShadow?.gone()
            binding?.imageGlow?.gone()
            binding?.imageStar?.makeVisible()
            binding?.imageFrame?.makeVisible()

            // For another member outside blind time, the current user's animated avatar is shown
            // with a tappable shadow. During blind time, or when the target is the current user,
            // the partner placeholder is shown instead.
            if (data.targetMember?.id != AuthSession.getUserId()) {
                if (isBlindTime) {
                    binding?.imageShadow?.gone()
                    binding?.svgaView?.gone()
                    binding?.imageCrown?.makeVisible()
                    binding?.imageCrown?.setImageResource(ResourceIds.partnerPlaceholder)
                } else {
                    binding?.imageShadow?.makeVisible()
                    binding?.svgaView?.makeVisible()
                    showSelfAvatar()
                    binding?.imageShadow?.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            dismissDialogAction?.invoke()
                            // Dismisses first and then opens the gift panel 200 ms later on the
                            // main thread, so the panel opens after the dialog has been dismissed.
                            Threads.runOnMainDelayed(200, OpenQuadeLioAction)
                        }
                    })
                }
            } else {
                binding?.imageShadow?.gone()
                binding?.svgaView?.gone()
                binding?.imageCrown?.makeVisible()
                binding?.imageCrown?.setImageResource(ResourceIds.partnerPlaceholder)
            }
        }
        // Runs for both branches. The success flag is ignored, so on failure showSpineView gets a
        // null info and binds a null pet.
        getPetInfo(data.targetMember?.id) { _, info ->
            showSpineView(data, info)
        }
        // 根据参数决定是否显示进度条
        if (data.showProgress && data.relation != null) {
            // 显示进度条
            binding?.cardContainer?.layoutParams?.height = dpToPxInt(119)
            
            // 请求CP可以领取水晶的数据
            val selfUserId = data.relation?.self_user?.id
            // The progress area depends on the left member's id; if it is null, no callback runs
            // and layoutContent keeps its state from the previous bind.
            selfUserId?.let { userId ->
                requestCpCanGetCrystal(userId) { cpData ->
                    cpData ?: return@requestCpCanGetCrystal
                    
                    // 默认显示进度条
                    binding?.layoutContent?.makeVisible()
                    
                    if (cpData.can_get) {
                        // 计算进度百分比
                        val totalMins = data.relation?.on_live_one_round_mins ?: 30
                        // Both a missing round length and a zero round length become 30, which
                        // also keeps the division below from dividing by zero.
                        val realTotalMins = if (totalMins == 0) 30 else totalMins
                        val currentMins = data.relation?.on_live_mins ?: 0
                        // For example, 12 of 30 minutes gives 12 / 30 * 100 = 40. The value is
                        // truncated toward zero, and it is not capped, so more minutes than one
                        // round give more than 100.
                        val progress = (currentMins.toFloat() / realTotalMins.toFloat() * 100).toInt()
                        
                        // 更新进度条
                        binding?.progressBar?.setProgress(progress)
                        
                        // 显示时间
                        val timeText = "${data.relation?.on_live_mins}/${realTotalMins}分钟"
                        val timeTextNum = "${data.relation?.on_live_mins}"
                        // The current-minutes text starts the string, so indexOf finds it at 0 and
                        // only the leading number is coloured. For example, in "12/30分钟" only "12"
                        // is coloured.
                        val timeRichText = SpannableStringBuilder().apply {
                            append(timeText)
                            setSpan(
                                ForegroundColorSpan(Color.parseColor("#FF1E62")),
                                timeText.indexOf(timeTextNum),
                                timeText.indexOf(timeTextNum) + timeTextNum.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        binding?.textTime?.setText(timeRichText)
                    } else {
                        // 次数已满 (can_get = false)
                        binding?.progressBar?.setProgress(100)
                        // Fills the bar to 100 and shows a fixed text instead of the minutes.
                        binding?.textTime?.setText("次数已满")
                    }
                }
            }
        } else if ((data.relation?.rings?.size ?: 0) > 0) {
            // 有戒指时隐藏内容区域但保留占位
            binding?.layoutContent?.makeInvisible()
            // The ring case makes the content invisible so it keeps its space, while the fallback
            // below removes it from layout; all three cases set the card to the same 119 dp
            // height.
            binding?.cardContainer?.layoutParams?.height = dpToPxInt(119)
        } else {
            // 什么都不显示，隐藏整个contentLayout
            binding?.layoutContent?.gone()
            binding?.cardContainer?.layoutParams?.height = dpToPxInt(119)
        }
    }

    /**
     * Restarts the self-avatar animation only when the SVGA view is currently visible, which
     * happens only in the single-member branch outside blind time.
     */
    fun onResume() {
        if (binding?.svgaView?.visibility == View.VISIBLE) {
            showSelfAvatar()
        }
    }

    /**
     * Only releases the spine view; the binding and the listeners are left in place.
     */
    fun releaseSpineView() {
        binding?.spineView?.release()
    }

    /**
     * A stateless object, so the delayed post holds no reference to this view. It posts a
     * gift_panel dialog event that opens first in ZALVONOR mode with the new member panel turned
     * off.
     */
    object OpenQuadeLioAction : () -> Unit {
        override fun invoke() {
            EventBusProxy.post(DialogEvent("gift_panel", OpenQuadeLioBean().apply {
                this.firstMode = PlayPanelType.ZALVONOR
                this.useNewMemberPanel = false
            }))
        }
    }

    /**
     * Replaces the current avatar callback; passing null turns avatar taps into no-ops.
     */
    fun setAction(clickAvatarAction: ((memberId: String?) -> Unit)?) {
        this.clickAvatarAction = clickAvatarAction
    }

    fun setDismissAction(action: () -> Unit) {
        this.dismissDialogAction = action
    }
}
