package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.Pet
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatReleaseSkillBinding
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import app.span3.BitmapSpan
import app.span.ClickableColorSpanNoBg
import app.spine.ScreenUtils2

class ChatListAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    lateinit var context: Context
    var autoScroll2 = false

    /**
     * avatar is nullable so that a layout without iv_follow_avatar still builds the holder; the
     * two text views are non-null and fail at construction if they are missing.
     */
    class FollowHolder constructor(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        val messageText: TextView = itemView.findViewById(R.id.tv_follow_message)
        val followButton: TextView = itemView.findViewById(R.id.tv_follow)
        val avatar: ImageView? = itemView.findViewById(R.id.iv_follow_avatar)

    }

    class AddFriendApplyHolder constructor(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        var button: TextView? = itemView.findViewById(R.id.tv_message)
        var actionView: TextView? = itemView.findViewById(R.id.tv_apply_action)

    }

    class FollowOperateHolder constructor(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        var iconView: ImageView? = itemView.findViewById(R.id.iv_operate_icon)
        var primaryText: TextView? = itemView.findViewById(R.id.tv_operate_primary)
        var secondaryText: TextView? = itemView.findViewById(R.id.tv_operate_secondary)
        var tertiaryText: TextView? = itemView.findViewById(R.id.tv_operate_tertiary)

    }

    class InviteAddPlaymateHolder constructor(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        var titleView: TextView? = itemView.findViewById(R.id.tv_title)
        var actionView: TextView? = itemView.findViewById(R.id.tv_action)
    }

    class AddPlaymateHolder constructor(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        var titleView: TextView? = itemView.findViewById(R.id.tv_title)
        var actionView: TextView? = itemView.findViewById(R.id.tv_action)
    }

    class BlindBoxSendGiftHolder constructor(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        var giftContainer: FrameLayout? = itemView.findViewById(R.id.fl_gift)
        var countView: TextView? = itemView.findViewById(R.id.tv_message)
    }

    class AttentionHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var attentionText: TextView? = itemView.findViewById(R.id.tv_attention)
        var avatar: ImageView? = itemView.findViewById(R.id.iv_avatar)
    }

    /**
     * All four views are non-null, so the dice layout must contain every one of these ids.
     */
    class DiceHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val countView: TextView = itemView.findViewById(R.id.tv_dice)
        val iconView: ImageView = itemView.findViewById(R.id.iv_avatar)
        val resultImage: ImageView = itemView.findViewById(R.id.iv_dice_result)
        val effectView: UiKitSVGAImageView = itemView.findViewById(R.id.svga_dice)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each view type number maps to one layout and holder, and any number not listed falls
        // back to a plain text row. context must be assigned before the first row is created, or
        // this throws UninitializedPropertyAccessException.
        return when (viewType) {
            0 -> TextHolder(LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_text, parent, false))
            2 -> ImageHolder(LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_image, parent, false))
            1 -> NicknameHolder(LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_nickname, parent, false))
            4 -> TipHolder(LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_tip, parent, false))
            19 -> TipHolder2(LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_tip2, parent, false))
            5 -> FollowHolder(LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_follow, parent, false))
            6 -> FollowOperateHolder(LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_follow_operate, parent, false))
            7 -> JoinRoomHolder(LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_join_room, parent, false))
            20 -> FleetInviteHolder(LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_fleet_invite, parent, false))
            8 -> SendGiftHolder(LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_send_gift, parent, false))
            // Blind box gifts reuse the send gift layout and read only the gift frame and the
            // message text from it.
            9 -> BlindBoxSendGiftHolder(LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_send_gift, parent, false))
            10 -> ZalvonorGiftHolder(LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_zalvonor_gift, parent, false))
            23 -> ImBindReqIMHolder(LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_im_bind_req, parent, false))
            11 -> AddFriendApplyHolder(LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_add_friend_apply, parent, false))
            12 -> AttentionHolder(LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_attention, parent, false))
            13 -> PeldeTiaAssistHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.public_live_item_chat_packet_rain_assist,
                    parent,
                    false
                )
            )
            14 -> DiceHolder(LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_dice, parent, false))
            15 -> GifHolder(LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_gif, parent, false))
            16 -> HintHolder(LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_hint, parent, false))
            17 -> InviteJoinHolder(LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_invite_join, parent, false))
            18 -> {
                // The release skill row binds through view binding, while the other rows look up
                // their views in the holder.
                val binding = PublicLiveItemChatReleaseSkillBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_release_skill, parent, false)
                )
                SkillReleaseHolder(binding)
            }
            21 -> InviteAddPlaymateHolder(LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_add_playmate, parent, false))
            // Types 21 and 22 inflate the same layout and differ only in holder class, so each
            // type can be bound on its own.
            22 -> AddPlaymateHolder(LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_add_playmate, parent, false))
            else -> TextHolder(LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_text, parent, false))
        }
    }

    private fun buildIconSpan(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val height = ScreenUtils2.dp2px(14f)
        val width = ScreenUtils2.dp2px(19.4f)
        // Bitmap.createBitmap throws for a zero or negative size, so the icon is skipped and an
        // empty builder is returned; only the width is checked. The icon is 19.4dp by 14dp.
        if (width > 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val iconDrawable = context.resources.getDrawable(R.drawable.ic_chat_label)
            iconDrawable?.bounds = Rect(0, 0, width, height)
            iconDrawable?.draw(canvas)
            val span = BitmapSpan(context, bitmap)
            // placeholder characters the bitmap span is drawn over
            builder.append(" \u200b")
            // The range 0..2 covers exactly the two characters just appended to the fresh builder,
            // so the icon replaces both and no placeholder text shows.
            builder.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    // the message content holds the style number; anything unparsable falls back to style 1
    private fun getBubbleResId(data: PublicLiveChatMsgBean?): Int = when (data?.meta?.content?.toIntOrNull() ?: 1) {
        // Numbers outside 1 to 6, such as 0 or negative values, also fall through to style 1.
        1 -> R.drawable.skill_label_style1
        2 -> R.drawable.skill_label_style2
        3 -> R.drawable.skill_label_style3
        4 -> R.drawable.skill_label_style4
        5 -> R.drawable.skill_label_style5
        6 -> R.drawable.skill_label_style6
        else -> R.drawable.skill_label_style1
    }

    private fun buildClickableName(name: String, member: Member?): SpannableString {
        val result = SpannableString(name)
        // A SPAN_EXCLUSIVE_EXCLUSIVE span of zero length makes setSpan throw, so an empty name
        // comes back with no bold and no click span.
        if (name.isEmpty()) {
            return result
        }
        result.setSpan(StyleSpan(Typeface.BOLD), 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val color = Color.parseColor("#FEDB7C")
        result.setSpan(
            object : ClickableColorSpanNoBg(color) {
                override fun onClick(widget: View) {
                    // With no listener set, tapping the name does nothing; the member may be null
                    // and is passed on as it is.
                    listener?.clickNickname(DranoLorMember.fromMember(member))
                }
            }, 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return result
    }

    companion object

    interface ChatClickListener {
        /**
         * pet defaults to null, so callers that only have a member can leave it out.
         */
        fun clickNickname(member: DranoLorMember, pet: Pet? = null)
        fun onTextClick(text: String)
        fun clickMessage(liveChatMsg: PublicLiveChatMsgBean)
    }
}
