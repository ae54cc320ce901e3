/*
 * Shows up to three close-relation friends, each with a circular avatar and a relation label, plus
 * an optional slot and animated avatar for the signed-in member. bindData fills the slots and
 * decides whether the self part or imageIcon6 is shown, depending on whether the viewed member is
 * the current one. Click listeners read the callbacks from setAction and setDismissAction only
 * when clicked, so those setters can be called before or after bindData. onResume restarts the
 * self-avatar animation only when the last bind made it visible.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.util.isNullish
import app.event.bus.EventBusProxy
import app.event4.DialogEvent
import app.image2.ImageLoader
import app.live.room.PlayPanelType
import app.session.AuthSession
import app.task3.Threads
import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.bean.OpenQuadeLioBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveViewCloseRelationBinding
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import android.widget.TextView

/**
 * 亲密好友列表
 */
class PublicLiveCloseRelationView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * The layout is inflated into this view when it is constructed, so every slot exists before
     * the first bindData call.
     */
    private var binding: PublicLiveViewCloseRelationBinding? = PublicLiveViewCloseRelationBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Called with the tapped friend's user id; while null, taps on a slot do nothing.
     */
    private var clickAvatarAction: ((memberId: String?) -> Unit)? = null
    private var dismissDialogAction: (() -> Unit)? = null

    /**
     * Relation types other than 2, 3 or 4 leave the label's background unchanged, so a label can
     * keep the background from an earlier bind.
     */
    private fun setRelationBg(relationType: Int, view: TextView?) {
        when (relationType) {
            2 -> view?.setBackgroundResource(ResourceIds.relationBgType2)
            3 -> view?.setBackgroundResource(ResourceIds.relationBgType3)
            4 -> view?.setBackgroundResource(ResourceIds.relationBgType4)
        }
    }

    /**
     * The running effect is stopped before the effect is shown again, so repeated calls do not
     * stack animations. A null avatar is passed as an empty string so the portrait key still gets
     * a value.
     */
    private fun showSelfAvatarSvga(member: Member) {
        binding?.svgaClose?.stopEffect()
        binding?.svgaClose?.setmLoops(-1)
        binding?.svgaClose?.showEffectTo(
            "public_live_dialog_self_avatar.svga",
            arrayOf("key_portrait"),
            arrayOf(member.avatar ?: ""),
            true,
            intArrayOf(UiKitSVGAImageView.getSetupImageType()),
            null
        )
    }

    @SuppressLint("SetTextI18n")
    fun bindData(hideIfEmpty: Boolean, list: List<RalrirelFriendBean>?, member: Member?) {
        // When hideIfEmpty is false, a null or empty list still shows the view, with all three
        // friend slots hidden.
        if (hideIfEmpty && list.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        val selfMember = AuthSession.getInstance().getCurrentMember()
        var isInList = false
        // Needed because an earlier call may have set the view to GONE.
        visibility = View.VISIBLE

        // Only indexes 0 to 2 fill a slot. Later entries are ignored, and slots for missing
        // entries are hidden.
        binding?.frameSlot1?.gone()
        binding?.frameSlot2?.gone()
        binding?.frameSlot3?.gone()
        list?.forEachIndexed { index, ralrirelFriendBean ->
            when (index) {
                0 -> {
                    binding?.frameSlot1?.makeVisible()
                    ImageLoader.loadImage(binding?.imageIcon2, ralrirelFriendBean.user?.avatar_url, isCircle = true)
                    // The label shows intimacy_score_text and falls back to relationName when that
                    // text is nullish.
                    if (isNullish(ralrirelFriendBean.intimacy_score_text)) {
                        binding?.textTitle?.text = ralrirelFriendBean.relationName
                    } else {
                        binding?.textTitle?.text = ralrirelFriendBean.intimacy_score_text
                    }
                    setRelationBg(ralrirelFriendBean.intimacy_relation, binding?.textTitle)

                    // The listener is replaced on every bind and captures this entry, so a tap
                    // reports the user shown in this slot.
                    binding?.frameSlot1?.setOnClickListener {
                        clickAvatarAction?.invoke(ralrirelFriendBean.user?.id)
                    }
                }
                1 -> {
                    binding?.frameSlot2?.makeVisible()
                    ImageLoader.loadImage(binding?.imageIcon3, ralrirelFriendBean.user?.avatar_url, isCircle = true)
                    if (isNullish(ralrirelFriendBean.intimacy_score_text)) {
                        binding?.textSubtitle?.text = ralrirelFriendBean.relationName
                    } else {
                        binding?.textSubtitle?.text = ralrirelFriendBean.intimacy_score_text
                    }
                    setRelationBg(ralrirelFriendBean.intimacy_relation, binding?.textSubtitle)

                    binding?.frameSlot2?.setOnClickListener {
                        clickAvatarAction?.invoke(ralrirelFriendBean.user?.id)
                    }
                }
                2 -> {
                    binding?.frameSlot3?.makeVisible()
                    ImageLoader.loadImage(binding?.imageIcon4, ralrirelFriendBean.user?.avatar_url, isCircle = true)
                    if (isNullish(ralrirelFriendBean.intimacy_score_text)) {
                        binding?.textAction?.text = ralrirelFriendBean.relationName
                    } else {
                        binding?.textAction?.text = ralrirelFriendBean.intimacy_score_text
                    }
                    setRelationBg(ralrirelFriendBean.intimacy_relation, binding?.textAction)

                    binding?.frameSlot3?.setOnClickListener {
                        clickAvatarAction?.invoke(ralrirelFriendBean.user?.id)
                    }
                }
            }
        }

        // 查看他人时：自己不在列表中才显示自己的位置
        if (selfMember.id != member?.id) {
            // Sets isInList when any entry's user id matches the signed-in member's id.
            list?.forEach {
                if (selfMember.id == it.user?.id) {
                    isInList = true
                }
            }
            // Example: viewing another member, list [A, B] without the signed-in member and
            // hideIfEmpty false, so frameSlot4 is shown; with hideIfEmpty true it stays hidden.
            if (isInList || hideIfEmpty) {
                binding?.frameSlot4?.gone()
            } else {
                binding?.frameSlot4?.makeVisible()
            }

            // The animation starts whether or not frameSlot4 is visible.
            showSelfAvatarSvga(selfMember)

            binding?.imageIcon7?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissDialogAction?.invoke()
                    // The gift panel event is posted only after the delay, so the dialog is
                    // dismissed before the panel opens.
                    Threads.runOnMainDelayed(200){
                        val panelBean = OpenQuadeLioBean()
                        panelBean.firstMode = PlayPanelType.ZALVONOR
                        panelBean.useNewMemberPanel = false
                        EventBusProxy.post(DialogEvent("gift_panel", panelBean))
                    }
                }
            })
            binding?.svgaClose?.makeVisible()
            binding?.imageIcon7?.makeVisible()
            binding?.imageIcon6?.gone()
        } else {
            // When the viewed member is the signed-in member, frameSlot4 is not touched here and
            // keeps whatever visibility it had before.
            binding?.svgaClose?.gone()
            binding?.imageIcon7?.gone()
            binding?.imageIcon6?.makeVisible()
        }
    }

    fun onResume() {
        // svgaClose is visible only after a bind for another member, so the animation is not
        // restarted when viewing one's own data.
        if (binding?.svgaClose?.visibility == VISIBLE) {
            showSelfAvatarSvga(AuthSession.getInstance().getCurrentMember())
        }
    }

    /**
     * Passing null clears the callback, and later taps on a slot do nothing.
     */
    fun setAction(action: ((id: String?) -> Unit)?) {
        clickAvatarAction = action
    }

    fun setDismissAction(action: () -> Unit) {
        dismissDialogAction = action
    }

}
