package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.Pet
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatReleaseSkillBinding
import app.span.ClickableColorSpanNoBg
import app.session.AuthSession as AppSession
import app.image2.ImageLoader
import util.dp2px

class ChatListAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var chatList: List<PublicLiveChatMsgBean>? = null

    class SkillReleaseHolder(val binding: PublicLiveItemChatReleaseSkillBinding) : RecyclerView.ViewHolder(binding.root)

    fun bindSkillMessage(bean: PublicLiveChatMsgBean?, holder: SkillReleaseHolder, avatarBmp: Bitmap?) {
        val skillMsg = bean?.skillInfo
        val ssb = SpannableStringBuilder()

        /**
         * The avatar is prepended only once its bitmap is available; otherwise the text starts at
         * the name.
         */
        avatarBmp?.let { ssb.append(createAvatarSpan(it)) }

        val userId = skillMsg?.member?.id
        /**
         * The current user is shown as "我" instead of their nickname.
         */
        val displayName = if (userId == AppSession.userId) "我 " else ((skillMsg?.member?.nickname ?: "") + " ")
        val spNickname = SpannableString(displayName)
        spNickname.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
            override fun onClick(widget: View) {
                listener?.clickNickname(DranoLorMember.fromMember(skillMsg?.member))
            }
        }, 0, displayName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append(spNickname)
        ssb.append("对 ")

        val targetDisplayName = skillMsg?.target?.nickname ?: ""
        val spTargetName = SpannableString(targetDisplayName)
        spTargetName.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
            override fun onClick(widget: View) {
                listener?.clickNickname(DranoLorMember.fromMember(skillMsg?.target))
            }
        }, 0, targetDisplayName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append(spTargetName)
        ssb.append(" 释放了 ")
        /**
         * A missing hit_times is shown as 1.
         */
        ssb.append("${skillMsg?.hit_times ?: 1}次")
        val skillName = " ${skillMsg?.skill_name ?: " "} "
        ssb.append(skillName)
        ssb.append("技能")

        /**
         * Without LinkMovementMethod the clickable name spans would not receive taps.
         */
        holder.binding.textView.movementMethod = LinkMovementMethod.getInstance()
        holder.binding.textView.setText(ssb, TextView.BufferType.SPANNABLE)
    }

    class SendGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        val messageView = view.findViewById<TextView>(R.id.messageView)
        val frame: FrameLayout = view.findViewById(R.id.g_frame)
    }

    fun bindGiftMessage2(bean: PublicLiveChatMsgBean?, holder: SendGiftHolder, avatarBmp: Bitmap?, giftIconBitmap: Bitmap?) {
        val ssb = SpannableStringBuilder()
        avatarBmp?.let { ssb.append(createAvatarSpan(it)) }

        val fromName = if (bean?.giftSend?.member?.id == AppSession.userId) "我 " else (bean?.giftSend?.member?.nickname?: "")+" "
        val fromSpan = SpannableString(fromName)
        fromSpan.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
            override fun onClick(widget: View) {
                listener?.clickNickname(DranoLorMember.fromMember(bean?.giftSend?.member))
            }
        }, 0, fromName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append(fromSpan)

        ssb.append("送给 ")

        var toList: List<Member>? = bean?.giftSend?.targets
        // An empty or null targets list falls back to the single target. If that is also null, the
        // list is empty and no names are appended.
        if ((toList?.size ?: 0) <= 0) {
            val toOne = mutableListOf<Member>()
            bean?.giftSend?.target?.let { toOne.add(it) }
            toList = toOne
        }

        toList?.forEachIndexed { index, it ->
            val targetName = it.nickname ?: ""
            val targetSpan = SpannableString(targetName)
            targetSpan.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.clickNickname(DranoLorMember.fromMember(it))
                }
            }, 0, targetName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.append(targetSpan)

            ssb.append(" x${it.gift_num ?: 1}")
            // The last target is followed by a space before the gift name, and every other target
            // by "、".
            if (index == toList.size - 1) {
                ssb.append(" ")
            } else {
                ssb.append("、")
            }
        }

        val giftName = bean?.giftSend?.gift?.name ?: ""
        ssb.append(giftName)
        if (giftIconBitmap != null) {
            ssb.append(" ")
            ssb.append(createGiftSpan(giftIconBitmap))
        }
        val giftPrice = bean?.giftSend?.gift?.price ?: 0
        // The wealth line is shown only to the sender when the price is positive.
        if (bean?.giftSend?.member?.id == AppSession.userId && giftPrice > 0) {
            // cost_type 为 1 或标记 no_show_wealth 的礼物不显示财富值
            val isCoinCost = bean?.giftSend?.gift?.cost_type == 1
            if (!isCoinCost && (bean?.giftSend?.gift?.extendParsed?.no_show_wealth != true)) {
                ssb.append("\n")
                // Wealth is the price times the total count across targets, where a missing
                // gift_num counts as 1. For example, price 10 with gift_num 2 and null gives 10 *
                // (2 + 1) = 30.
                val totalWealthVal = (bean?.giftSend?.gift?.price ?: 0) * ((toList?.sumOf { it.gift_num ?: 1 }) ?: 0)
                val text = "我的 财富值 +${totalWealthVal}"
                val content = SpannableString(text)
                // The span only applies the highlight color; tapping it does nothing.
                content.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                    override fun onClick(widget: View) {
                    }
                }, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.append(content)
            }
        }

        holder.messageView.movementMethod = LinkMovementMethod.getInstance()
        holder.messageView.setText(ssb, TextView.BufferType.SPANNABLE)
    }

    var autoScroll = true
    override fun getItemViewType(position: Int): Int {
        val bean = chatList?.get(position)
        // An unknown or null meta_type, including a null chatList entry, falls back to view type
        // 0, the same as "text".
        return when (bean?.meta_type) {
            "text" -> 0
            "image" -> 2
            "nickname" -> 1
            "tips" -> 4
            "tips2" -> 19
            "follow" -> 5
            "follow_operate" -> 6
            "join_room" -> 7
            "send_gift" -> 8
            "zalvonor_gift" -> 10
            "im_bind_req_im" -> 23
            "blind_box_send_gift" -> 9
            "add_friend_apply" -> 11
            "attention" -> 12
            "dice" -> 14
            "gif" -> 15
            "hint_text" -> 16
            "INVITE_LEAGUE_TO_ROOM" -> 17
            "skill" -> 18
            "fleet_invite" -> 20
            "invite_add_playmate_tip" -> 21
            "add_playmate_tip" -> 22
            else -> 0
        }
    }

    override fun getItemCount(): Int {
        return chatList?.size ?: 0
    }

    /**
     * Keeps at most the first 3 UTF-16 chars. For example, "abcdef" becomes "abc", and null
     * becomes "".
     */
    fun toNickName(name: String?): String {
        val s = name ?: ""
        return if (s.length > 3) s.substring(0, 3) else s
    }

    fun bindGiftAvatarAndIcon(bean: PublicLiveChatMsgBean?, holder: SendGiftHolder) {
        val avatarUrl = bean?.giftSend?.member?.avatar
        val giftIcon = bean?.giftSend?.gift?.icon_url
        holder.messageView.tag = bean?.giftSend?.member?.id
        var avatarBmp: Bitmap? = null
        var giftBmp: Bitmap? = null
        // The tag records the sender id, so a callback binds only if the holder still shows a
        // message from that sender. Each callback renders with whatever bitmaps have arrived so
        // far, so the text may be built twice, first without one image.
        ImageLoader.loadBitmap(context, avatarUrl, dp2px(19), dp2px(19), true) { bitmap ->
            avatarBmp = bitmap
            if (holder.messageView.tag == bean?.giftSend?.member?.id) {
                bindGiftMessage2(bean, holder, avatarBmp, giftBmp)
            }
        }

        ImageLoader.loadBitmap(context, giftIcon, dp2px(20), dp2px(20), false) { bitmap ->
            giftBmp = bitmap
            if (holder.messageView.tag == bean?.giftSend?.member?.id) {
                bindGiftMessage2(bean, holder, avatarBmp, giftBmp)
            }
        }
    }

    interface ChatClickListener {
        fun clickNickname(member: DranoLorMember?, pet: Pet? = null)
        fun onTextClick(text: String)
        fun clickMessage(message: PublicLiveChatMsgBean)
    }
}
