/*
 * Renders a two-person live chat list in a RecyclerView, one row per PublicLiveChatMsgBean in a
 * shared, caller-owned list. getItemViewType sorts each message by sender (missing, current user,
 * or someone else) and by showType into five layouts, and onCreateViewHolder and onBindViewHolder
 * map those codes to five holder classes. Gift, blind-box, bless and skill messages are built as
 * SpannableStrings whose names are clickable and report through OnMemberClickListener. Gift icons
 * load asynchronously and are applied only if the holder still shows the same bean. Attach and
 * detach callbacks reload or stop each avatar's effect, using the frame path each holder keeps in
 * the avatar's tag.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.pay.access.ChatBubbleManager
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatCenterBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatLeftBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatLightLeftBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatLightRightBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatRightBinding
import com.daltavia.core.uikit.view.stateview.StateTextView
import app.display.dpToPx as dp2px
import app.dranolor.state.DranoLorState
import app.gift.resource.GiftResUtil
import app.image2.ImageLoader
import app.span3.BitmapSpan
import app.util7.ScreenUtils
import app.session.AuthSession
import app.span.ClickableColorSpanNoBg

/**
 * chatList is nullable and is mutated in place by addMessage and clearMessages; when it is null
 * the adapter reports zero items and both mutators do nothing except notify.
 */
