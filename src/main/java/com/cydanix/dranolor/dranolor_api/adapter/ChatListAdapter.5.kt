package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.Pet
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatReleaseSkillBinding
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.session.AuthSession
import app.span.ClickableColorSpanNoBg
import app.dranolor.state.DranoLorState
import util.isNullish

/**
 * Adapter for the live-room chat list. Its holders render each message as one spannable text with
 * clickable nicknames.
 */
class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var intimacyValue: Long = 0
    var joinTime: Long = 0
    private var context: Context? = null



    interface ChatClickListener {
        fun clickMessage(bean: PublicLiveChatMsgBean?)

        fun clickContent(content: String?)

        /**
         * Only the join-room message passes a pet; the other callers use the null default.
         */
        fun clickNickname(member: DranoLorMember?, pet: Pet? = null)
    }

    class SendGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        var frame = view.findViewById<FrameLayout>(DranoLorApiConstants.fl_send_gift)
        var messageView = view.findViewById<TextView>(DranoLorApiConstants.tv_send_gift)
    }

    class SkillReleaseHolder(var binding: PublicLiveItemChatReleaseSkillBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    class PeldeTiaAssistHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(DranoLorApiConstants.iv_packet_rain_assist)
        val text: TextView = view.findViewById(DranoLorApiConstants.tv_packet_rain_assist)
    }

    private fun bindPeldeTiaAssist(bean: PublicLiveChatMsgBean?, holder: PeldeTiaAssistHolder) {
        val sp = SpannableStringBuilder()
        val nickname = bean?.member?.nickname ?: ""
        val nick = SpannableString(nickname)
        // EXCLUSIVE_EXCLUSIVE keeps text appended after the nickname from inheriting its color and
        // click handling.
        nick.setSpan(object : ClickableColorSpanNoBg("#FEDB7C".toColorInt()) {

            override fun onClick(widget: View) {
                clickListener?.clickNickname(DranoLorMember.convert(bean?.member))
            }
        }, 0, nickname.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.append(nick)

        // Only "accelerate" messages show the assist icon. Its image and clickability depend on
        // whether the current packet-rain member has already assisted.
        if (bean?.come_from == "accelerate") {
            holder.icon.makeVisible()
            if (DranoLorState.peldeTiaMember?.assisted == true) {
                holder.icon.setImageResource(ResourceIds.icon_packet_rain_assisted)
                // Holders are recycled, so the click listener is cleared explicitly; otherwise a
                // listener from an earlier binding would stay on the icon.
                holder.icon.setOnClickListener(null)
            } else {
                holder.icon.setImageResource(ResourceIds.icon_packet_rain_assist)
                holder.icon.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        refreshItems()
                    }
                })
            }
            val text = "拍了一金砖，"
            sp.append(text)

            val assist = "红包雨助力值+1"
            val nick2 = SpannableString(assist)
            // The click handler is empty; the span only colors the text.
            nick2.setSpan(object : ClickableColorSpanNoBg("#FF4267".toColorInt()) {
                override fun onClick(widget: View) {
                }
            }, 0, assist.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sp.append(nick2)
        } else {
            // Hidden explicitly because a recycled holder may still show the icon from an
            // "accelerate" message.
            holder.icon.gone()
            val text = "为红包雨助力啦，"
            sp.append(text)

            val assist = "房间助力值+1"
            val nick2 = SpannableString(assist)
            nick2.setSpan(object : ClickableColorSpanNoBg("#FF4267".toColorInt()) {
                override fun onClick(widget: View) {
                }
            }, 0, assist.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sp.append(nick2)
        }


        // Without LinkMovementMethod the ClickableSpan handlers never receive taps.
        holder.text.movementMethod = LinkMovementMethod.getInstance()
        holder.text.setText(sp, TextView.BufferType.SPANNABLE)
    }

    private fun bindBlessGift(bean: PublicLiveChatMsgBean?, holder: SendGiftHolder, avatarBitmap: Bitmap?, giftBitmap: Bitmap?) {
        val sp = SpannableStringBuilder()
        if (avatarBitmap != null) {
            sp.append(createAvatarSpan(avatarBitmap))
        }

        // When the sender is the current user, "我" replaces the nickname, and the wealth line
        // below may be added.
        val isSelimg = bean?.giftSend?.member?.id == AuthSession.getUserId()
        val nickname = if (isSelimg) {
            "我 "
        } else {
            "${bean?.giftSend?.member?.nickname ?: ""} "
        }
        val nick = SpannableString(nickname)
        nick.setSpan(object : ClickableColorSpanNoBg("#FEDB7C".toColorInt()) {
            override fun onClick(widget: View) {
                clickListener?.clickNickname(DranoLorMember.convert(bean?.giftSend?.member))
            }
        }, 0, nickname.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        sp.append(nick)
        sp.append("给 ")
        var targetMembers: List<Member>? = bean?.giftSend?.targets
        // When `targets` is null or empty, fall back to the single `target`. If that is null too,
        // the list stays empty and no recipient names are added.
        if ((targetMembers?.size ?: 0) <= 0) {
            targetMembers = mutableListOf<Member>().apply {
                bean?.giftSend?.target?.let {
                    this.add(it)
                }
            }
        }

        val count = targetMembers?.size ?: 0
        targetMembers?.forEachIndexed { index, member ->
            val name = member.nickname ?: ""

            val nick = SpannableString(name)
            nick.setSpan(object : ClickableColorSpanNoBg("#FEDB7C".toColorInt()) {
                override fun onClick(widget: View) {
                    clickListener?.clickNickname(DranoLorMember.convert(member))
                }
            }, 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            sp.append(nick)

            // Names are joined with "、" and the last one is followed by a space, e.g. "A、B、C ".
            if (index == count - 1) {
                sp.append(" ")
            } else {
                sp.append("、")
            }
        }

        sp.append("送上祝福 ")

        val giftName = bean?.giftSend?.gift?.name ?: ""
        sp.append(giftName)
        if (giftBitmap != null) {
            sp.append(" ")
            sp.append(createGiftSpan(giftBitmap))
        }
        sp.append("x1")

        //我的送礼才显示财富值
        val price = bean?.giftSend?.gift?.price ?: 0
        // The wealth line shows only for the current user's own gift, with a positive price,
        // `cost_type` other than 1, and `no_show_wealth` not set.
        if (isSelimg && price > 0 && bean?.giftSend?.gift?.cost_type != 1 && bean?.giftSend?.gift?.extendParsed?.no_show_wealth != true) {
            sp.append("\n")

            // Wealth gained is the unit price times the number of recipients, e.g. price 10 sent
            // to 3 targets shows "+30". The count comes from the fallback list when `targets` is
            // empty.
            val wealth = "我的 财富值 +${(bean?.giftSend?.gift?.price ?: 0) * (targetMembers?.size ?: 0)}"
            val nick2 = SpannableString(wealth)
            nick2.setSpan(object : ClickableColorSpanNoBg("#FEDB7C".toColorInt()) {
                override fun onClick(widget: View) {
                }
            }, 0, wealth.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            sp.append(nick2)
        }



        holder.messageView.movementMethod = LinkMovementMethod.getInstance()
        holder.messageView.setText(sp, TextView.BufferType.SPANNABLE)
    }

    private fun bindJoinRoom(bean: PublicLiveChatMsgBean?, holder: JoinRoomHolder) {
        val relationType = getIntimacyRelation(bean?.member)
        val sp = SpannableStringBuilder()
        // A relation type of -1 means there is no relation, so the "你的" prefix and relation badge
        // are skipped.
        if (relationType != -1) {
            sp.append("你的 ")
            val relationSpan = createRelationSpan(relationType)
            sp.append(relationSpan)
            sp.append(" ")
        }

        // A missing wealth level defaults to -1 and hides the level badge; level 0 is still shown.
        val level = bean?.member?.wealth_info?.wealth_lv ?: -1
        val levelClass = bean?.member?.wealth_info?.wealth_class ?: -1
        if (level >= 0) {
            val levelSpan = createLevelSpan(level, levelClass)
            sp.append(levelSpan)
        }

        val medalUrl = bean?.member?.medal?.medal_img
        if (!medalUrl.isNullish()) {
            sp.append(createMedalSpan(medalUrl, holder.messageView))
        }

        val plateUrl = bean?.member?.brand?.title
        if (!plateUrl.isNullOrEmpty()) {
            sp.append(createPlateSpan(plateUrl, holder.messageView))
        }

        //添加用户昵称
        val nickname = bean?.member?.nickname
        val nick = SpannableString(" $nickname ")
        // The span covers the whole padded string, including the surrounding spaces.
        val start = nick.length
        nick.setSpan(object : ClickableColorSpanNoBg("#FEDB7C".toColorInt()) {
            override fun onClick(widget: View) {
                clickListener?.clickNickname(bean?.member, bean?.pet)
            }
        }, 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.append(nick)

        //添加进入直播间
        sp.append("进入直播间送祝福")
        holder.messageView.movementMethod = LinkMovementMethod.getInstance()
        holder.messageView.setText(sp, TextView.BufferType.SPANNABLE)
        // The background is set on every bind, including relation type -1, so recycled frames
        // never keep an earlier background.
        holder.frame.setBackgroundResource(getRelationIconRes2(relationType))
    }

    private fun bindSendGift(bean: PublicLiveChatMsgBean?, holder: SendGiftHolder) {
        bindGiftMessage(bean, holder)
        bindGiftAvatarAndIcon(bean, holder)
    }

    /**
     * Bitmaps default to null, which omits the avatar and gift images. "bless" messages use the
     * blessing layout and all others use the regular gift layout.
     */
    private fun bindGiftMessage(bean: PublicLiveChatMsgBean?, holder: SendGiftHolder, bitmap: Bitmap? = null, bitmap1: Bitmap? = null) {
        if (bean?.come_from == "bless") {
            bindBlessGift(bean, holder, bitmap, bitmap1)
        } else {
            bindGiftMessage2(bean, holder, bitmap, bitmap1)
        }
    }

    private fun bindSkillRelease(bean: PublicLiveChatMsgBean?, holder: SkillReleaseHolder) {
        bindSkillReleaseIcon(bean, holder)
        bindSkillRelease2(bean, holder)
    }


}
