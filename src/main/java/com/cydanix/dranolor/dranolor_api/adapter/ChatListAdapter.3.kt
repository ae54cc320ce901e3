package com.cydanix.dranolor.dranolor_api.adapter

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
import app.session.AuthSession
import app.span.ClickableColorSpanNoBg
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.Pet
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean

class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var currentUserId: String? = null

    /**
     * 加好友申请
     */
    class AddFriendApplyHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_content)
        val actionView: TextView = itemView.findViewById(R.id.tv_apply_action)
    }

    class BlindBoxSendGiftHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val giftContainer: FrameLayout = itemView.findViewById(R.id.fl_gift_container)
        val countView: TextView = itemView.findViewById(R.id.tv_content)
    }

    /**
     * 玩伴
     */
    class AddPlaymateHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_playmate_title)
        val actionView: TextView = itemView.findViewById(R.id.tv_add_playmate)
    }

    /**
     * 发起玩伴申请
     */
    fun bindFriendApplyAccepted(message: PublicLiveChatMsgBean?, holder: AddFriendApplyHolder) {
        val spannableStringBuilder = SpannableStringBuilder()

        // Kotlin == treats null as equal to null. If currentUserId is unset and the sender has no
        // id, the sender is still rendered as "我".
        val senderSpannable: SpannableString = if (message?.sender?.id == currentUserId) {
            val nickname = "我" + " "
            var spannable = SpannableString(nickname)
            spannable.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.clickNickname(DranoLorMember.convert(message?.sender))
                }
            }, 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable
        } else {
            val nickname = (message?.sender?.nickname ?: "") + " "
            var spannable = SpannableString(nickname)
            spannable.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.clickNickname(DranoLorMember.convert(message?.sender))
                }
            }, 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            spannable
        }
        spannableStringBuilder.append(senderSpannable)
        spannableStringBuilder.append("向 ")

        val receiverSpannable: SpannableString = if (message?.receiver?.id != currentUserId) {
            val nickname = (message?.receiver?.nickname ?: "") + " "
            var spannable = SpannableString(nickname)
            spannable.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.clickNickname(DranoLorMember.convert(message?.receiver))
                }
            }, 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable
        } else {
            val nickname = "我 "
            var spannable = SpannableString(nickname)
            spannable.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.clickNickname(DranoLorMember.convert(message?.receiver))
                }
            }, 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable
        }
        spannableStringBuilder.append(receiverSpannable)
        spannableStringBuilder.append("发起玩伴申请")

        // Clickable spans only receive onClick when the TextView has LinkMovementMethod. It is set
        // before setText in each binding.
        holder.titleView.movementMethod = LinkMovementMethod.getInstance()
        holder.titleView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * 添加好友申请同意
     */
    fun bindAddFriendApply(message: PublicLiveChatMsgBean?, holder: AddFriendApplyHolder) {
        // Builds "<sender> 同意 <receiver> 的申请 恭喜…成为玩伴", using the same "我" substitution as
        // bindFriendApplyAccepted.
        val spannableStringBuilder = SpannableStringBuilder()

        val senderSpannable: SpannableString = if (message?.sender?.id == currentUserId) {
            val nickname = "我" + " "
            val spannable = SpannableString(nickname)
            spannable.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.clickNickname(DranoLorMember.convert(message?.sender))
                }
            }, 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable
        } else {
            val nickname = (message?.sender?.nickname ?: "") + " "
            var spannable = SpannableString(nickname)
            spannable.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.clickNickname(DranoLorMember.convert(message?.sender))
                }
            }, 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable
        }
        spannableStringBuilder.append(senderSpannable)
        spannableStringBuilder.append("同意 ")

        val spannable = if (message?.receiver?.id != currentUserId) {
            val nickname = (message?.receiver?.nickname ?: "") + " "
            var spannable = SpannableString(nickname)
            spannable.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.clickNickname(DranoLorMember.convert(message?.receiver))
                }
            }, 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable
        } else {
            val nickname = "我 "
            val spannable = SpannableString(nickname)
            spannable.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.clickNickname(DranoLorMember.convert(message?.receiver))
                }
            }, 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable
        }
        spannableStringBuilder.append(spannable)

        // "他们" is inserted only when neither party is the current user. Otherwise the text reads
        // "恭喜成为玩伴", because "我" already appears in a name slot.
        val receiver = if (
            message?.sender?.id != currentUserId && message?.receiver?.id != currentUserId
        ) {
            "他们"
        } else {
            ""
        }

        spannableStringBuilder.append("的申请 恭喜${receiver}成为玩伴")

        holder.titleView.movementMethod = LinkMovementMethod.getInstance()
        holder.titleView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    fun bindBlindBoxSendGift(bean: PublicLiveChatMsgBean, holder: BlindBoxSendGiftHolder) {
        // The text is bound first with no bitmaps, so this call adds no avatar or gift image span.
        bindBlindBoxGift(bean, holder)
        loadBlindBoxGiftIcons(bean, holder)
    }

    fun bindAddPlaymate(bean: PublicLiveChatMsgBean?, holder: AddPlaymateHolder?) {
        holder?.also { h ->
            h.titleView.text = "一起上麦这么久，可以加对方玩伴方便沟通"
            h.actionView.text = "加玩伴"
            h.actionView.setOnClickListener(
                BindAddPlaymateClickListener(bean)
            )
        }
    }

    /**
     * 盲盒播报
     */
    fun bindBlindBoxGift(
        message: PublicLiveChatMsgBean?,
        holder: BlindBoxSendGiftHolder,
        avatarBitmap: Bitmap? = null,
        giftBitmap: Bitmap? = null
    ) {

        val spannableStringBuilder = SpannableStringBuilder()

        if (avatarBitmap != null) {
            spannableStringBuilder.append(createAvatarSpan(avatarBitmap))
        }

        // The sender check here uses AuthSession.getUserId(), not currentUserId as the
        // friend-apply bindings do.
        val senderSpannable: SpannableString = if (
            message?.giftSend?.member?.id == AuthSession.getUserId()
        ) {
            val nickname = "我" + " "
            val spannable = SpannableString(nickname)
            spannable.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.clickNickname(DranoLorMember.convert(message?.giftSend?.member))
                }
            }, 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable
        } else {
            val nickname = (message?.giftSend?.member?.nickname ?: "") + " "
            val spannable = SpannableString(nickname)
            spannable.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.clickNickname(DranoLorMember.convert(message?.giftSend?.member))
                }
            }, 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable
        }
        spannableStringBuilder.append(senderSpannable)

        spannableStringBuilder.append("从")
        // If the blind box name is missing, "许愿精灵" is used. A missing price renders as "0金币的 ".
        val blindBoxName = message?.giftSend?.blind_box_name ?: "许愿精灵"
        val blindBoxSubject = "【$blindBoxName】"
        spannableStringBuilder.append(blindBoxSubject)
        spannableStringBuilder.append("开出价值")
        val price = message?.giftSend?.blind_box_gift?.price ?: 0
        "${price}金币的 ".also {
            spannableStringBuilder.append(it)
        }
        "${message?.giftSend?.blind_box_gift?.name ?: ""}".also {
            spannableStringBuilder.append(it)
        }

        if (giftBitmap != null) {
            spannableStringBuilder.append(createGiftSpan(giftBitmap))
        }

        spannableStringBuilder.append("送给了")

        // Fall back to the single target when the target list is empty
        var targets = message?.giftSend?.targets
        if ((targets?.size ?: 0) <= 0) {
            targets = mutableListOf()
            message?.giftSend?.target?.also { targets?.add(it) }
        }
        // Each target renders as "name xN". A null gift_num is shown as x1, the same default the
        // wealth sum uses.
        targets?.forEachIndexed { i, t ->
            val spannable = SpannableString(t.nickname ?: "")
            spannable.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.clickNickname(DranoLorMember.convert(t))
                }
            }, 0, (t.nickname ?: "").length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(
                spannable
            )
            spannableStringBuilder.append(" x${t.gift_num ?: 1}")

            // Targets are joined with "、", and only the last one is followed by a space. A
            // one-element list gets just the space.
            if (i == targets.size - 1) {
                spannableStringBuilder.append(" ")
            } else {
                spannableStringBuilder.append("、")
            }
        }

        val productPrice = message?.giftSend?.gift?.price ?: 0
        // The wealth line appears only when the current user is the sender and the gift price is
        // above 0. A null no_show_wealth flag counts as "show".
        if (message?.giftSend?.member?.id == AuthSession.getUserId()
            && productPrice > 0 && message?.giftSend?.gift?.extendParsed?.no_show_wealth != true
        ) {
            spannableStringBuilder.append("\n我的")
            // Gift price times the total count across targets, with null counts as 1. Example:
            // price 10, targets with gift_num 2 and null gives 10 × (2 + 1) = 30. When the
            // single-target fallback found no target, the list is empty and the value is 0.
            val wealthPrice = (message?.giftSend?.gift?.price ?: 0) * (targets?.sumOf { it.gift_num ?: 1 } ?: 0)

            val cnt = "财富值 +$wealthPrice"
            spannableStringBuilder.append(
                SpannableString(cnt).apply {
                    setSpan(
                        TrackedClickSpan(Color.parseColor("#FEDB7C")),
                        0,
                        cnt.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            )
        }

        // Only the first target matching the current user with a positive balance gets the "我获得"
        // line.
        targets?.firstOrNull { t ->
            t.id == AuthSession.getUserId() && t.sharing_balance > 0L
        }?.also { member ->
            spannableStringBuilder.append("\n我获得")
            // Long division truncates. Example: a sharing_balance of 25 shows "2金币", and a balance
            // from 1 to 9 shows "0金币".
            val sharingMoney = "${member.sharing_balance / 10}金币"
            val spannable = SpannableString(sharingMoney)

            spannable.setSpan(
                ColorLinkSpan(Color.parseColor("#FEDB7C")),
                0,
                sharingMoney.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableStringBuilder.append(spannable)
        }
        holder.countView.movementMethod = LinkMovementMethod.getInstance()
        holder.countView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    private class BindAddPlaymateClickListener(
        private val bean: PublicLiveChatMsgBean?
    ) : View.OnClickListener {
        override fun onClick(v: View?) {

        }
    }

    interface ChatClickListener {
        fun clickMessage(message: PublicLiveChatMsgBean)

        /**
         * pet defaults to null, so every nickname tap in this adapter passes only the converted
         * member.
         */
        fun clickNickname(member: DranoLorMember?, pet: Pet? = null)

        fun onTextClick(text: String)
    }
}
