package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.Pet
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.DranoLorRIds
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import dimens.dp2px
import app.image2.ImageLoader
import app.span.ClickableColorSpanNoBg
import app.common.util.isNullish
import app.dranolor.mic.LiveTrackReporter

class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var context: Context
    val maxCount: Int = 0

    var joinTime: Long = 0L

    var intimacyValue: Long = 0L

    var autoScroll2: Boolean = false

    interface ChatClickListener {
        fun clickNickname(member: DranoLorMember?, pet: Pet? = null)
        fun clickMessage(bean: PublicLiveChatMsgBean)
        fun onTextClick(text: String)
    }

    class ZalvonorGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        var text = view.findViewById<TextView>(DranoLorRIds.zalvonorGiftText)
    }

    fun bindImBindReq(
        bean: PublicLiveChatMsgBean?,
        holder: ImBindReqIMHolder,
        bitmap: Bitmap?
    ) {
        val sb = SpannableStringBuilder()
        sb.append(createColoredText("赠送了"))
        if (bitmap != null) {
            sb.append(createGiftSpan(bitmap))
        }
        sb.append(createColoredText(bean?.giftSend?.gift?.name ?: ""))
        val relation = bean?.giftSend?.gift?.extra?.intimacy_relation ?: 0
        val relTxt = getRelationLabel(relation)
        // If getRelationLabel returns an empty label, the text falls back to "CP", giving
        // "，发送CP申请".
        sb.append(createColoredText("，发送${relTxt.ifEmpty { "CP" }}申请"))
        holder.contentView.setText(sb, TextView.BufferType.SPANNABLE)
    }

    fun bindImBindReqWithGift(
        bean: PublicLiveChatMsgBean?,
        holder: ImBindReqIMHolder
    ) {
        // Both rows are bound right away without the icon. The 20dp gift bitmap arrives later
        // through the load callback, which rebinds the content.
        bindImBindReqUsers(bean, holder)
        bindImBindReq(bean, holder, null)
        val url = bean?.giftSend?.gift?.icon_url
        // The gift id is stored as the tag before the async load starts, so it always reflects
        // this bind when the callback runs.
        holder.contentView.tag = bean?.giftSend?.gift?.id
        ImageLoader.loadUrlBitmap(
            context,
            url,
            dp2px(20),
            dp2px(20),
            false
        ) { bmp ->
            this.onImBindReqBitmapReady(holder, bean, this, bmp)
        }
    }


    fun bindImBindReqUsers(bean: PublicLiveChatMsgBean?, holder: ImBindReqIMHolder) {
        val sb = SpannableStringBuilder()

        val level = bean?.member?.wealth_info?.wealth_lv ?: 0
        val levelClass = bean?.member?.wealth_info?.wealth_class ?: 0
        // The wealth badge needs autoScroll2 plus both level and class above zero. A missing
        // wealth_info defaults to 0 and shows no badge.
        if (autoScroll2 && level > 0 && levelClass > 0) {
            sb.append(createLevelSpan(level, levelClass))
        }

        val from = shortenName(bean?.giftSend?.member?.nickname)
        sb.append(buildClickableName(from, bean?.giftSend?.member))
        sb.append(createSpacer(6))
        sb.append(createColoredText("给"))
        sb.append(createSpacer(6))

        val to = shortenName(bean?.giftSend?.target?.nickname)
        sb.append(buildClickableName(to, bean?.giftSend?.target))

        // LinkMovementMethod is required for the clickable name spans to receive taps. Without it
        // the names render but do nothing.
        holder.nameView.movementMethod  = LinkMovementMethod.getInstance()
        holder.nameView.setText(sb, TextView.BufferType.SPANNABLE)

    }

    class ImBindReqIMHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(DranoLorRIds.imBindReqName)
        val contentView: TextView = view.findViewById(DranoLorRIds.imBindReqContent)
    }

    class InviteAddPlaymateHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleView = view.findViewById<TextView>(DranoLorRIds.inviteAddPlaymateTitle)
        var actionView = view.findViewById<TextView>(DranoLorRIds.inviteAddPlaymateAction)
    }

    fun bindInviteAddPlaymate(msg: PublicLiveChatMsgBean?, holder: InviteAddPlaymateHolder?) {
        holder?.run {
            titleView.text = "一起上麦这么久，邀请对方加你玩伴"
            actionView.text = "邀他试试"
            actionView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    handleFriendMemberDetail(this@ChatListAdapter, msg?.target)
                    LiveTrackReporter.trackPopupClick("invite_wanban_nv", "invite_wanban_nv", "invite_wanban_nv")
                }
            })

        }
    }

    fun bindZalvonorGiftEntry(bean: PublicLiveChatMsgBean?, holder: ZalvonorGiftHolder) {
        holder.text?.setTextColor(Color.parseColor("#FEDB7C"))
        bindZalvonorGiftText(bean, holder, null, null)
        bindZalvonorGift(bean, holder)
    }

    fun bindZalvonorGiftText(
        bean: PublicLiveChatMsgBean?,
        holder: ZalvonorGiftHolder,
        giftIconBitmap: Bitmap? = null,
        emoteBitmap: Bitmap? = null
    ) {
        // 构建消息内容
        val spannable = SpannableStringBuilder()

        // 发送者：用户名 + 空格
        val senderName = bean?.giftSend?.member?.nickname ?: ""
        val senderWithSpace = "$senderName "
        val senderSpan = SpannableString(senderWithSpace)
        // Bold and click spans cover the trailing space too, so the space is part of the tappable
        // name.
        senderSpan.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, senderWithSpace.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val senderClickSpan = object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
            override fun onClick(widget: View) {
                listenerOf(this@ChatListAdapter)?.clickNickname(DranoLorMember.convert(bean?.giftSend?.member))
            }

            override fun updateDrawState(ds: android.text.TextPaint) {
                super.updateDrawState(ds)
            }
        }
        senderSpan.setSpan(senderClickSpan, 0, senderWithSpace.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannable.append(senderSpan)

        // 文本：向
        spannable.append("向")

        // 接收者列表
        var targets = bean?.giftSend?.targets
        // When targets is null or empty, the single target is used instead. If that is also null,
        // the list stays empty and "向" is followed directly by "赠送了".
        if ((targets?.size ?: 0) <= 0) {
            val newList = ArrayList<Member>()
            bean?.giftSend?.target?.let { newList.add(it) }
            targets = newList
        }
        val list = targets
        list?.forEachIndexed { index, targetMember ->
            // 接收者：用户名 + 、
            val targetName = targetMember.nickname ?: ""
            // No separator is added here. The "、" or space is appended after the span, so it is
            // neither bold nor clickable.
            val targetWithSeparator = targetName
            val targetSpan = SpannableString(targetWithSeparator)
            targetSpan.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, targetWithSeparator.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val targetClickSpan = object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listenerOf(this@ChatListAdapter)?.clickNickname(DranoLorMember.convert(targetMember))
                }
            }
            targetSpan.setSpan(targetClickSpan, 0, targetWithSeparator.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            spannable.append(targetSpan)

            // 最后一个接收者后跟空格，否则跟顿号
            if (index == list.size - 1) {
                spannable.append(" ")
            } else {
                spannable.append("、")
            }
        }

        // 文本：赠送了
        spannable.append("赠送了")

        // 礼物图标
        if (emoteBitmap != null) {
            spannable.append(" ")
            spannable.append(createGiftSpan(emoteBitmap))
        }

        // 礼物名称（加入礼物名称）
        val giftName = bean?.giftSend?.gift?.name ?: ""
        val giftNameSpan = SpannableString(giftName)
        giftNameSpan.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, giftNameSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 礼物名自身不是可点击的
        spannable.append(giftNameSpan)

        // 文本：逗号
        spannable.append("，")

        // 换行
        spannable.append("\n")

        // 申请文本
        val relation = bean?.giftSend?.gift?.extra?.intimacy_relation ?: 0
        val relTxt = getRelationLabel(relation)
        // Unlike bindImBindReq, there is no "CP" fallback here, so an empty label gives "发送申请".
        val applyText = "发送${relTxt}申请"
        val applySpan = SpannableString(applyText)
        val appColor = Color.parseColor("#FEDB7C")
        applySpan.setSpan(object : ClickableColorSpanNoBg(appColor) {
            override fun onClick(widget: View) {
            }
        }, 0, applyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannable.append(applySpan)

        // LinkMovementMethod is needed for the sender and target ClickableColorSpanNoBg spans to
        // dispatch onClick.
        holder.text.movementMethod = LinkMovementMethod.getInstance()
        holder.text.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    fun bindJoinRoom(bean: PublicLiveChatMsgBean?, holder: JoinRoomHolder) {
        val nickname = bean?.member?.nickname
        val relation = getIntimacyRelation(bean?.member)
        val spannableStringBuilder = SpannableStringBuilder().apply {
            // A relation of -1 means no intimacy relation, and the "你的 … " prefix is skipped.
            if (relation != -1) {
                append("你的 ")
                append(createRelationSpan(relation))
                append(" ")
            }
            // The default of -1 hides the badge when wealth_info is missing. Unlike
            // bindImBindReqUsers, level 0 is still shown here.
            val wealthLv = bean?.member?.wealth_info?.wealth_lv ?: -1
            val wealthClass = bean?.member?.wealth_info?.wealth_class ?: -1
            if (wealthLv >= 0 && autoScroll2) {
                append(createLevelSpan(wealthLv, wealthClass))
            }
            if (bean?.member?.is_meng_new_b() == true) {
                append(buildIconSpan())
            }
            if (!bean?.member?.medal?.medal_img.isNullish()) {
                append(createMedalSpan(bean?.member?.medal?.medal_img, holder.textView))
            }
            bean?.member?.brand?.title?.let {
                if (it.isEmpty().not()) {
                    append(createPlateSpan(it, holder.textView))
                }
            }
            val color = bean?.member?.brand?.color_nick
            // A non-empty color_nick selects the gradient name. If nickColors is null, the
            // gradient falls back to a single white color.
            if (color.isNullOrEmpty().not()) {
                //多色渐变名称
                append(" ")
                append(
                    createClickableNameSpan(nickname, bean?.member?.brand?.nickColors?.toIntArray() ?: intArrayOf(Color.WHITE)) {
                        listenerOf(this@ChatListAdapter)?.clickNickname(bean?.member, bean?.pet)
                    }
                )
                append(" ")
            } else {
                //单色可点击的名称
                val senderWithSpace = " $nickname "
                val length = senderWithSpace.length
                val senderSpan = SpannableString(senderWithSpace)
                val senderClickSpan = object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                    override fun onClick(widget: View) {
                        listenerOf(this@ChatListAdapter)?.clickNickname(bean?.member, bean?.pet)
                    }
                }
                senderSpan.setSpan(senderClickSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(senderSpan)
            }
        }.append("加入房间")
        holder.textView.movementMethod = LinkMovementMethod.getInstance()
        holder.textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
        // The background is chosen from the relation even when it is -1, so getRelationIconRes2
        // must accept -1.
        holder.backgroundView.setBackgroundResource(getRelationIconRes2(relation))
    }

}
