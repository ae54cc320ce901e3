package com.cydanix.dranolor.dranolor_api.adapter

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.pay.access.ChatBubbleManager
import com.google.android.material.imageview.ShapeableImageView
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.Pet
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.Meta
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import app.config6.ConfigManager
import de.hdodenhof.circleimageview.CircleImageView
import display.dp2px
import image.loadImage
import app.session.AuthSession
import util.isNullish

/**
 * Binds live chat messages into one holder type per message kind. Each branch in onBindViewHolder
 * tests a distinct holder class, and none of the shown holders extends another, so exactly one
 * branch applies per bind.
 */
class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var chatList: MutableList<PublicLiveChatMsgBean>? = null
    private var enabled = false
    /**
     * Compared with a dice message's addTimeStamp to decide whether its roll animates. It is set
     * to -1 once that animation has started.
     */
    private var intimacyValue = 0L
    /**
     * Compared with the receiver id of friend requests to decide whether the agree button is
     * offered.
     */
    private var currentUserId: String? = null

    private var clickListener: ChatClickListener? = null

    /**
     * Callbacks for rows in this list. clickMessage fires both on a message's first bind and on
     * user taps, so implementations cannot assume it was a tap.
     */
    interface ChatClickListener {
        fun clickMessage(bean: PublicLiveChatMsgBean)

        fun onTextClick(msg: String)

        /**
         * pet defaults to null, so callers that only have a member can omit it.
         */
        fun clickNickname(member: DranoLorMember?, pet: Pet? = null)

    }

    class TextHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun getAvatarView(): ImageView? {
            return avatarView
        }

        fun getChatTextView(): TextView? {
            return chatTextView
        }

        fun getBubbleTextView(): TextView {
            return bubbleTextView
        }

        private val avatarView: ImageView = itemView.findViewById<ImageView>(R.id.avatarView)
        private val chatTextView: TextView = itemView.findViewById<TextView>(R.id.chatTextView)
        private val bubbleTextView: TextView = itemView.findViewById<TextView>(R.id.bubbleTextView)
    }

    class JoinRoomHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun getNicknameView(): TextView {
            return nicknameView
        }

        fun getMessageView(): TextView {
            return messageView
        }

        fun getMessageBackground(): LinearLayout {
            return messageBackground
        }

        private val nicknameView: TextView =
            itemView.findViewById<TextView>(R.id.joinRoomNicknameView)
        private val messageView: TextView =
            itemView.findViewById<TextView>(R.id.joinRoomMessageView)
        private val messageBackground: LinearLayout =
            itemView.findViewById<LinearLayout>(R.id.layout_joinroom_backgroud)
    }

    class SendGiftHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun getNicknameView(): TextView {
            return nicknameView
        }

        fun getIconView(): ShapeableImageView {
            return iconView
        }

        fun getMessageView(): TextView {
            return messageView
        }

        fun getCountView(): ShapeableImageView {
            return countView
        }

        fun getComboItem(): ComboItem {
            return comboItem
        }

        private val nicknameView: TextView = itemView.findViewById<TextView>(R.id.nicknameView)
        private val iconView: ShapeableImageView =
            itemView.findViewById<ShapeableImageView>(R.id.iconView)
        private val messageView: TextView = itemView.findViewById<TextView>(R.id.messageView)
        private val countView: ShapeableImageView =
            itemView.findViewById<ShapeableImageView>(R.id.countView)
        private val comboItem: ComboItem = itemView.findViewById<ComboItem>(R.id.comboItem)
    }

    class ZalvonorGiftHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val senderNameView: TextView = itemView.findViewById<TextView>(R.id.senderNameView)
        val iconView: ImageView = itemView.findViewById<ImageView>(R.id.iconView)
        val giftNameView: TextView = itemView.findViewById<TextView>(R.id.giftNameView)
        val membersView: LinearLayout = itemView.findViewById<LinearLayout>(R.id.membersView)
        val backgroundView: ImageView = itemView.findViewById<ImageView>(R.id.backgroundView)
    }

    class NicknameHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun getNicknameView(): TextView {
            return nicknameView
        }

        fun getCopyView(): TextView {
            return copyView
        }

        fun getHeaderView(): LinearLayout {
            return headerView
        }

        fun getHeaderNameView(): TextView {
            return headerNameView
        }

        fun getHeaderStarView(): TextView {
            return headerStarView
        }

        fun getHeaderHeaderView(): ImageView {
            return headerHeaderView
        }

        fun getHeaderLevelView(): TextView {
            return headerLevelView
        }

        fun getHeaderDividerView(): View {
            return headerDividerView
        }

        private val nicknameView: TextView = itemView.findViewById<TextView>(R.id.nicknameView)
        private val copyView: TextView = itemView.findViewById<TextView>(R.id.copyView)
        private val headerView: LinearLayout = itemView.findViewById<LinearLayout>(R.id.headerView)
        private val headerNameView: TextView = itemView.findViewById<TextView>(R.id.headerNameView)
        private val headerStarView: TextView = itemView.findViewById<TextView>(R.id.headerStarView)
        private val headerHeaderView: ImageView =
            itemView.findViewById<ImageView>(R.id.headerHeaderView)
        private val headerLevelView: TextView =
            itemView.findViewById<TextView>(R.id.headerLevelView)
        private val headerDividerView: View = itemView.findViewById<View>(R.id.headerDividerView)
    }

    class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun getNicknameView(): TextView {
            return nicknameView
        }

        fun getHeaderView(): LinearLayout {
            return headerView
        }

        fun getHeaderNameView(): TextView {
            return headerNameView
        }

        fun getHeaderStarView(): TextView {
            return headerStarView
        }

        fun getHeaderHeaderView(): ImageView {
            return headerHeaderView
        }

        fun getHeaderLevelView(): TextView {
            return headerLevelView
        }

        fun getHeaderDividerView(): View {
            return headerDividerView
        }

        fun getImageView(): ShapeableImageView {
            return imageView
        }

        private val nicknameView: TextView = itemView.findViewById<TextView>(R.id.nicknameView)
        private val headerView: LinearLayout = itemView.findViewById<LinearLayout>(R.id.headerView)
        private val headerNameView: TextView = itemView.findViewById<TextView>(R.id.headerNameView)
        private val headerStarView: TextView = itemView.findViewById<TextView>(R.id.headerStarView)
        private val headerHeaderView: ImageView =
            itemView.findViewById<ImageView>(R.id.headerHeaderView)
        private val headerLevelView: TextView =
            itemView.findViewById<TextView>(R.id.headerLevelView)
        private val headerDividerView: View = itemView.findViewById<View>(R.id.headerDividerView)
        private val imageView: ShapeableImageView =
            itemView.findViewById<ShapeableImageView>(R.id.imageView)
    }

    class GifHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun getNicknameView(): TextView {
            return nicknameView
        }

        fun getHeaderView(): LinearLayout {
            return headerView
        }

        fun getHeaderNameView(): TextView {
            return headerNameView
        }

        fun getHeaderStarView(): TextView {
            return headerStarView
        }

        fun getHeaderHeaderView(): ImageView {
            return headerHeaderView
        }

        fun getHeaderLevelView(): TextView {
            return headerLevelView
        }

        fun getHeaderDividerView(): View {
            return headerDividerView
        }

        fun getImageView(): ImageView {
            return imageView
        }

        private val nicknameView: TextView = itemView.findViewById<TextView>(R.id.nicknameView)
        private val headerView: LinearLayout = itemView.findViewById<LinearLayout>(R.id.headerView)
        private val headerNameView: TextView = itemView.findViewById<TextView>(R.id.headerNameView)
        private val headerStarView: TextView = itemView.findViewById<TextView>(R.id.headerStarView)
        private val headerHeaderView: ImageView =
            itemView.findViewById<ImageView>(R.id.headerHeaderView)
        private val headerLevelView: TextView =
            itemView.findViewById<TextView>(R.id.headerLevelView)
        private val headerDividerView: View = itemView.findViewById<View>(R.id.headerDividerView)
        private val imageView: ImageView = itemView.findViewById<ImageView>(R.id.imageView)
    }

    class DiceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun getNicknameView(): TextView {
            return nicknameView
        }

        fun getIconView(): ShapeableImageView {
            return iconView
        }

        fun getCountView(): ImageView {
            return countView
        }

        fun getResultImage(): ImageView {
            return resultImage
        }

        fun getEffectView(): UiKitSVGAImageView {
            return effectView
        }

        private val nicknameView: TextView = itemView.findViewById<TextView>(R.id.nicknameView)
        private val iconView: ShapeableImageView =
            itemView.findViewById<ShapeableImageView>(R.id.iconView)
        private val countView: ImageView = itemView.findViewById<ImageView>(R.id.imageView)
        private val resultImage: ImageView = itemView.findViewById<ImageView>(R.id.resultImageView)
        private val effectView: UiKitSVGAImageView =
            itemView.findViewById<UiKitSVGAImageView>(R.id.effectView)
    }

    class ImBindReqIMHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun getLayoutBg(): ConstraintLayout {
            return layout_bg
        }

        fun getTvTitleContent(): TextView {
            return tv_title_content
        }

        fun getTvContentTwo(): TextView {
            return tv_content_two
        }

        fun getCvTitle(): CircleImageView {
            return cv_title
        }

        fun getIvAvatarBg(): ImageView {
            return iv_avatar_bg
        }

        fun getTvName(): TextView {
            return tv_name
        }

        fun getBtnRightView(): TextView {
            return btn_right_view
        }

        var layout_bg: ConstraintLayout =
            itemView.findViewById<ConstraintLayout>(R.id.layout_bg)

        var tv_title_content: TextView =
            itemView.findViewById<TextView>(R.id.tv_title_content)

        var tv_content_two: TextView =
            itemView.findViewById<TextView>(R.id.tv_content_two)

        var cv_title: CircleImageView =
            itemView.findViewById<CircleImageView>(R.id.cv_title)

        var iv_avatar_bg: ImageView =
            itemView.findViewById<ImageView>(R.id.iv_avatar_bg)

        var tv_name: TextView =
            itemView.findViewById<TextView>(R.id.tv_name)

        var btn_right_view: TextView =
            itemView.findViewById<TextView>(R.id.btn_right_view)
    }

    class SkillReleaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val nicknameView: TextView = itemView.findViewById<TextView>(R.id.nicknameView)

        val skillChatTextView: TextView =
            itemView.findViewById<TextView>(R.id.skillChatTextView)

        val resultImage: ImageView = itemView.findViewById<ImageView>(R.id.resultImage)

        val effectView: SVGAImageView = itemView.findViewById<SVGAImageView>(R.id.effectView)

        val skillImage: ImageView = itemView.findViewById<ImageView>(R.id.skillImage)

        val tvNickName: TextView = itemView.findViewById<TextView>(R.id.tvNickName)
        val tvWords: TextView = itemView.findViewById<TextView>(R.id.tvWords)
    }

    class InviteJoinHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun getHeaderView(): LinearLayout {
            return headerView
        }

        fun getHeaderNameView(): TextView {
            return headerNameView
        }

        fun getHeaderStarView(): TextView {
            return headerStarView
        }

        fun getHeaderHeaderView(): ImageView {
            return headerHeaderView
        }

        fun getHeaderLevelView(): TextView {
            return headerLevelView
        }

        fun getHeaderDividerView(): View {
            return headerDividerView
        }

        fun getBannerView(): ShapeableImageView {
            return bannerView
        }

        /**
         * These views are declared nullable so a layout without these ids leaves them null instead
         * of failing when the holder is constructed. Callers reach them with ?.
         */
        fun getTitleView(): TextView? {
            return titleView
        }

        fun getDescView(): TextView? {
            return descView
        }

        fun getActionView(): TextView? {
            return actionView
        }

        private val headerView: LinearLayout = itemView.findViewById<LinearLayout>(R.id.headerView)
        private val headerNameView: TextView = itemView.findViewById<TextView>(R.id.headerNameView)
        private val headerStarView: TextView = itemView.findViewById<TextView>(R.id.headerStarView)
        private val headerHeaderView: ImageView =
            itemView.findViewById<ImageView>(R.id.headerHeaderView)
        private val headerLevelView: TextView =
            itemView.findViewById<TextView>(R.id.headerLevelView)
        private val headerDividerView: View = itemView.findViewById<View>(R.id.headerDividerView)

        private val bannerView: ShapeableImageView =
            itemView.findViewById<ShapeableImageView>(R.id.bannerView)
        /**
         * Same nullable pattern as the getters above: missing views become null rather than
         * failing at construction.
         */
        private val titleView: TextView? = itemView.findViewById<TextView>(R.id.titleView)
        private val descView: TextView? = itemView.findViewById<TextView>(R.id.descView)
        private val actionView: TextView? = itemView.findViewById<TextView>(R.id.actionView)
    }

    class FleetInviteHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val headerView: LinearLayout = itemView.findViewById<LinearLayout>(R.id.headerView)
        private val headerNameView: TextView = itemView.findViewById<TextView>(R.id.headerNameView)
        private val headerStarView: TextView = itemView.findViewById<TextView>(R.id.headerStarView)
        private val headerHeaderView: ImageView =
            itemView.findViewById<ImageView>(R.id.headerHeaderView)
        private val headerLevelView: TextView =
            itemView.findViewById<TextView>(R.id.headerLevelView)
        private val headerDividerView: View = itemView.findViewById<View>(R.id.headerDividerView)

        private val bannerView: ShapeableImageView =
            itemView.findViewById<ShapeableImageView>(R.id.bannerView)
        /**
         * Public and nullable, matching the views that a given invite layout may leave out.
         */
        val titleView: TextView? = itemView.findViewById<TextView>(R.id.titleView)
        val descView: TextView? = itemView.findViewById<TextView>(R.id.descView)
        val actionFirst: TextView? = itemView.findViewById<TextView>(R.id.actionFirst)
        val actionSecond: TextView? = itemView.findViewById<TextView>(R.id.actionSecond)
    }

    class InviteAddPlaymateHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById<TextView>(R.id.titleView)
        private val descView: TextView = itemView.findViewById<TextView>(R.id.descView)
        private val actionView: TextView = itemView.findViewById<TextView>(R.id.actionView)
        private val bgView: ShapeableImageView =
            itemView.findViewById<ShapeableImageView>(R.id.bgView)
        private val linkView: TextView = itemView.findViewById<TextView>(R.id.linkView)

        fun getTitleView(): TextView {
            return titleView
        }

        fun getDescView(): TextView {
            return descView
        }

        fun getActionView(): TextView {
            return actionView
        }

        fun getBgView(): ShapeableImageView {
            return bgView
        }

        fun getLinkView(): TextView {
            return linkView
        }
    }

    class AddPlaymateHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleView: TextView = itemView.findViewById<TextView>(R.id.titleView)
        private val descView: TextView = itemView.findViewById(R.id.descView)

        fun getTitleView(): TextView {
            return titleView
        }

        fun getDescView(): TextView {
            return descView
        }
    }

    class TipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun getTipText(): TextView {
            return tipText
        }

        private val tipText: TextView = itemView.findViewById<TextView>(R.id.tipTextView)
    }

    class TipHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun getTipText(): TextView {
            return tipText
        }

        private val tipText: TextView = itemView.findViewById<TextView>(R.id.tipTextView)
    }

    class FollowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun getAvatar(): ImageView {
            return avatar
        }

        fun getMessageText(): TextView {
            return messageText
        }

        fun getFollowButton(): TextView {
            return followButton
        }

        private val avatar: ImageView = itemView.findViewById<ImageView>(R.id.avatarView)
        private val messageText: TextView = itemView.findViewById<TextView>(R.id.messageTextView)
        private val followButton: TextView = itemView.findViewById<TextView>(R.id.followButton)
    }

    class FollowOperateHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun getIconView(): ImageView {
            return iconView
        }

        fun getPrimaryText(): TextView {
            return primaryText
        }

        fun getSecondaryText(): TextView {
            return secondaryText
        }

        fun getTertiaryText(): TextView {
            return tertiaryText
        }

        private val iconView: ImageView = itemView.findViewById<ImageView>(R.id.avatarView)
        private val primaryText: TextView = itemView.findViewById<TextView>(R.id.primaryTextView)
        private val secondaryText: TextView = itemView.findViewById<TextView>(R.id.secondaryTextView)
        private val tertiaryText: TextView = itemView.findViewById<TextView>(R.id.tertiaryTextView)
    }

    class AttentionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: ImageView = itemView.findViewById<ImageView>(R.id.attentionAvatarView)
        val tvAttention: TextView = itemView.findViewById<TextView>(R.id.attentionText)
    }

    class PeldeTiaAssistHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun getIconView(): ShapeableImageView {
            return iconView
        }

        fun getTitleView(): TextView {
            return titleView
        }

        fun getDescView(): TextView {
            return descView
        }

        fun getActionView(): TextView {
            return actionView
        }

        private val iconView: ShapeableImageView =
            itemView.findViewById<ShapeableImageView>(R.id.iconView)
        private val titleView: TextView = itemView.findViewById<TextView>(R.id.titleView)
        private val descView: TextView = itemView.findViewById<TextView>(R.id.descView)
        private val actionView: TextView = itemView.findViewById<TextView>(R.id.actionView)
    }

    class AddFriendApplyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun getTitleView(): TextView? {
            return titleView
        }

        fun getButton(): TextView? {
            return button
        }

        /**
         * Both views are nullable, so the binding code reaches them with ?. and a layout without
         * them does not fail.
         */
        private val titleView: TextView? = itemView.findViewById<TextView>(R.id.nicknameView)
        private val button: TextView? = itemView.findViewById<TextView>(R.id.button)
    }

    class HintHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val hintText: TextView = itemView.findViewById<TextView>(R.id.hintText)
        val backgroundContainer: LinearLayout =
            itemView.findViewById<LinearLayout>(R.id.backgroundContainer)
    }

    class BlindBoxSendGiftHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun getCountView(): TextView {
            return countView
        }

        private val countView: TextView = itemView.findViewById<TextView>(R.id.nicknameView)
        private val giftContainer: FrameLayout =
            itemView.findViewById<FrameLayout>(R.id.giftContainer)
    }

    /**
     * The first time a message is bound it is marked read and reported through clickMessage.
     * Because isRead is set before the call, scrolling back to the same row never reports it
     * again. The listener therefore receives clickMessage both for first display and for real taps
     * on images and invite actions. If chatList is null, data is null and every branch below binds
     * with null values. A position outside the list throws from get.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = chatList?.get(position)
        if (data != null && !data.isRead) {
            data.isRead = true
            clickListener?.clickMessage(data)
        }
        if (holder is TextHolder) {
            // Avatar visibility is set on every bind so a recycled text row always shows it.
            holder.getAvatarView()?.visibility = View.VISIBLE
            bindMemberClick(holder.getAvatarView(), data?.member, data?.pet)
            setNickname(data, holder.getChatTextView(), true)
            holder.getBubbleTextView().text = data?.meta?.content ?: ""
            val isMe = data?.member?.uid == AuthSession.getUserId()
            var chatFrame = data?.member?.brand?.chat_frame
            // If the message carries no chat frame (null or 0) and was sent by the signed-in user,
            // the frame from the user's own account is used. A frame of 0 is treated the same as
            // no frame.
            if ((chatFrame == null || chatFrame == 0) && isMe) {
                chatFrame = AuthSession.getAccount().getMember().brand?.chat_frame
            }
            if (chatFrame != null && chatFrame != 0) {
                ChatBubbleManager.setChatFrame(
                    holder.getBubbleTextView(), chatFrame, true, "#FFFFFF", R.drawable.bg_chat_msg
                )
            } else {
                // Colour and background are reset explicitly because a recycled holder may still
                // carry the frame styling that ChatBubbleManager applied for an earlier message.
                holder.getBubbleTextView().setTextColor(Color.WHITE)
                holder.getBubbleTextView().setBackgroundResource(0)
                holder.getBubbleTextView().setBackgroundResource(R.drawable.bg_chat_msg)
            }
        }
        if (holder is JoinRoomHolder) {
            bindMemberClick(holder.getNicknameView(), data?.member)
            bindJoinRoom(data, holder)
        }
        if (holder is SendGiftHolder) {
            bindSendGift(data, holder)
        }
        if (holder is BlindBoxSendGiftHolder) {
            bindBlindBoxSendGift(data, holder)
        }
        if (holder is ZalvonorGiftHolder) {
            bindZalvonorGift(data, holder)
        }
        if (holder is ImBindReqIMHolder) {
            bindImBindReq(data, holder)
        }
        if (holder is NicknameHolder) {
            bindMemberClick(holder.getHeaderHeaderView(), data?.member)
            // A fresh bean is built so that setNickname sees only this message's member and meta,
            // and no other fields of the message.
            val nicknameBean = PublicLiveChatMsgBean()
            nicknameBean.member = data?.member
            nicknameBean.meta = data?.meta
            setNickname(nicknameBean, holder.getNicknameView())
            holder.getCopyView().setOnClickListener {
                // A missing content is passed as an empty string, so onTextClick never receives
                // null.
                clickListener?.onTextClick(data?.meta?.content ?: "")
            }
            holder.getHeaderView().setOnClickListener {
                clickListener?.clickNickname(data?.member)
            }
        }
        if (holder is ImageHolder) {
            bindMemberClick(holder.getHeaderHeaderView(), data?.member)
            val nicknameBean = PublicLiveChatMsgBean()
            nicknameBean.member = data?.member
            // An empty Meta is passed so no content from this message reaches setNickname. The
            // image is driven from data.meta.url separately.
            nicknameBean.meta = Meta()
            setNickname(nicknameBean, holder.getNicknameView())
            // Both branches set visibility because a recycled holder may have been hidden by an
            // earlier row without a url.
            if (isNullish(data?.meta?.url)) {
                holder.getImageView().visibility = View.GONE
            } else {
                holder.getImageView().visibility = View.VISIBLE
                loadImage(holder.getImageView(), data?.meta?.url)
            }
            holder.getNicknameView().setOnClickListener {
                clickListener?.clickNickname(data?.member)
            }
            // Tapping the image reports the message through clickMessage. GifHolder sets no such
            // listener on its image.
            holder.getImageView().setOnClickListener {
                data?.let { clickListener?.clickMessage(it) }
            }
        }
        if (holder is GifHolder) {
            bindMemberClick(holder.getHeaderHeaderView(), data?.member)
            val nicknameBean = PublicLiveChatMsgBean()
            nicknameBean.member = data?.member
            nicknameBean.meta = Meta()
            setNickname(nicknameBean, holder.getNicknameView())
            if (isNullish(data?.meta?.url)) {
                holder.getImageView().visibility = View.GONE
            } else {
                holder.getImageView().visibility = View.VISIBLE
                loadImage(holder.getImageView(), data?.meta?.url)
            }
            holder.getNicknameView().setOnClickListener {
                clickListener?.clickNickname(data?.member)
            }
        }
        if (holder is DiceHolder) {
            bindMemberClick(holder.getIconView(), data?.member)
            val nicknameBean = PublicLiveChatMsgBean()
            nicknameBean.member = data?.member
            nicknameBean.meta = Meta()
            // The nickname shows the member only. Any click on it opens the member through
            // clickNickname.
            setNickname(nicknameBean, holder.getNicknameView())
            holder.getNicknameView().setOnClickListener {
                clickListener?.clickNickname(data?.member)
            }
            // The pending dice message is animated once, then shows its result image
            if (data != null && data.addTimeStamp == intimacyValue) {
                intimacyValue = -1L
                holder.getEffectView().visibility = View.VISIBLE
                // The effect plays exactly one loop. onFinished then hides it and shows the
                // result. Until then the result image keeps whatever it held before.
                holder.getEffectView().setmLoops(1)
                holder.getEffectView().showEffect("public_live_dice.svga")
                holder.getEffectView().setCallback(object : SVGACallback {
                    override fun onPause() {
                    }

                    override fun onFinished() {
                        holder.getEffectView().visibility = View.GONE
                        holder.getResultImage().setImageResource(getDiceResource(data))
                    }

                    override fun onRepeat() {
                    }

                    override fun onStep(frame: Int, percentage: Double) {
                    }
                })
            } else {
                // The effect view is hidden on every non-animating bind because a recycled holder
                // may still show it from an earlier dice row.
                holder.getEffectView().visibility = View.GONE
                holder.getResultImage().setImageResource(getDiceResource(data))
            }
        }
        if (holder is FollowHolder) {
            val currentMember = AuthSession.getAccount().getMember()
            val member = data?.member
            // The avatar is loaded as a circle. A null member passes a null url to loadImage.
            loadImage(holder.getAvatar(), member?.avatar_url, isCircle = true)
            holder.getAvatar().setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    clickListener?.clickNickname(member)
                }
            })
            // A string template prints a null nickname as the literal text "null" before the fixed
            // suffix.
            holder.getMessageText().text = "${member?.nickname}\u5411\u4f60\u78b0\u62f3"
            // The follow button is hidden when follow_type is 1 or 3, or when the member is the
            // signed-in user. A null member gives null follow_type and id, so the button is shown
            // unless the signed-in member's id is also null.
            holder.getFollowButton().visibility =
                if (member?.follow_type == 1 || member?.follow_type == 3 || member?.id == currentMember?.id) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            holder.getFollowButton().setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    follow(member, holder.getFollowButton())
                }
            })
        }
        if (holder is FollowOperateHolder) {
            val currentMember = AuthSession.getAccount().getMember()
            val member = data?.member
            loadImage(holder.getIconView(), member?.avatar_url, isCircle = true)
            holder.getIconView().setOnClickListener {
                clickListener?.clickNickname(data?.member)
            }
            // The signed-in user sees a fixed label in place of their own nickname. Anyone else
            // sees their nickname followed by a space, or "null " when the nickname is missing.
            holder.getPrimaryText().text =
                if (currentMember.id == member?.id) "\u4f60 " else "${member?.nickname} "
            holder.getPrimaryText().setOnClickListener {
                clickListener?.clickNickname(data?.member)
            }
            // A followType of 3 selects the first label and hides the tertiary follow action.
            // Every other value, including null, selects the second label and shows the action.
            holder.getSecondaryText().text =
                if (data?.followType == 3) "\u56de\u5173\u4e86\u4f60" else "\u5173\u6ce8\u4e86\u4f60"
            holder.getTertiaryText().visibility = if (data?.followType == 3) View.GONE else View.VISIBLE
            holder.getTertiaryText().setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    follow(member, holder.getTertiaryText())
                }
            })
        }
        // A showType of 1 renders a notice: no button, and a 9dp end margin on the title.
        // Otherwise the receiver of the request gets a 68dp end margin to leave room for the
        // button. Everyone else gets the narrow 9dp margin with the button hidden.
        if (holder is AddFriendApplyHolder) {
            if (data != null && data.showType == 1) {
                holder.getButton()?.visibility = View.GONE
                // The empty listener replaces any agree action left on a recycled holder, so a
                // hidden button never triggers a request.
                holder.getButton()?.setOnClickListener { }
                (holder.getTitleView()?.layoutParams as? FrameLayout.LayoutParams)?.marginEnd = dp2px(9)
                bindAddFriendNotice(data, holder)
            } else {
                // Kotlin equality treats two nulls as equal. So when currentUserId is null and the
                // receiver has no id, this row is laid out as if the viewer were the receiver.
                if (data?.receiver?.id == currentUserId) {
                    if (data != null && data.is_friend) {
                        holder.getButton()?.visibility = View.VISIBLE
                        (holder.getTitleView()?.layoutParams as? FrameLayout.LayoutParams)?.marginEnd = dp2px(68)
                        holder.getButton()?.text = "\u5df2\u540c\u610f"
                        // An accepted request shows a dimmed button with a no-op click. The other
                        // branch restores alpha 1.0, because the same holder may have been dimmed
                        // by an earlier row.
                        holder.getButton()?.alpha = 0.5f
                        holder.getButton()?.setOnClickListener { }
                    } else {
                        holder.getButton()?.visibility = View.VISIBLE
                        holder.getButton()?.text = "\u540c\u610f"
                        holder.getButton()?.alpha = 1.0f
                        (holder.getTitleView()?.layoutParams as? FrameLayout.LayoutParams)?.marginEnd = dp2px(68)
                        holder.getButton()?.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(view: View?) {
                                agreeFriend(data?.sender)
                            }
                        })
                    }
                } else {
                    holder.getButton()?.visibility = View.GONE
                    (holder.getTitleView()?.layoutParams as? FrameLayout.LayoutParams)?.marginEnd = dp2px(9)
                    holder.getButton()?.setOnClickListener { }
                }
                bindAddFriendApply(data, holder)
            }
        }
        if (holder is AttentionHolder) {
            loadImage(holder.avatar, data?.attentionMember?.avatar ?: "", isCircle = true)
            // The follow action is shown only for follow_type 0 or 2. A null attentionMember
            // matches neither, so the action is hidden.
            if (data?.attentionMember?.follow_type == 0 || data?.attentionMember?.follow_type == 2) {
                holder.tvAttention.makeVisible()
            } else {
                holder.tvAttention.gone()
            }
            holder.tvAttention.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    follow(data?.attentionMember, holder.tvAttention)
                }
            })
            holder.avatar.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    clickListener?.clickNickname(data?.member)
                }
            })
        }
        if (holder is PeldeTiaAssistHolder) {
            bindPeldeTiaAssist(data, holder)
        }
        if (holder is HintHolder) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse. A
            // non-empty contentColor must therefore be a colour string such as "#RRGGBB" or
            // "#AARRGGBB".
            if (!isNullish(data?.contentColor)) {
                holder.hintText.setTextColor(Color.parseColor(data?.contentColor))
            } else {
                holder.hintText.setTextColor(Color.WHITE)
            }
            if (!isNullish(data?.bgColor)) {
                holder.backgroundContainer.background = getBgDrawable(data?.bgColor ?: "")
            } else {
                // With no bgColor, the default chat background is restored so a recycled row does
                // not keep another message's colour.
                holder.backgroundContainer.setBackgroundResource(R.drawable.bg_chat_msg)
            }
            holder.hintText.text = data?.meta?.content ?: ""
        }
        if (holder is InviteJoinHolder) {
            val nicknameBean = PublicLiveChatMsgBean()
            nicknameBean.member = data?.member
            nicknameBean.meta = Meta()
            setNickname(nicknameBean, holder.getHeaderNameView())
            holder.getHeaderNameView().setOnClickListener {
                clickListener?.clickNickname(data?.member)
            }
            loadImage(holder.getBannerView(), data?.ext?.background)
            holder.getTitleView()?.text = data?.ext?.title_theme
            holder.getDescView()?.text = data?.ext?.desc
            holder.getActionView()?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    data?.let { clickListener?.clickMessage(it) }
                }
            })
            // n_type values 2, 7 and 11 get the first action label. Types 2 and 11 share one
            // button background and 7 uses its own. Any other value, including a null ext or type,
            // gets the join label and background.
            val nType = data?.ext?.n_type
            holder.getActionView()?.text =
                if (nType == 7 || nType == 2 || nType == 11) "\u53bb\u770b\u770b" else "\u7acb\u5373\u52a0\u5165"
            holder.getActionView()?.setBackgroundResource(
                when (nType) {
                    2 -> R.drawable.bg_invite_look_btn
                    11 -> R.drawable.bg_invite_look_btn
                    7 -> R.drawable.bg_invite_watch_btn
                    else -> R.drawable.bg_invite_join_btn
                }
            )
        }
        if (holder is SkillReleaseHolder) {
            bindSkillRelease(data, holder)
        }
        if (holder is TipHolder) {
            val configuration: AppConfiguration? = ConfigManager.getConfig().get()
            // The configured text is used whenever it is non-null, even when empty. The built-in
            // text appears only when the configuration or the field is null.
            holder.getTipText().text = configuration?.live_platform_publicity?.content
                ?: "\u5e73\u53f0\u516c\u793a\uff1a\u6211\u4eec\u63d0\u5021\u79ef\u6781\u9633\u5149\u7684\u804a\u5929\u73af\u5883\uff0c\u7981\u6b62\u6d89\u9ec4\u3001\u6d89\u6050\u3001\u6d89\u653f\u3001\u4f4e\u4fd7\u3001\u8fb1\u9a82\u7b49\u884c\u4e3a\u3002\u5e73\u53f0\u4e25\u7981\u4efb\u4f55\u56de\u8d2d/\u79c1\u4e0b\u4ea4\u6613\u865a\u62df\u9053\u5177\u7684\u884c\u4e3a\u4ee5\u53ca\u5404\u79cd\u76f4\u63a5\u6216\u95f4\u63a5\u7684\u8d4c\u535a\u884c\u4e3a\u3002\u8bf7\u60a8\u8c28\u614e\u6dfb\u52a0\u597d\u53cb\uff0c\u8b66\u60d5\u8d44\u6599\u9020\u5047\u3001\u6740\u732a\u76d8\u3001\u60c5\u611f\u8bc8\u9a97\u3001\u8bf1\u5bfc\u9001\u793c\u7b49\u8fdd\u6cd5\u8fdd\u89c4\u884c\u4e3a\u3002\u4fdd\u62a4\u7eff\u8272\u7f51\u7edc\u73af\u5883\uff0c\u4ece\u4f60\u6211\u505a\u8d77\u3002"
        }
        if (holder is TipHolder2) {
            val configuration: AppConfiguration? = ConfigManager.getConfig().get()
            // The same null-only fallback rule applies here, reading content2 instead of content.
            holder.getTipText().text = configuration?.live_platform_publicity?.content2
                ?: "\u5e73\u53f0\u7528\u6237\u6240\u6709\u884c\u4e3a\u5747\u4e3a\u4e2a\u4eba\u884c\u4e3a\uff0c\u4e0e\u5e73\u53f0\u65e0\u5173"
        }
        if (holder is FleetInviteHolder) {
            bindFleetInvite(data, holder)
        }
        if (holder is InviteAddPlaymateHolder) {
            bindInviteAddPlaymate(data, holder)
        }
        if (holder is AddPlaymateHolder) {
            bindAddPlaymate(data, holder)
        }
    }
}