class TwoPersonChatListAdapter (val context: Context, val chatList: MutableList<PublicLiveChatMsgBean>?):
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read at click time inside every span and avatar click handler, so replacing or clearing it
     * affects rows that are already bound.
     */
    private var listener: OnMemberClickListener? = null
    /**
     * Cached once at construction and used only by getItemViewType; the span builders and bubble
     * logic call AuthSession.getUserId() afresh each time.
     */
    private val currentUserId = AuthSession.getUserId()

    companion object {
    }

    /**
     * Passing null stops name and avatar clicks from being reported, because every handler calls
     * the listener through a safe call.
     */
    fun setListener(listener: OnMemberClickListener?) {
        this.listener = listener
    }

    /**
     * Routes by come_from: "bless" gets the bless wording and everything else the plain send
     * wording; both receive the bean's giftSend and the loaded icon, which may be null.
     */
    private fun setGiftMessage(view: StateTextView?, bean: PublicLiveChatMsgBean?, bitmap: Bitmap?) {
        if (bean?.come_from == "bless") {
            setBlessText(view, bean.giftSend, bitmap)
        } else {
            setSendGiftText(view, bean?.giftSend, bitmap)
        }
    }

    /**
     * 添加消息内容
     *
     * @param msgBean 消息内容
     */
    fun addMessage(msgBean: PublicLiveChatMsgBean) {
        // Appends at the end of the list, so the newest message is always the last row.
        chatList?.add(msgBean)
        // The inserted position is looked up again with indexOf rather than taken as the old size;
        // with a null list it falls back to -1.
        notifyItemInserted(chatList?.indexOf(msgBean) ?: -1)
    }

    /**
     * Builds the blind-box result line: clickable sender, box name, the prize's price and name, an
     * optional icon, then the clickable recipients. For the current user it adds a wealth line,
     * and for any recipient who is the current user with a positive sharing_balance it adds an
     * earnings line.
     */
    private fun setGiftSendText(view: StateTextView?, giftSend: GiftSend?, bitmap: Bitmap?) {
        val builder = SpannableStringBuilder()

        // The sender counts as "me" when the gift's member id equals the session user id; that
        // switches the sender label and enables the wealth line below.
        val isMe = giftSend?.member?.id == AuthSession.getUserId()
        val from = if (isMe) {
            "我 "
        } else {
            "${giftSend?.member?.nickname ?: ""} "
        }
        val fromSpan = SpannableString(from)
        // Name spans only respond to taps because setText later pairs them with
        // LinkMovementMethod; the span spans the whole label, including its trailing space.
        fromSpan.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
            override fun onClick(widget: View) {
                listener?.onNameClick(DranoLorMember.convert(giftSend?.member))
            }
        }, 0, from.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(fromSpan)
        builder.append("从")
        // Falls back to a fixed box name when blind_box_name is null; a null price becomes 0 and a
        // null prize name becomes empty text.
        builder.append("【${giftSend?.blind_box_name ?: "许愿精灵"}】")
        builder.append("开出价值")
        builder.append("${giftSend?.blind_box_gift?.price ?: 0}金币的 ")
        builder.append(giftSend?.blind_box_gift?.name ?: "")
        if (bitmap != null) {
            builder.append(createGiftIcon(bitmap))
        }
        builder.append("送给了")
        // targets is preferred; if it is null or empty, the single target is used, and if that is
        // also null the list stays empty, so no names are appended and the wealth total below
        // becomes 0.
        var members: List<Member> = giftSend?.targets ?: mutableListOf()
        if (members.size <= 0) {
            val targetList = mutableListOf<Member>()
            (giftSend?.target)?.let {
                targetList.add(it)
            }
            members = targetList
        }
        // Names are joined with "、" and the last is followed by a space; two targets A and B
        // produce "A、B ".
        for ((index, member) in members.withIndex()) {
            val str = "${member.nickname ?: ""}"
            val span = SpannableString(str)
            span.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.onNameClick(DranoLorMember.convert(member))
                }
            }, 0, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(span)
            if (index == members.size - 1) {
                builder.append(" ")
            } else {
                builder.append("、")
            }
        }
        if (isMe) {
            builder.append("\n我的")
            // The total is the gift price times the recipient count, with a missing price counted
            // as 0; a price of 100 sent to 3 targets shows "+300".
            val finalText = "财富值 +${(giftSend?.gift?.price ?: 0) * members.size}"
            val finalSpan = SpannableString(finalText)
            finalSpan.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                }
            }, 0, finalText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(finalSpan)
        }
        // Only the first recipient matching the session user with a positive sharing_balance is
        // used, and the amount shown is that balance divided by 10, so 50 gives a value of 5.
        val avatarInfo = members.firstOrNull { it.id == AuthSession.getUserId() && it.sharing_balance > 0 }
        if (avatarInfo != null) {
            builder.append("\n我获得")
            val text = "${avatarInfo.sharing_balance / 10}金币"
            val span = SpannableString(text)
            span.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                }
            }, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(span)
        }
        // Without LinkMovementMethod the ClickableColorSpanNoBg spans would draw but never receive
        // clicks; SPANNABLE keeps the text mutable as a Spannable.
        view?.movementMethod = (LinkMovementMethod.getInstance())
        view?.setText(builder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Builds a bless line: "给", the clickable recipients using the same target fallback and
     * separators as the other gift builders, "送上祝福", the gift name, the optional icon and a fixed
     * "x1". The wealth line is added only for the sender.
     */
    fun setBlessText(view: StateTextView?, send: GiftSend?, bitmap: Bitmap?) {
        val isMe = send?.member?.id == AuthSession.getUserId()
        val builder = SpannableStringBuilder()

        builder.append("给 ")
        var members: List<Member> = send?.targets ?: mutableListOf()
        if (members.size <= 0) {
            val targetList = mutableListOf<Member>()
            (send?.target)?.let {
                targetList.add(it)
            }
            members = targetList
        }
        for ((index, member) in members.withIndex()) {
            val str = "${member.nickname ?: ""}"
            val span = SpannableString(str)
            span.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.onNameClick(DranoLorMember.convert(member))
                }
            }, 0, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(span)
            if (index == members.size - 1) {
                builder.append(" ")
            } else {
                builder.append("、")
            }
        }
        builder.append("送上祝福 ")
        builder.append(send?.gift?.name ?: "")
        if (bitmap != null) {
            builder.append(" ")
            builder.append(createGiftIcon(bitmap))
        }
        builder.append("x1")
        if (isMe) {
            // The wealth line is skipped when cost_type is 1; a null gift also passes this check
            // and then shows "+0" because the price falls back to 0.
            if (send?.gift?.cost_type != 1) {
                builder.append("\n")
                val text="我的 财富值 +${(send?.gift?.price?:0) * members.size}"
                val span=SpannableString(text)
                span.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                    override fun onClick(widget: View) {
                    }
                }, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(span)
            }
        }
        view?.movementMethod = (LinkMovementMethod.getInstance())
        view?.setText(builder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Same layout as setBlessText except for the leading "送给" and no blessing phrase; the wealth
     * rule is the same, price times recipient count, shown only to the sender and only when
     * cost_type is not 1.
     */
    fun setSendGiftText(view: StateTextView?, send: GiftSend?, bitmap: Bitmap?) {
        val isMe = send?.member?.id == AuthSession.getUserId()
        val builder = SpannableStringBuilder()
        builder.append("送给 ")
        var members: List<Member> = send?.targets ?: mutableListOf()
        if (members.size <= 0) {
            val targetList = mutableListOf<Member>()
            (send?.target)?.let {
                targetList.add(it)
            }
            members = targetList
        }
        for ((index, member) in members.withIndex()) {
            val str = "${member.nickname ?: ""}"
            val span = SpannableString(str)
            span.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.onNameClick(DranoLorMember.convert(member))
                }
            }, 0, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(span)
            if (index == members.size - 1) {
                builder.append(" ")
            } else {
                builder.append("、")
            }
        }
        builder.append(send?.gift?.name ?: "")

        if (bitmap != null) {
            builder.append(" ")
            builder.append(createGiftIcon(bitmap))
        }
        builder.append("x1")
        if (isMe) {
            if (send?.gift?.cost_type != 1) {
                builder.append("\n")
                val text="我的 财富值 +${(send?.gift?.price?:0) * members.size}"
                val span=SpannableString(text)
                span.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                    override fun onClick(widget: View) {
                    }
                }, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(span)
            }
        }
        view?.movementMethod = (LinkMovementMethod.getInstance())
        view?.setText(builder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Builds a skill line for RightHolder: clickable sender, "对", clickable target, then the hit
     * count and skill name. Sender identity here compares member.member_id, not member.id.
     */
    private fun setSkillText(view: StateTextView?, bean: PublicLiveChatMsgBean?) {
        val skillInfo = bean?.skillInfo
        val builder = SpannableStringBuilder()
        //技能
        val isMe = bean?.member?.member_id == AuthSession.getUserId()
        // A missing target still gets an empty clickable span, so the line reads with no name
        // between "对" and the following space.
        val fname = bean?.target?.nickname ?: ""
        val toNickname = if (isMe) {
            "我 "
        } else {
            "${bean?.member?.nickname ?: ""} "
        }
        val fromSpan = SpannableString(toNickname)
        fromSpan.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
            override fun onClick(widget: View) {
                // The sender span reports bean.member.
                listener?.onNameClick(DranoLorMember.convert(bean?.member))
            }
        }, 0, toNickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(fromSpan)
        builder.append("对 ")
        val fnameSPan = SpannableString(fname)
        fnameSPan.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
            override fun onClick(widget: View) {
                listener?.onNameClick(DranoLorMember.convert(bean?.target))
            }
        }, 0, fname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(fnameSPan)
        builder.append(" ")
                .append("释放了")
                .append("${(skillInfo?.hit_times ?: 1)}次")
                .append(skillInfo?.skill_name ?: "")
                .append(" 技能")
        view?.movementMethod = (LinkMovementMethod.getInstance())
        view?.setText(builder, TextView.BufferType.SPANNABLE)
    }

    /**
     * clear data
     */
    fun clearMessages() {
        // Empties the shared list in place and redraws everything; with a null list only the
        // redraw happens.
        chatList?.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns a SpannableStringBuilder holding "<img> " with a BitmapSpan over the "<img>"
     * placeholder, so callers can append the icon as ordinary text. The gift bitmap is scaled into
     * a fresh 10dp square ARGB_8888 bitmap; a null gift bitmap yields a transparent square of the
     * same size.
     */
    fun createGiftIcon(giftBitmap: Bitmap?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val iconSize = ScreenUtils.dpToPx(10f)
        val iconWidth = ScreenUtils.dpToPx(10f)
        // If the dp conversion gives 0 or less, no bitmap is created and an empty builder is
        // returned, so the caller appends nothing.
        if (iconWidth > 0) {
            val bitmap = Bitmap.createBitmap(
                    iconWidth,
                    iconSize,
                    Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            //绘制图片位置
            if (giftBitmap != null) {
                val drawable = BitmapDrawable(context.resources, giftBitmap)
                drawable.bounds = Rect(0, 0, iconWidth, iconSize)
                drawable.draw(canvas)
            }
            val span = BitmapSpan(context, bitmap)
            // The trailing space sits outside the span so that following text does not join the
            // image placeholder.
            builder.append("<img>")
            builder.append(" ")
            builder.setSpan(span, 0, "<img>".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    override fun getItemCount(): Int {
        // Zero when the list is null, otherwise its live size, so callers must notify after
        // changing the list directly.
        return if (chatList == null) 0 else chatList!!.size
    }

    /**
     * Codes: 1 for a missing bean or sender; 4 or 3 for showType 1 from the current user or from
     * others; 2 for the current user's other messages; 0 for everyone else's. A showType-1 message
     * from a user whose id is not currentUserId therefore gets 3.
     */
    override fun getItemViewType(position: Int): Int {
        val msgBean = chatList?.get(position)
        val member = msgBean?.member // 发送者
        if (member == null || msgBean == null) {
            return 1
        } else {
            if (msgBean.showType == 1) {
                if (member.id == currentUserId) {
                    return 4
                }
                return 3
            }
            // 自己的消息
            if (member.id == currentUserId) {
                return 2
            }
            // 从服务器接收到的消息
            return 0
        }
    }

    /**
     * Dispatches by holder class rather than view type; at most one branch matches, because each
     * holder class is created for exactly one layout in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val msgBean = chatList?.get(i)
        if (holder is LeftHolder) {
            holder.bind(msgBean, i)
        }
        if (holder is CenterHolder) {
            holder.bindContent(msgBean, i)
        }
        if (holder is RightHolder) {
            holder.bind(msgBean, i)
        }

        //亮点消息
        if (holder is LightLeftHolder) {
            holder.bind(msgBean, i)
        }

        if (holder is LightRightHolder) {
            holder.bind(msgBean, i)
        }
    }

    /**
     * Any view type other than 0 through 4 falls back to the left layout and LeftHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView: View
        if (viewType == 0) {
            rootView = LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_left, parent, false)
            return LeftHolder(rootView)
        } else if (viewType == 1) {
            rootView = LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_center, parent, false)
            return CenterHolder(rootView)
        } else if (viewType == 2) {
            rootView = LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_right, parent, false)
            return RightHolder(rootView)
        }else if(viewType==3){//亮点左
            rootView = LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_light_left, parent, false)
            return LightLeftHolder(rootView)
        }else if(viewType==4){//亮点右
            rootView = LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_light_right, parent, false)
            return LightRightHolder(rootView)
        }
        rootView = LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_left, parent, false)
        return LeftHolder(rootView)
    }


    /**
     * When a recycled row returns to the window, its avatar is reloaded using the frame path
     * stored in the tag by bind, undoing the stopAvatarEffect done on detach; CenterHolder has no
     * avatar and is ignored.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is LeftHolder) {
            holder.refreshAvatar(holder.getPosition())
        } else if (holder is RightHolder) {
            holder.refreshAvatar(holder.getPosition())
        }else if(holder is LightLeftHolder){
            holder.refreshAvatar(holder.position)
        }else if(holder is LightRightHolder){
            holder.refreshAvatar(holder.position)
        }
    }

    /**
     * Every holder with an avatar stops its avatar effect here.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is LeftHolder) {
            holder.releaseAvatar()
        } else if (holder is RightHolder) {
            holder.releaseAvatar()
        } else if (holder is LightLeftHolder) {
            holder.binding?.avatarView?.stopAvatarEffect()
        } else if (holder is LightRightHolder) {
            holder.binding?.avatarView?.stopAvatarEffect()
        }
    }

    /**
     * 消息holder
     */
    internal inner class LeftHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once in init from the inflated item view; nullable only by declaration, as init
         * always assigns it.
         */
        var binding: PublicLiveItemChatLeftBinding? = null
        fun releaseAvatar() {
            binding?.avatar?.stopAvatarEffect()
        }

        /**
         * Shows messages from other members: the avatar comes from the current room's member list,
         * and the bubble and text depend on meta_type.
         */
        fun bind(bean: PublicLiveChatMsgBean?, i: Int) {
            val currentRoomInfo = DranoLorState.getCurrentRoom()
            // The member is resolved from the room, not the message, so a sender absent from the
            // room gets a null member, a null avatar URL, a null frame path and the male bubble.
            val member = currentRoomInfo?.getMemberById(bean?.member?.id)
            val imagePathFrame = GiftResUtil.getSvgaFilePath(itemView.context, member?.brand?.svga_name)
            binding?.let {
                it.avatar.setPadding(dp2px(0), dp2px(0))
                it.avatar.setMargin(dp2px(7), dp2px(0))
                it.avatar.showStaticAvatarAsDefault(true)
                it.avatar.showAvatarWithPath(member?.avatar_url ?: member?.avatar, imagePathFrame)
                // The frame path is kept on the view so refreshAvatar can restore the same frame
                // later without recomputing it.
                it.avatar.tag = imagePathFrame
                it.avatar.setOnClickListener { v ->
                    listener?.onAvatarClick(member)
                }
                // Only text messages may use a custom bubble; mine compares member.uid, not
                // member.id, with the session user.
                if (bean?.meta_type == "text") {
                    val mine = bean.member?.uid == AuthSession.getUserId()
                    var chatFrame = bean.member?.brand?.chat_frame
                    // A missing or zero chat_frame on one's own message falls back to the frame
                    // stored in the session's own member record.
                    if ((chatFrame == null || chatFrame == 0) && mine) {
                        chatFrame = AuthSession.getStore().member.brand?.chat_frame
                    }
                    if (chatFrame != null) {
                        // The lambda passed here resets to the gendered default bubble and white
                        // text; in the else branches the same default is applied directly.
                        ChatBubbleManager.bindBubbleBackground(it.contentText, chatFrame, !mine, "#FFFFFF", 0) { _ ->
                            it.contentText.setBackgroundResource(if (member?.isFemale() == true) R.drawable.public_live_public_live_bubble_female else R.drawable.public_live_public_live_bubble_male)
                            it.contentText.setTextColor(Color.parseColor("#FFFFFF"))
                        }
                    } else {
                        it.contentText.setBackgroundResource(if (member?.isFemale() == true) R.drawable.public_live_public_live_bubble_female else R.drawable.public_live_public_live_bubble_male)
                        it.contentText.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                } else {
                    it.contentText.setBackgroundResource(if (member?.isFemale() == true) R.drawable.public_live_public_live_bubble_female else R.drawable.public_live_public_live_bubble_male)
                    it.contentText.setTextColor(Color.parseColor("#FFFFFF"))
                }
            }
            // The text is blanked before the async icon load so a recycled row does not briefly
            // show the previous message's content.
            if (bean?.meta_type == "send_gift") {
                binding?.contentText?.text = ""
                // The callback runs later; it fills the text only if the list slot at the holder's
                // current adapterPosition is still this exact bean instance, so a recycled holder
                // is not overwritten by a stale load.
                ImageLoader.loadUrlBitmap(context, bean.giftSend?.gift?.icon_url) { bitmap ->
                    if (chatList?.getOrNull(adapterPosition) === bean) {
                        setGiftMessage(binding?.contentText, bean, bitmap)
                    }
                }
            } else if (bean?.meta_type == "blind_box_send_gift") {
                binding?.contentText?.text = ""
                ImageLoader.loadUrlBitmap(context, bean.giftSend?.gift?.icon_url) { bitamp ->
                    if (chatList?.getOrNull(adapterPosition) === bean) {
                        setGiftSendText(binding?.contentText, bean.giftSend, bitamp)
                    }
                }
            } else {
                // All other meta types show the raw content string with no spans.
                binding?.contentText?.text = bean?.meta?.content
            }
        }

        /**
         * Re-resolves the member from the current room at position i; if there is no room or no
         * match, the avatar is shown with a null URL and the stored frame.
         */
        fun refreshAvatar(i: Int) {
            val currentRoomInfo = DranoLorState.getCurrentRoom()
            var member: DranoLorMember? = null
            currentRoomInfo?.let {
                val users = chatList?.getOrNull(i)
                member = it.getMemberById(users?.member?.id)
            }
            val imagePathFrame = binding?.avatar?.tag as? String
            binding?.avatar?.showStaticAvatarAsDefault(true)
            binding?.avatar?.showAvatarWithPath(member?.avatar_url ?: member?.avatar, imagePathFrame)
        }

        init {
            binding = PublicLiveItemChatLeftBinding.bind(itemView)
        }
    }

    /**
     * Shows the current user's messages; binding mirrors LeftHolder but uses avatarView and
     * stateTextView, and it also handles the skill type.
     */
    internal inner class RightHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: PublicLiveItemChatRightBinding? = null
        fun releaseAvatar() {
            binding?.avatarView?.stopAvatarEffect()
        }

        fun bind(bean: PublicLiveChatMsgBean?, i: Int) {
            val currentRoomInfo = DranoLorState.getCurrentRoom()
            val member = currentRoomInfo?.getMemberById(bean?.member?.id)
            val imagePathFrame = GiftResUtil.getSvgaFilePath(itemView.context, member?.brand?.svga_name)
            binding?.let {
                it.avatarView.setPadding(dp2px(0), dp2px(0))
                it.avatarView.setMargin(dp2px(7), dp2px(0))
                it.avatarView.showStaticAvatarAsDefault(true)
                it.avatarView.showAvatarWithPath(member?.avatar_url ?: member?.avatar, imagePathFrame)
                it.avatarView.tag = imagePathFrame
                it.avatarView.setOnClickListener { v ->
                    listener?.onAvatarClick(member)
                }

                if (bean?.meta_type == "text") {
                    val mine = bean.member?.uid == AuthSession.getUserId()
                    var chatFrame = bean.member?.brand?.chat_frame
                    if ((chatFrame == null || chatFrame == 0) && mine) {
                        chatFrame = AuthSession.getStore().member.brand?.chat_frame
                    }
                    if (chatFrame != null) {
                        ChatBubbleManager.bindBubbleBackground(it.stateTextView, chatFrame, !mine, "#FFFFFF", 0) { _ ->
                            it.stateTextView.setBackgroundResource(if (member?.isFemale() == true) R.drawable.public_live_public_live_bubble_female else R.drawable.public_live_public_live_bubble_male)
                            it.stateTextView.setTextColor(Color.parseColor("#FFFFFF"))
                        }
                    } else {
                        it.stateTextView.setBackgroundResource(if (member?.isFemale() == true) R.drawable.public_live_public_live_bubble_female else R.drawable.public_live_public_live_bubble_male)
                        it.stateTextView.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                } else {
                    it.stateTextView.setBackgroundResource(if (member?.isFemale() == true) R.drawable.public_live_public_live_bubble_female else R.drawable.public_live_public_live_bubble_male)
                    it.stateTextView.setTextColor(Color.parseColor("#FFFFFF"))
                }
            }

            if (bean?.meta_type == "send_gift") {
                binding?.stateTextView?.text = ""
                ImageLoader.loadUrlBitmap(context, bean.giftSend?.gift?.icon_url) { bitmap ->
                    if (chatList?.getOrNull(adapterPosition) === bean) {
                        setGiftMessage(binding?.stateTextView, bean, bitmap)
                    }
                }
            } else if (bean?.meta_type == "blind_box_send_gift") {
                binding?.stateTextView?.text = ""
                ImageLoader.loadUrlBitmap(context, bean.giftSend?.gift?.icon_url) { bitmap ->
                    if (chatList?.getOrNull(adapterPosition) === bean) {
                        setGiftSendText(binding?.stateTextView, bean.giftSend, bitmap)
                    }
                }
            } else if (bean?.meta_type == "skill") {
                // Skill text needs no image, so it is set synchronously, unlike the two gift
                // types.
                setSkillText(binding?.stateTextView, bean)
            } else {
                binding?.stateTextView?.text = bean?.meta?.content
            }
        }


        /**
         * Unlike LeftHolder, takes the avatar straight from the message's member rather than the
         * room; chatList.get(i) throws if i is outside the list.
         */
        fun refreshAvatar(i: Int) {
            val body = chatList?.get(i)
            val member = body?.member
            val imagePathFrame: String? = binding?.avatarView?.tag as? String
            binding?.avatarView?.showStaticAvatarAsDefault(true)
            binding?.avatarView?.showAvatarWithPath(member?.avatar_url ?: member?.avatar, imagePathFrame)
        }

        init {
            binding = PublicLiveItemChatRightBinding.bind(itemView)
        }
    }

    /**
     * Implemented by the host; onAvatarClick receives the room member resolved at bind time, and
     * onNameClick receives a DranoLorMember converted from the message's Member.
     */
    interface OnMemberClickListener {
        fun onAvatarClick(member: DranoLorMember?)
        fun onNameClick(member: DranoLorMember?)
    }

    /**
     * System-style row for messages with no sender; shows only the content text, with no avatar or
     * click handling.
     */
    internal inner class CenterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: PublicLiveItemChatCenterBinding? = null
        fun bindContent(bean: PublicLiveChatMsgBean?, i: Int) {
            binding?.contentText?.text = bean?.meta?.content
        }

        init {
            binding = PublicLiveItemChatCenterBinding.bind(itemView)
        }
    }

    /**
     * Highlighted row for showType-1 messages from others; same avatar handling as LeftHolder, but
     * the content is always plain text on a gendered highlight background.
     */
    internal inner class LightLeftHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: PublicLiveItemChatLightLeftBinding? = null

        init {
            binding = PublicLiveItemChatLightLeftBinding.bind(itemView)
        }

        fun bind(bean: PublicLiveChatMsgBean?, i: Int) {
            val currentRoomInfo = DranoLorState.getCurrentRoom()
            val member = currentRoomInfo?.getMemberById(bean?.member?.id)
            val imagePathFrame = GiftResUtil.getSvgaFilePath(itemView.context, member?.brand?.svga_name)
            binding?.let {
                it.avatarView.setPadding(dp2px(0), dp2px(0))
                it.avatarView.setMargin(dp2px(7), dp2px(0))
                it.avatarView.showStaticAvatarAsDefault(true)
                it.avatarView.showAvatarWithPath(member?.avatar_url ?: member?.avatar, imagePathFrame)
                it.avatarView.tag = imagePathFrame
                it.avatarView.setOnClickListener { v ->
                    listener?.onAvatarClick(member)
                }
                // Both the background drawable and the text color switch on isFemale; a null
                // member falls to the male variants.
                val bg=if(member?.isFemale() == true) R.drawable.public_live_public_live_light_bubble_female else R.drawable.public_live_public_live_light_bubble_male
                it.frameLayout.setBackgroundResource(bg)
                it.textView.text=bean?.meta?.content
                it.textView.setTextColor(Color.parseColor(if(member?.isFemale() == true) "#FF8CB3" else "#D1F0F9"))
            }
        }


        /**
         * Same room-based avatar reload as LeftHolder.refreshAvatar, reading the frame path from
         * the tag set in bind.
         */
        fun refreshAvatar(i: Int) {
            val currentRoomInfo = DranoLorState.getCurrentRoom()
            var member: DranoLorMember? = null
            currentRoomInfo?.let {
                val users = chatList?.getOrNull(i)
                member = it.getMemberById(users?.member?.id)
            }
            val imagePathFrame = binding?.avatarView?.tag as? String
            binding?.avatarView?.showStaticAvatarAsDefault(true)
            binding?.avatarView?.showAvatarWithPath(member?.avatar_url ?: member?.avatar, imagePathFrame)
        }
    }

    /**
     * Highlighted row for the current user's showType-1 messages; identical to LightLeftHolder
     * except for the right-side drawables.
     */
    internal inner class LightRightHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: PublicLiveItemChatLightRightBinding? = null

        init {
            binding = PublicLiveItemChatLightRightBinding.bind(itemView)
        }

        fun bind(bean: PublicLiveChatMsgBean?, i: Int) {
            val currentRoomInfo = DranoLorState.getCurrentRoom()
            val member = currentRoomInfo?.getMemberById(bean?.member?.id)
            val imagePathFrame = GiftResUtil.getSvgaFilePath(itemView.context, member?.brand?.svga_name)
            binding?.let {
                it.avatarView.setPadding(dp2px(0), dp2px(0))
                it.avatarView.setMargin(dp2px(7), dp2px(0))
                it.avatarView.showStaticAvatarAsDefault(true)
                it.avatarView.showAvatarWithPath(member?.avatar_url ?: member?.avatar, imagePathFrame)
                it.avatarView.tag = imagePathFrame
                it.avatarView.setOnClickListener { v ->
                    listener?.onAvatarClick(member)
                }
                val bg=if(member?.isFemale() == true) R.drawable.public_live_public_live_light_right_bubble_female else R.drawable.public_live_public_live_light_right_bubble_male
                it.frameLayout.setBackgroundResource(bg)
                it.textView.text=bean?.meta?.content
                it.textView.setTextColor(Color.parseColor(if(member?.isFemale() == true) "#FF8CB3" else "#D1F0F9"))
            }
        }


        /**
         * Like RightHolder, uses the message's own member for the avatar, and get(i) throws for an
         * out-of-range position.
         */
        fun refreshAvatar(i:Int) {
            val body = chatList?.get(i)
            val member=body?.member
            val imagePathFrame: String? = binding?.avatarView?.tag as? String
            binding?.avatarView?.showStaticAvatarAsDefault(true)
            binding?.avatarView?.showAvatarWithPath(member?.avatar_url ?: member?.avatar, imagePathFrame)
        }
    }

}
