/*
 * Turns a mutable list of live-room chat beans into RecyclerView rows. Each row's layout is chosen
 * from the bean's meta_type string, and its text is built as spannables with clickable nicknames
 * and inline badge, avatar and gift images. getItemViewType maps meta_type to an integer,
 * onCreateViewHolder inflates the holder for that integer, and onBindViewHolder checks the
 * holder's class to pick a bind method. Gift, blind-box, zalvonor, IM-bind and skill rows bind
 * their text first, then load bitmaps asynchronously and rebind only if a tag written on the view
 * still matches the bean. The list passed to the constructor is changed in place by addMessage,
 * trimOldMessages, clearMessages and the status updaters, each followed by the matching notify
 * call.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.ClipboardHelper
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.Pet
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatReleaseSkillBinding
import app.common3.ToastUtils
import app.common3.AppGlobals
import app.session.AuthSession
import kotlin.jvm.internal.Ref
import android.graphics.Color
import app.api4.RetrofitProvider
import app.config6.ConfigManager
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.bean.ApplyRequestBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import quararix.QuaraRixManager
import http.request
import app.image2.ImageLoader
import livelog.logger
import app.dranolor.state.DranoLorState
import okhttp3.ResponseBody
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.api.room.DranoLorApi as FriendLiveApi
import app.util.StringUtils
import app.task3.Threads
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import app.span.ClickableColorSpanNoBg
import android.text.style.StyleSpan
import app.display.dpToPx as dp2px
import app.common.util.isNullish
import app.dranolor.mic.LiveTrackReporter
import android.text.Spanned
import android.widget.ImageView
import androidx.core.graphics.toColorInt
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.gone
import com.cydanix.makeVisible
import app.session.AuthSession as AppSession
import android.os.Build
import android.text.style.ForegroundColorSpan
import app.log6.LogFacade
import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.core.content.res.ResourcesCompat
import dranolor.room.RalrirelFriendCache
import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import com.cydanix.dranolor.dranolor_api.ColorRes2
import app.display.dpToPx
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.span3.DrawableSpan as AlignImageSpan
import app.span3.DrawableSpan as CenterImageSpan
import app.recycler.drawable.GradientNameDrawable
import app.recycler.drawable.UrlDrawableLoader
import analytics.AnalyticsTracker
import wealth.WealthLevelMapper
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.pay.access.ChatBubbleManager
import com.google.android.material.imageview.ShapeableImageView
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.bean.Meta
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import de.hdodenhof.circleimageview.CircleImageView
import app.image2.ImageLoader.loadImage
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import app.span3.BitmapSpan
import app.util7.ScreenUtils
import com.daltavia.core.uikit.view.stateview.StateTextView






/**
 * The adapter reads and writes the chatList it is given rather than a copy, so outside changes
 * must also be followed by a notify call. Every access goes through a safe call, so a null list
 * shows zero rows and turns adds, trims and clears into no-ops. The context is used both to
 * inflate rows and to resolve the drawables painted into spans.
 */
class ChatListAdapter(
    private var context: Context,
    private var chatList: MutableList<PublicLiveChatMsgBean>?,
    private var isGameMode: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts as null and is set only by setClickListener. Every click handler reads it through a
     * safe call when the tap happens, so taps before a listener is set do nothing, and a listener
     * set later is picked up without rebinding.
     */
    private var clickListener: ChatClickListener? = null

    /**
     * Callbacks the hosting screen supplies. clickMessage fires when an image or invite row is
     * tapped, and also once for each unread bean the first time onBindViewHolder sees it.
     * clickNickname receives the member converted from whichever bean field the row shows.
     * onTextClick receives copied content or a meta URL.
     */
    interface ChatClickListener {
        fun clickMessage(msg: PublicLiveChatMsgBean)
        fun clickNickname(member: DranoLorMember?, pet: Pet? = null)
        fun onTextClick(text: String?)
    }

    /**
     * Row for blind-box gifts. It is inflated from the same send_gift layout as SendGiftHolder,
     * but it writes its text into the view with id nicknameView. The tag on that view holds the
     * sender id, which the bitmap callbacks compare against before drawing.
     */
    class BlindBoxSendGiftHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun getCountView(): TextView {
            return countView
        }

        /**
         * The JvmName rename keeps the property's generated getter from clashing on the JVM with
         * the explicit getCountView() function above.
         */
        @get:JvmName("getCountViewValue") val countView: TextView = itemView.findViewById<TextView>(R.id.nicknameView)
        val giftContainer: FrameLayout =
            itemView.findViewById<FrameLayout>(R.id.giftContainer)
    }

    /**
     * Row for intimacy-bind requests. contentView and nameView are read-only aliases for
     * tv_title_content and tv_name. contentView's tag holds the gift id, so onImBindReqBitmapReady
     * can tell whether the row still shows the same request when the icon arrives.
     */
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

        /**
         * Aliases used by bindImBindReq, bindImBindReqUsers and the bitmap callback. They always
         * return the current value of the matching var.
         */
        val contentView: TextView get() = tv_title_content
        val nameView: TextView get() = tv_name
    }

    /**
     * Row for zalvonor gifts. text aliases senderNameView, and both the spannable text and the
     * sender-id tag used by the icon loader live on that one view.
     */
    class ZalvonorGiftHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val senderNameView: TextView = itemView.findViewById<TextView>(R.id.senderNameView)
        val iconView: ImageView = itemView.findViewById<ImageView>(R.id.iconView)
        val giftNameView: TextView = itemView.findViewById<TextView>(R.id.giftNameView)
        val membersView: LinearLayout = itemView.findViewById<LinearLayout>(R.id.membersView)
        val backgroundView: ImageView = itemView.findViewById<ImageView>(R.id.backgroundView)
        val text: TextView get() = senderNameView
    }

    /**
     * Row for ordinary and bless gifts. messageView holds the spannable text and also carries the
     * sender-id tag that bindGiftAvatarAndIcon and the companion callbacks check before redrawing.
     */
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
        /**
         * JvmName keeps the generated getter apart from the explicit getMessageView() function.
         */
        @get:JvmName("getMessageViewValue") val messageView: TextView = itemView.findViewById<TextView>(R.id.messageView)
        private val countView: ShapeableImageView =
            itemView.findViewById<ShapeableImageView>(R.id.countView)
        private val comboItem: ComboItem = itemView.findViewById<ComboItem>(R.id.comboItem)
    }

    /**
     * Row for skill releases. The bind methods write through the view binding, to binding.textView
     * and binding.avatar. The fields below look up further ids on the same root.
     */
    class SkillReleaseHolder(val binding: PublicLiveItemChatReleaseSkillBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val nicknameView: TextView = itemView.findViewById<TextView>(R.id.nicknameView)

        val skillChatTextView: TextView =
            itemView.findViewById<TextView>(R.id.skillChatTextView)

        val resultImage: ImageView = itemView.findViewById<ImageView>(R.id.resultImage)

        val effectView: SVGAImageView = itemView.findViewById<SVGAImageView>(R.id.effectView)

        val skillImage: ImageView = itemView.findViewById<ImageView>(R.id.skillImage)

        val tvNickName: TextView = itemView.findViewById<TextView>(R.id.tvNickName)
        val tvWords: TextView = itemView.findViewById<TextView>(R.id.tvWords)
    }

    /**
     * Decides whether wealth-level badges are drawn in nicknames, join rows, IM-bind rows and chat
     * text. setShowGiftEffect is its only writer, and that call rebinds every row.
     */
    private var autoScroll2: Boolean = true

    /**
     * Holds the addTimeStamp of the one dice message whose animation should play on its next bind,
     * or -1 when none is pending. notifyDiceChanged sets it, and the DiceHolder branch of
     * onBindViewHolder resets it to -1 once the animation starts, so the animation plays once.
     */
    private var intimacyValue: Long = -1

    /**
     * Read once when the adapter is built. The friend-apply rows and updateAddFriendStatus compare
     * against this stored value, while gift and skill rows read AuthSession when they bind.
     */
    private var currentUserId: String? = AuthSession.userId

    /** The id the room chat's friend events carry as their session: the current user's id. */
    fun sessionIdOf(): String? = currentUserId

    /**
     * Time of the last trim. It starts at 0, so the first time the list grows past maxCount the
     * elapsed-time check in trimOldMessages passes at once.
     */
    private var joinTime: Long = 0

    /**
     * 60 × 3 × 1000 = 180000 ms, the minimum gap between two trims.
     */
    private val clearIntervalMillis: Long = 60 * 3 * 1000L

    /**
     * Read once from settings when the adapter is built. A value of -1 turns trimming off in
     * trimOldMessages.
     */
    val maxCount: Int = SettingManager.getALiteSettings(AppGlobals.appContext, SettingManager.SAVE_MODEL).toInt()

    /**
     * The toast and the analytics event come before the copy. A missing bean or content copies an
     * empty string under the fixed clip label.
     */
    private fun onCopyMessageClick(bean: PublicLiveChatMsgBean?) {
        ToastUtils.showToast("复制成功")
        reportCopyEvent("copy_id_msg", bean?.member?.id, true)
        ClipboardHelper.copyToClipboard(
            context, bean?.meta?.content ?: "",
            "public_live_game_nickname"
        )
    }

    private fun onNicknameClick(bean: PublicLiveChatMsgBean?) {
        clickListener?.clickNickname(bean?.member, bean?.pet)
    }

    /**
     * Forwards the message URL unchanged, which may be null when the bean or its meta is missing.
     */
    private fun onMetaUrlClick(bean: PublicLiveChatMsgBean?) {
        clickListener?.onTextClick(bean?.meta?.url)
    }

    /**
     * Static helpers that take the adapter as a parameter. Image-loader callbacks can call them to
     * rebind a holder once its bitmaps arrive.
     */
    companion object {

        /** The dice result image for the bean, as the dice animation callback shows it. */
        fun msgViewTypeOf(adapter: ChatListAdapter, bean: PublicLiveChatMsgBean?): Int =
            adapter.getDiceResource(bean)

        /**
         * Rebinds an IM-bind row with its gift icon. The row is redrawn only when the bitmap is
         * non-null and contentView's tag still equals the gift id written by
         * bindImBindReqWithGift. A holder recycled for another message in the meantime is left
         * alone.
         */
        fun onImBindReqBitmapReady(
            holder: ImBindReqIMHolder,
            item: PublicLiveChatMsgBean?,
            adapter: ChatListAdapter,
            bmp: Bitmap?
        ){
            if (bmp == null) return  // 不把 null 传给 bindImBindReq
            if (holder.contentView.tag != item?.giftSend?.gift?.id) return
            adapter.bindImBindReq(item, holder, bmp)
        }

        //礼物图加载完成的回调
        fun onSendGiftAltBitmapReady(
            holder: ChatListAdapter.SendGiftHolder,
            item: PublicLiveChatMsgBean?,
            adapter: ChatListAdapter,
            giftBmp: Ref.ObjectRef<Bitmap?>,
            avatarBmp: Ref.ObjectRef<Bitmap?>,
            bmp: Bitmap?
        ) {
            if (bmp == null) return  // 不把 null 传给 bindGiftMessage
            // The bitmap is stored in the shared slot before the tag check. The avatar callback,
            // which may finish later, can then draw both images even if this call skips the
            // rebind.
            giftBmp.element = bmp
            // The tag is the sender's member id, set before loading starts. If it no longer
            // matches, the holder now shows another sender's message, and redrawing it would mix
            // two messages.
            if (holder.messageView.tag != item?.giftSend?.member?.id) return
            adapter.bindGiftMessage(item, holder, avatarBmp.element, giftBmp.element)
        }

        //头像加载完成的回调
        fun onSendGiftAvatarBitmapReady(
            holder: ChatListAdapter.SendGiftHolder,
            item: PublicLiveChatMsgBean?,
            adapter: ChatListAdapter,
            avatarBmp: Ref.ObjectRef<Bitmap?>,
            giftBmp: Ref.ObjectRef<Bitmap?>,
            bmp: Bitmap?
        ) {
            if (bmp == null) return
            // This mirrors the gift callback: the avatar goes into its slot first, and whatever
            // gift bitmap has already arrived is passed with it.
            avatarBmp.element = bmp
            if (holder.messageView.tag != item?.giftSend?.member?.id) return
            adapter.bindGiftMessage(item, holder, avatarBmp.element, giftBmp.element)
        }

        //盲盒礼物图加载完成的回调
        fun onBlindBoxAltBitmapReady(
            holder: ChatListAdapter.BlindBoxSendGiftHolder,
            item: PublicLiveChatMsgBean?,
            adapter: ChatListAdapter,
            giftBmp: Ref.ObjectRef<Bitmap?>,
            avatarBmp: Ref.ObjectRef<Bitmap?>,
            bmp: Bitmap?
        ){
            if (bmp == null) return  // 不把 null 传给 bindBlindBoxGift
            // The blind-box slots follow the same rule as the send-gift ones. The gift bitmap is
            // kept even when the row has moved on, because the shared slot outlives this call.
            giftBmp.element = bmp
            // For blind-box rows the sender-id tag lives on countView, the view the blind-box text
            // is written to.
            if (holder.countView.tag != item?.giftSend?.member?.id) return
            adapter.bindBlindBoxGift(item, holder, avatarBmp.element, giftBmp.element)

        }

        //盲盒消息头像加载完成的回调
        fun onBlindBoxAvatarBitmapReady(
            holder: ChatListAdapter.BlindBoxSendGiftHolder,
            item: PublicLiveChatMsgBean?,
            adapter: ChatListAdapter,
            avatarBmp: Ref.ObjectRef<Bitmap?>,
            giftBmp: Ref.ObjectRef<Bitmap?>,
            bmp: Bitmap?
        ) {
            if (bmp == null) return
            // The avatar is stored first so a gift callback that finishes later can include it.
            avatarBmp.element = bmp
            if (holder.countView.tag != item?.giftSend?.member?.id) return
            adapter.bindBlindBoxGift(item, holder, avatarBmp.element, giftBmp.element)
        }

        //信物礼物图加载完成的回调
        fun onZalvonorGiftBitmapReady(
            holder: ChatListAdapter.ZalvonorGiftHolder,
            item: PublicLiveChatMsgBean?,
            adapter: ChatListAdapter,
            giftBmp: Ref.ObjectRef<Bitmap?>,
            bmp: Bitmap?
        ) {
            if (bmp == null) return
            // Only a gift slot exists for zalvonor rows, and its tag sits on the text alias.
            giftBmp.element = bmp
            if (holder.text.tag != item?.giftSend?.member?.id) return
            // Zalvonor rows take no avatar, so only the gift bitmap is passed.
            adapter.bindZalvonorGiftText(item, holder, giftBmp.element)
        }

        //技能消息头像加载完成的回调
        fun onSkillAvatarBitmapReady(
            holder: ChatListAdapter.SkillReleaseHolder,
            binding: PublicLiveItemChatReleaseSkillBinding,
            item: PublicLiveChatMsgBean?,
            adapter: ChatListAdapter,
            avatarBmp: Ref.ObjectRef<Bitmap?>,
            bmp: Bitmap?
        ) {
            if (bmp == null) return
            // Skill rows tag binding.textView with the releasing member's id. bindSkillRelease2
            // writes the same id before it starts the avatar load.
            avatarBmp.element = bmp
            if (binding.textView.tag != item?.skillInfo?.member?.id) return
            adapter.bindSkillMessage(item, holder, avatarBmp.element)
        }
    }



    /**
     * 添加public live chat消息
     */
    fun addMessage(msgBean: PublicLiveChatMsgBean) {
        //过滤连续重复的tips消息
        val last = chatList?.lastOrNull()
        // Only back-to-back tips are dropped. For example, tips then text then tips keeps both
        // tips, while a tips arriving right after a tips is discarded before it gets a timestamp.
        if (msgBean.meta_type == "tips" && last?.meta_type == "tips") {
            return
        }
        val stamp = System.currentTimeMillis()
        // The add time doubles as the key notifyDiceChanged uses to find this row. It is stamped
        // before the attention filter, so even rejected attention beans are stamped.
        msgBean.setAddTimeStamp(stamp)
        //过滤重复关注消息
        if (msgBean.meta_type == "attention") {
            // The return leaves addMessage itself, not just the loop. An attention message whose
            // member id and follow_type both match any existing bean is never added.
            // bindUpdateAttentionStatus is the way to change an existing one.
            chatList?.forEach {
                if (msgBean.attentionMember?.id == it.attentionMember?.id
                    && msgBean.attentionMember?.follow_type == it.attentionMember?.follow_type
                ) {
                    return
                }
            }
        }
        chatList?.add(msgBean)
        val i = chatList?.size ?: 0
        // The new bean is last, so its index is size − 1; for example, a list that grows to 12
        // reports an insert at 11.
        notifyItemInserted(i - 1)
        if (msgBean.meta_type == "dice") {
            // The delay runs on the main thread after the insert notify, so the dice row exists
            // when notifyDiceChanged marks it for its one-time animation.
            Threads.runOnMainDelayed(100L) {
                notifyDiceChanged(stamp)
            }
        }
        // Trimming runs after every single add. addMessages does not trim.
        trimOldMessages()
    }

    /**
     * 添加多条public live chat消息
     */
    fun addMessages(msgs: List<PublicLiveChatMsgBean>) {
        // A bulk append skips the tips and attention filters and the timestamp, and redraws every
        // row instead of reporting a range insert.
        chatList?.addAll(msgs)
        notifyDataSetChanged()
    }

    fun bindFleetInvite(
        data: PublicLiveChatMsgBean?,
        holder: FleetInviteHolder,
    ) {
        // The leader's avatar, name, gender colours and location, the room's online avatars and
        // the click target all come from the room payload. Missing fields show as empty text.
        val leader = data?.room?.ext?.leader
        val room = data?.room
        ImageLoader.loadImage(holder.getAvatar(), leader?.avatar_url, corner = dp2px(8))
        holder.getNameView().setText(leader?.nickname ?: "")
        // A null leader or one that is not male takes the else branch, so it gets the female icon
        // and pink button colours. Normal and pressed colours are set to the same value.
        if (leader?.isMale() == true) {
            val male = context.getDrawable(ResourceIds.MALE_ICON)
            male?.setBounds(0, 0, male.intrinsicWidth, male.intrinsicHeight)
            holder.getActionButton()
                .setCompoundDrawables(male, null, null, null)
            holder.getActionButton()
                .setNormalBackgroundColor(Color.parseColor("#36C2FF"))
            holder.getActionButton()
                .setPressedBackgroundColor(Color.parseColor("#36C2FF"))
        } else {
            val female = context.getDrawable(ResourceIds.FEMALE_ICON)
            female?.setBounds(0, 0, female.intrinsicWidth, female.intrinsicHeight)
            holder.getActionButton()
                .setCompoundDrawables(female, null, null, null)
            holder.getActionButton()
                .setNormalBackgroundColor(Color.parseColor("#FF61A1"))
            holder.getActionButton()
                .setPressedBackgroundColor(Color.parseColor("#FF61A1"))
        }
        // Visibility is set in both branches because holders are recycled: an earlier row's
        // visible icon would otherwise stay on a row with no location.
        if (leader?.location == null) {
            holder.getLocationIcon().visibility = View.GONE
        } else {
            holder.getLocationIcon().visibility = View.VISIBLE
        }
        holder.getLocationText()
            .setText("${leader?.location?.province ?: ""} - ${room?.ext?.game_card?.area ?: ""}")
        holder.getRoomNameText()
            .setText(room?.ext?.game_card?.nickname ?: "")

        // All three avatar slots are hidden before the loop, so a recycled holder that showed
        // three avatars does not keep stale ones when this room lists fewer.
        holder.getOnlineAvatar0().visibility = View.GONE
        holder.getOnlineAvatar1().visibility = View.GONE
        holder.getOnlineAvatar2().visibility = View.GONE
        // take(3) caps the list at the three available views, and index 0, 1 and 2 map to the
        // matching slot. Extra URLs are ignored, and a null list leaves all three hidden.
        room?.online_avatar_list?.take(3)
            ?.forEachIndexed { index, s ->
                if (index == 0) {
                    holder.getOnlineAvatar0().let { view ->
                        view?.visibility = View.VISIBLE
                    }
                    ImageLoader.loadImage(
                        holder.getOnlineAvatar0(),
                        s
                    )
                } else if (index == 1) {
                    holder.getOnlineAvatar1().let { view ->
                        view?.visibility = View.VISIBLE
                    }
                    ImageLoader.loadImage(
                        holder.getOnlineAvatar1(),
                        s
                    )
                } else if (index == 2) {
                    holder.getOnlineAvatar2().let { view ->
                        view?.visibility = View.VISIBLE
                    }
                    ImageLoader.loadImage(
                        holder.getOnlineAvatar2(),
                        s
                    )
                }
            }

        // NoDoubleClickListener filters out repeated taps. findActivity unwraps the adapter's
        // context and may pass null. A current room id that is not an integer is passed as null.
        // The completion callback is empty.
        holder.getLinkContainerView().setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                QuaraRixManager.launchRoom(
                    findActivity(context),
                    DranoLorState.currentRoom?.id?.toIntOrNull(),
                    data?.room?.ext?.pk_id
                ) { }
            }

        })
    }

    /**
     * Sends a follow request (type 1) for the given member. On an HTTP success it writes the
     * applied label into the view that was tapped, the follow button or attention text of the row.
     * It is called from FollowHolder, FollowOperateHolder and AttentionHolder.
     */
    fun bindMemberText(member: Member?, view: TextView) {
        val targetId = member?.id
        if (StringUtils.isEmpty(targetId)) {
            return
        }
        // Ids that StringUtils.isEmpty rejects return silently. Anything that passes it but is
        // still blank gets the failure toast and an error log.
        if (targetId.isNullOrBlank()) {
            ToastUtils.showMessage("操作失败，未获取到对方信息！")
            logger.e("ChatListAdapter", "applyFollow failed, targetId id empty,return!")
            return
        }
        val postBody = ApplyRequestBean()
        postBody.apply {
            target_id = targetId
            type = 1
            // toInt() throws on a room id that is not numeric. runCatching swallows that, so
            // room_id keeps whatever ApplyRequestBean holds by default. A missing room sets -1.
            runCatching {
                val room = DranoLorState.currentRoom
                val roomId: Int = room?.id?.toInt() ?: -1
                this.room_id = roomId
            }
        }
        val call = RetrofitProvider.instance.getInstanceForClass(FriendLiveApi::class.java)
            .followRelation(postBody)
        // Retrofit calls these callbacks asynchronously. Success is judged from the HTTP status
        // alone, and the ResponseBaseBean body is not inspected before the label changes.
        call.enqueue(object : Callback<ResponseBaseBean<Int?>> {
            override fun onResponse(
                call: Call<ResponseBaseBean<Int?>>,
                response: Response<ResponseBaseBean<Int?>>,
            ) {
                logger.d("ChatListAdapter", "applyFollow onResponse: ${response.code()}")
                // The view is the one captured at click time. If the row was recycled before the
                // response arrived, the label lands on whichever message that view now shows.
                if (response.isSuccessful) {
                    view.text = "已申请"
                    ToastUtils.showMessage("关注申请已发送，等待对方同意！")
                    logger.d(
                        "ChatListAdapter",
                        "applyFollow success! membersText:${member?.nickname}"
                    )
                } else {
                    ToastUtils.showMessage("操作失败，请重试或刷新房间！")
                    logger.e(
                        "ChatListAdapter",
                        "applyFollow failed code:${response.code()}, message:${response.message()}"
                    )
                }
            }

            override fun onFailure(
                call: Call<ResponseBaseBean<Int?>>,
                t: Throwable,
            ) {
                ToastUtils.showMessage("操作失败，请重试或刷新房间！")
                logger.e("ChatListAdapter", "applyFollow failed, t:$t")
            }
        })
    }

    /**
     * Sends a tryst invite to the member. The gift id comes from module config, or 947 when the
     * config or its field is missing. The room id becomes 0 when the current room is absent or not
     * numeric. A null call returns early, and all three result handlers are empty.
     */
    fun openFriendMember(member: DranoLorMember?) {
        if (member == null) {
            return
        }
        val gift_id: Int =
            ConfigManager.moduleConfigHolder.get()?.audio_tryst_triadic_config?.request_friends_gift_id
                ?: 947
        val call = RetrofitProvider.instance.getInstanceForClass(FriendLiveApi::class.java)
            .sendTrystInvite(
                member.id,
                100,
                DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0,
                "AudioTrystTriadic",
                gift_id
            ) ?: return
        call.request {
            onSuccess { }
            onError { }
            onFailure { }
        }
    }

    fun showFriendMemberMenu(member: DranoLorMember?) {
        // A null member sends an empty id. The request's outcome is not handled.
        RetrofitProvider.instance.getInstanceForClass(FriendLiveApi::class.java)
            .addPartner(member?.id ?: "")
            .request { }
    }

    /**
     * Sends the red-packet assist request. The flag passed is true while the user's time in the
     * room is at most the configured countdown, 300 seconds by default. For example, 120 s against
     * 300 sends true, and 301 s sends false. A missing room sends an empty id.
     */
    fun notifyItems() {
        val stayTime: Long = DranoLorState.getSecondsSinceEnter().toLong()
        val standard: Long =
            ConfigManager.moduleConfigHolder.get()?.red_packet_rain_cfg?.assisted_count_down_in_sec
                ?: 300L
        val over = stayTime > standard
        val call = RetrofitProvider.instance.getInstanceForClass(FriendLiveApi::class.java)
            .assistRedPeldeTia(DranoLorState.currentRoom?.id ?: "", !over, 0)
        call.request {
            onSuccess { }
        }
    }

    /**
     * Row for friend-apply messages. The title lives in the view with id nicknameView, and the
     * button is nullable because both lookups are typed TextView?.
     */
    class AddFriendApplyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun getTitleView(): TextView? {
            return titleView
        }

        fun getButton(): TextView? {
            return button
        }

        /**
         * JvmName keeps the generated getter apart from the explicit getTitleView() function.
         */
        @get:JvmName("getTitleViewValue") val titleView: TextView? = itemView.findViewById<TextView>(R.id.nicknameView)
        private val button: TextView? = itemView.findViewById<TextView>(R.id.button)
    }


    /**
     * Row for add-playmate tips. It uses the same layout as InviteAddPlaymateHolder (type 22
     * versus 21) and differs only in how it is bound.
     */
    class AddPlaymateHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val actionView: TextView = itemView.findViewById<TextView>(R.id.actionView)

        @get:JvmName("getTitleViewValue") val titleView: TextView = itemView.findViewById<TextView>(R.id.titleView)
        private val descView: TextView = itemView.findViewById(R.id.descView)

        fun getTitleView(): TextView {
            return titleView
        }

        fun getDescView(): TextView {
            return descView
        }
    }

    /**
     * 发起玩伴申请
     */
    fun bindFriendApplyAccepted(message: PublicLiveChatMsgBean?, holder: AddFriendApplyHolder) {
        // Builds "sender 向 receiver 发起玩伴申请". Each side is shown as "我" when its id equals
        // currentUserId, and as its nickname otherwise. Each name span opens that side's profile
        // through clickNickname.
        val spannableStringBuilder = SpannableStringBuilder()

        val senderSpannable: SpannableString = if (message?.sender?.id == currentUserId) {
            val nickname = "我" + " "
            var spannable = SpannableString(nickname)
            spannable.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    clickListener?.clickNickname(DranoLorMember.convert(message?.sender))
                }
            }, 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable
        } else {
            // The trailing space sits inside the span, so the clickable, coloured area includes
            // it. A null nickname leaves a one-character span over the space.
            val nickname = (message?.sender?.nickname ?: "") + " "
            var spannable = SpannableString(nickname)
            spannable.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    clickListener?.clickNickname(DranoLorMember.convert(message?.sender))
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
                    clickListener?.clickNickname(DranoLorMember.convert(message?.receiver))
                }
            }, 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable
        } else {
            val nickname = "我 "
            var spannable = SpannableString(nickname)
            spannable.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    clickListener?.clickNickname(DranoLorMember.convert(message?.receiver))
                }
            }, 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable
        }
        spannableStringBuilder.append(receiverSpannable)
        spannableStringBuilder.append("发起玩伴申请")

        // ClickableSpan taps only reach their onClick when the TextView uses LinkMovementMethod,
        // so this must be set for the name links to work.
        holder.getTitleView()?.movementMethod = LinkMovementMethod.getInstance()
        holder.getTitleView()?.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * 添加好友申请同意
     */
    fun bindAddFriendApply(message: PublicLiveChatMsgBean?, holder: AddFriendApplyHolder) {
        // Builds "sender 同意 receiver 的申请 恭喜…成为玩伴", with the same "我" substitution and clickable
        // names as the apply text.
        val spannableStringBuilder = SpannableStringBuilder()

        val senderSpannable: SpannableString = if (message?.sender?.id == currentUserId) {
            val nickname = "我" + " "
            val spannable = SpannableString(nickname)
            spannable.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    clickListener?.clickNickname(DranoLorMember.convert(message?.sender))
                }
            }, 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable
        } else {
            val nickname = (message?.sender?.nickname ?: "") + " "
            var spannable = SpannableString(nickname)
            spannable.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    clickListener?.clickNickname(DranoLorMember.convert(message?.sender))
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
                    clickListener?.clickNickname(DranoLorMember.convert(message?.receiver))
                }
            }, 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable
        } else {
            val nickname = "我 "
            val spannable = SpannableString(nickname)
            spannable.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    clickListener?.clickNickname(DranoLorMember.convert(message?.receiver))
                }
            }, 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable
        }
        spannableStringBuilder.append(spannable)

        // "他们" is added only when the current user is neither side. For example, a viewer who is
        // the receiver reads "…恭喜成为玩伴", and a third viewer reads "…恭喜他们成为玩伴".
        val receiver = if (
            message?.sender?.id != currentUserId && message?.receiver?.id != currentUserId
        ) {
            "他们"
        } else {
            ""
        }

        spannableStringBuilder.append("的申请 恭喜${receiver}成为玩伴")

        // The property and the getter name the same view, so either works here.
        holder.titleView?.movementMethod = LinkMovementMethod.getInstance()
        holder.titleView?.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * The text is drawn once without images. The avatar and gift icon then load into
     * giftContainer, not into the text.
     */
    fun bindBlindBoxSendGift(bean: PublicLiveChatMsgBean?, holder: BlindBoxSendGiftHolder) {
        bindBlindBoxGift(bean, holder)
        loadBlindBoxGiftIcons(bean, holder)
    }

    fun bindAddPlaymate(bean: PublicLiveChatMsgBean?, holder: AddPlaymateHolder?) {
        // A null holder makes this a no-op. Each bind attaches a new listener that carries this
        // row's bean.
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

        // Text order: optional avatar image, sender, "从【box】开出价值 N金币的 gift", optional gift image,
        // "送给了", targets, then the sender-only wealth line and the receiver-only sharing line.
        val spannableStringBuilder = SpannableStringBuilder()

        if (avatarBitmap != null) {
            spannableStringBuilder.append(createAvatarSpan(avatarBitmap))
        }

        // This compares with AuthSession.getUserId() at bind time, not with the stored
        // currentUserId.
        val senderSpannable: SpannableString = if (
            message?.giftSend?.member?.id == AuthSession.getUserId()
        ) {
            val nickname = "我" + " "
            val spannable = SpannableString(nickname)
            spannable.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    clickListener?.clickNickname(DranoLorMember.convert(message?.giftSend?.member))
                }
            }, 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable
        } else {
            val nickname = (message?.giftSend?.member?.nickname ?: "") + " "
            val spannable = SpannableString(nickname)
            spannable.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    clickListener?.clickNickname(DranoLorMember.convert(message?.giftSend?.member))
                }
            }, 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable
        }
        spannableStringBuilder.append(senderSpannable)

        spannableStringBuilder.append("从")
        // A null blind-box name falls back to the fixed default name.
        val blindBoxName = message?.giftSend?.blind_box_name ?: "许愿精灵"
        val blindBoxSubject = "【$blindBoxName】"
        spannableStringBuilder.append(blindBoxSubject)
        spannableStringBuilder.append("开出价值")
        // The price shown in the text is the blind-box gift's price. The wealth line further down
        // uses giftSend.gift.price instead.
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
        // An empty or null targets list falls back to the single target field. If that is also
        // null, nothing follows "送给了".
        if ((targets?.size ?: 0) <= 0) {
            targets = mutableListOf()
            message?.giftSend?.target?.also { targets?.add(it) }
        }
        targets?.forEachIndexed { i, t ->
            val spannable = SpannableString(t.nickname ?: "")
            spannable.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    clickListener?.clickNickname(DranoLorMember.convert(t))
                }
            }, 0, (t.nickname ?: "").length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(
                spannable
            )
            // A null gift_num is shown as 1, the same default the wealth sum uses.
            spannableStringBuilder.append(" x${t.gift_num ?: 1}")

            // Names are joined by "、", and the last one is followed by a space.
            if (i == targets.size - 1) {
                spannableStringBuilder.append(" ")
            } else {
                spannableStringBuilder.append("、")
            }
        }

        val productPrice = message?.giftSend?.gift?.price ?: 0
        if (message?.giftSend?.member?.id == AuthSession.getUserId()
            && productPrice > 0 && message?.giftSend?.gift?.extendParsed?.no_show_wealth != true
        ) {
            spannableStringBuilder.append("\n我的")
            // Wealth = gift price × the sum of gift_num over targets, with null counted as 1. For
            // example, price 52 with targets of gift_num 2 and null gives 52 × 3 = 156, shown as
            // "财富值 +156".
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

        // Only the first target that is the current user with a positive sharing_balance adds a
        // line. The amount is sharing_balance / 10 in integer (Long) division, so 125 shows "12金币"
        // and 9 would show 0.
        targets?.firstOrNull { t ->
            t.id == AuthSession.getUserId() && t.sharing_balance > 0L
        }?.also { member ->
            spannableStringBuilder.append("\n我获得")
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
        // The blind-box text goes into countView, the view whose tag the bitmap callbacks check.
        holder.countView.movementMethod = LinkMovementMethod.getInstance()
        holder.countView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Click handler for add-playmate rows. It stores the row's bean it was created with.
     */
    private class BindAddPlaymateClickListener(
        private val bean: PublicLiveChatMsgBean?
    ) : View.OnClickListener {
        override fun onClick(v: View?) {

        }
    }

    fun bindImBindReq(
        bean: PublicLiveChatMsgBean?,
        holder: ImBindReqIMHolder,
        bitmap: Bitmap?
    ) {
        // Builds "赠送了 [gift image] giftName，发送{relation}申请" with every text part forced to white.
        // A null bitmap leaves out just the image.
        val sb = SpannableStringBuilder()
        sb.append(createWhiteText("赠送了"))
        if (bitmap != null) {
            sb.append(createGiftSpan(bitmap))
        }
        sb.append(createWhiteText(bean?.giftSend?.gift?.name ?: ""))
        val relation = bean?.giftSend?.gift?.extra?.intimacy_relation ?: 0
        val relTxt = getRelationText(relation)
        // getRelationText returns an empty string for any relation outside 1–4, and ifEmpty then
        // puts "CP" in its place. For example, relation 2 reads "发送闺蜜申请" and relation 0 reads
        // "发送CP申请".
        sb.append(createWhiteText("，发送${relTxt.ifEmpty { "CP" }}申请"))
        holder.contentView.setText(sb, TextView.BufferType.SPANNABLE)
    }

    fun bindImBindReqWithGift(
        bean: PublicLiveChatMsgBean?,
        holder: ImBindReqIMHolder
    ) {
        // The users line and the image-less text are drawn first, so the row is complete while the
        // 20 dp icon loads.
        bindImBindReqUsers(bean, holder)
        bindImBindReq(bean, holder, null)
        val url = bean?.giftSend?.gift?.icon_url
        // The tag is written before the load starts. onImBindReqBitmapReady compares against the
        // gift id written here, so a callback from an earlier bind of this holder is ignored.
        holder.contentView.tag = bean?.giftSend?.gift?.id
        ImageLoader.loadUrlBitmap(
            context,
            url,
            dp2px(20),
            dp2px(20),
            false
        ) { bmp ->
            onImBindReqBitmapReady(holder, bean, this, bmp)
        }
    }

    fun bindImBindReqUsers(bean: PublicLiveChatMsgBean?, holder: ImBindReqIMHolder) {
        val sb = SpannableStringBuilder()

        // The badge uses the message member's wealth info, while the two names come from
        // giftSend's member and target. It is shown only when badges are on and both level and
        // class are above 0.
        val level = bean?.member?.wealth_info?.wealth_lv ?: 0
        val levelClass = bean?.member?.wealth_info?.wealth_class ?: 0
        if (autoScroll2 && level > 0 && levelClass > 0) {
            sb.append(createLevelSpan(level, levelClass))
        }

        // toNickName cuts each name to its first three characters, so long names cannot push "给"
        // and the receiver off the line.
        val from = toNickName(bean?.giftSend?.member?.nickname)
        sb.append(buildClickableName(from, bean?.giftSend?.member))
        // 6 dp transparent bitmap spacers give a fixed gap around "给" that does not depend on the
        // font's space width.
        sb.append(createSpacer(6))
        sb.append(createWhiteText("给"))
        sb.append(createSpacer(6))

        val to = toNickName(bean?.giftSend?.target?.nickname)
        sb.append(buildClickableName(to, bean?.giftSend?.target))

        holder.nameView.movementMethod  = LinkMovementMethod.getInstance()
        holder.nameView.setText(sb, TextView.BufferType.SPANNABLE)

    }

    /**
     * Row for invite-playmate tips. titleView and actionView use JvmName so their generated
     * getters do not clash with the explicit getter functions.
     */
    class InviteAddPlaymateHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @get:JvmName("getTitleViewValue") val titleView: TextView = itemView.findViewById<TextView>(R.id.titleView)
        private val descView: TextView = itemView.findViewById<TextView>(R.id.descView)
        @get:JvmName("getActionViewValue") val actionView: TextView = itemView.findViewById<TextView>(R.id.actionView)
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

    fun bindInviteAddPlaymate(msg: PublicLiveChatMsgBean?, holder: InviteAddPlaymateHolder?) {
        // A null holder makes this a no-op. The action converts the message target and asks the
        // server to add them as partner, then records the popup click under one fixed key for all
        // three fields.
        holder?.run {
            titleView.text = "一起上麦这么久，邀请对方加你玩伴"
            actionView.text = "邀他试试"
            actionView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    showFriendMemberMenu(DranoLorMember.convert(msg?.target))
                    LiveTrackReporter.trackPopupClick("invite_wanban_nv", "invite_wanban_nv", "invite_wanban_nv")
                }
            })

        }
    }

    fun bindZalvonorGiftEntry(bean: PublicLiveChatMsgBean?, holder: ZalvonorGiftHolder) {
        // The colour is set on the sender view. The text bind draws names, gift name and relation
        // line with no images, and bindZalvonorGift then loads the icon and may replace the whole
        // text.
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
        // The sender span covers the name plus its trailing space and is bold and clickable. A
        // null nickname gives a one-character span over the space.
        val senderWithSpace = "$senderName "
        val senderSpan = SpannableString(senderWithSpace)
        senderSpan.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, senderWithSpace.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val senderClickSpan = object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
            override fun onClick(widget: View) {
                // The click resolves the listener when the tap happens, through listenerOf, so a
                // listener set after binding is still used.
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
        // Empty or null targets fall back to the single target, as in the other gift texts.
        if ((targets?.size ?: 0) <= 0) {
            val newList = ArrayList<Member>()
            bean?.giftSend?.target?.let { newList.add(it) }
            targets = newList
        }
        val list = targets
        list?.forEachIndexed { index, targetMember ->
            // 接收者：用户名 + 、
            val targetName = targetMember.nickname ?: ""
            // The span covers only the name. Separators are appended outside it, so "、" and the
            // trailing space are not clickable.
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
            // The space keeps the icon apart from "赠送了". When no bitmap is given, the gift name
            // follows directly.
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
        // An unknown relation gives an empty label, so the line reads "发送申请"; relation 4, for
        // example, gives "发送知己申请".
        val relTxt = getRelationText(relation)
        val applyText = "发送${relTxt}申请"
        val applySpan = SpannableString(applyText)
        val appColor = Color.parseColor("#FEDB7C")
        applySpan.setSpan(object : ClickableColorSpanNoBg(appColor) {
            override fun onClick(widget: View) {
            }
        }, 0, applyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannable.append(applySpan)

        holder.text.movementMethod = LinkMovementMethod.getInstance()
        holder.text.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    fun bindJoinRoom(bean: PublicLiveChatMsgBean?, holder: JoinRoomHolder) {
        // The relation is looked up in RalrirelFriendCache by member id, and -1 means the member
        // has no cached entry. In that case the "你的 …" prefix is left out.
        val nickname = bean?.member?.nickname
        val relation = getIntimacyRelation(bean?.member)
        val spannableStringBuilder = SpannableStringBuilder().apply {
            if (relation != -1) {
                append("你的 ")
                append(createRelationSpan(relation))
                append(" ")
            }
            val wealthLv = bean?.member?.wealth_info?.wealth_lv ?: -1
            val wealthClass = bean?.member?.wealth_info?.wealth_class ?: -1
            // A level of 0 passes this check, but createLevelSpan returns an empty builder for
            // levels below 1, so no badge appears. Only -1 (no wealth info) is rejected here.
            if (wealthLv >= 0 && autoScroll2) {
                append(createLevelSpan(wealthLv, wealthClass))
            }
            // The meng-new icon, medal and plate are each added only when their data is present,
            // in that fixed order before the name.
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
            // A non-empty color_nick draws the name as a gradient image with spaces around it.
            // Otherwise the name becomes " nickname " in the single yellow colour. Both forms open
            // the member and pet profile on tap.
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
                // The spaces are part of the span, so a null nickname shows as " null " with both
                // spaces clickable.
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
        // The background is chosen from the relation even when it is -1, which getRelationFrameRes
        // maps to the default frame.
        holder.backgroundView.setBackgroundResource(getRelationFrameRes(relation))
    }

    /**
     * Row for red-packet assist messages. icon and text are read-only aliases for iconView and
     * titleView.
     */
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
        val icon: ShapeableImageView get() = iconView
        val text: TextView get() = titleView
    }

    private fun bindPeldeTiaAssist(bean: PublicLiveChatMsgBean?, holder: PeldeTiaAssistHolder) {
        val sp = SpannableStringBuilder()
        // The member's nickname comes first as a yellow clickable span. A null member leaves an
        // empty name.
        val nickname = bean?.member?.nickname ?: ""
        val nick = SpannableString(nickname)
        nick.setSpan(object : ClickableColorSpanNoBg("#FEDB7C".toColorInt()) {

            override fun onClick(widget: View) {
                clickListener?.clickNickname(DranoLorMember.convert(bean?.member))
            }
        }, 0, nickname.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.append(nick)

        // come_from "accelerate" shows the icon and the first wording; any other value hides the
        // icon and uses the second.
        if (bean?.come_from == "accelerate") {
            holder.icon.makeVisible()
            // Once the shared state marks the user as assisted, the icon is swapped and its click
            // listener removed. Clearing it matters because a recycled holder would otherwise keep
            // the earlier row's assist action.
            if (DranoLorState.peldeTiaMember?.assisted == true) {
                holder.icon.setImageResource(ResourceIds.icon_packet_rain_assisted)
                holder.icon.setOnClickListener(null)
            } else {
                holder.icon.setImageResource(ResourceIds.icon_packet_rain_assist)
                holder.icon.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // The tap sends the assist request through notifyItems. The row itself is
                        // not redrawn when the request succeeds.
                        notifyItems()
                    }
                })
            }
            val text = "拍了一金砖，"
            sp.append(text)

            val assist = "红包雨助力值+1"
            val nick2 = SpannableString(assist)
            nick2.setSpan(object : ClickableColorSpanNoBg("#FF4267".toColorInt()) {
                override fun onClick(widget: View) {
                }
            }, 0, assist.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sp.append(nick2)
        } else {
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


        holder.text.movementMethod = LinkMovementMethod.getInstance()
        holder.text.setText(sp, TextView.BufferType.SPANNABLE)
    }

    private fun bindBlessGift(bean: PublicLiveChatMsgBean?, holder: SendGiftHolder, avatarBitmap: Bitmap?, giftBitmap: Bitmap?) {
        // Bless gift text: optional avatar, sender or "我", "给", targets, "送上祝福", gift name,
        // optional icon, "x1", then the sender-only wealth line.
        val sp = SpannableStringBuilder()
        if (avatarBitmap != null) {
            sp.append(createAvatarSpan(avatarBitmap))
        }

        // isSelimg is true when the gift sender is the current user at bind time. It sets both the
        // "我" label and whether the wealth line is shown.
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
        // Empty or null targets fall back to the single target. With neither, "给" is followed
        // directly by "送上祝福".
        var targetMembers: List<Member>? = bean?.giftSend?.targets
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

            // count is read before the loop, so the last index gets a trailing space and the
            // others "、".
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
        // The count is always the literal "x1"; target gift_num is not shown for bless gifts.
        sp.append("x1")

        //我的送礼才显示财富值
        val price = bean?.giftSend?.gift?.price ?: 0
        // The wealth line needs the current user as sender, a positive price, a cost_type other
        // than 1 and no no_show_wealth flag.
        if (isSelimg && price > 0 && bean?.giftSend?.gift?.cost_type != 1 && bean?.giftSend?.gift?.extendParsed?.no_show_wealth != true) {
            sp.append("\n")

            // Bless wealth is price × number of targets, ignoring gift_num. For example, price 10
            // sent to three targets shows "+30", whereas bindGiftMessage2 would sum gift_num
            // instead.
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

    private fun bindSendGift(bean: PublicLiveChatMsgBean?, holder: SendGiftHolder) {
        // The text is drawn first without images, then the avatar and icon loads redraw it when
        // they arrive.
        bindGiftMessage(bean, holder)
        bindGiftAvatarAndIcon(bean, holder)
    }

    private fun bindGiftMessage(bean: PublicLiveChatMsgBean?, holder: SendGiftHolder, bitmap: Bitmap? = null, bitmap1: Bitmap? = null) {
        // come_from "bless" picks the blessing wording, and anything else, null included, picks
        // the regular gift wording. bitmap is the avatar and bitmap1 the gift icon for both.
        if (bean?.come_from == "bless") {
            bindBlessGift(bean, holder, bitmap, bitmap1)
        } else {
            bindGiftMessage2(bean, holder, bitmap, bitmap1)
        }
    }

    private fun bindSkillRelease(bean: PublicLiveChatMsgBean?, holder: SkillReleaseHolder) {
        // The text is bound without an avatar first, then bindSkillRelease2 loads the avatar into
        // its own image view.
        bindSkillMessage(bean, holder, null)
        bindSkillRelease2(bean, holder)
    }

    fun bindSkillMessage(bean: PublicLiveChatMsgBean?, holder: SkillReleaseHolder, avatarBmp: Bitmap?) {
        val skillMsg = bean?.skillInfo
        val ssb = SpannableStringBuilder()

        avatarBmp?.let { ssb.append(createAvatarSpan(it)) }

        val userId = skillMsg?.member?.id
        // This compares with AppSession, the alias of AuthSession, at bind time, so the current
        // user's skills read "我 ".
        val displayName = if (userId == AppSession.userId) "我 " else ((skillMsg?.member?.nickname ?: "") + " ")
        val spNickname = SpannableString(displayName)
        spNickname.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
            override fun onClick(widget: View) {
                clickListener?.clickNickname(DranoLorMember.fromMember(skillMsg?.member))
            }
        }, 0, displayName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append(spNickname)
        ssb.append("对 ")

        val targetDisplayName = skillMsg?.target?.nickname ?: ""
        val spTargetName = SpannableString(targetDisplayName)
        spTargetName.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
            override fun onClick(widget: View) {
                clickListener?.clickNickname(DranoLorMember.fromMember(skillMsg?.target))
            }
        }, 0, targetDisplayName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append(spTargetName)
        ssb.append(" 释放了 ")
        // A null hit count shows "1次".
        ssb.append("${skillMsg?.hit_times ?: 1}次")
        // The name is padded with spaces on both sides. A null skill name gives three spaces in a
        // row.
        val skillName = " ${skillMsg?.skill_name ?: " "} "
        ssb.append(skillName)
        ssb.append("技能")

        holder.binding.textView.movementMethod = LinkMovementMethod.getInstance()
        holder.binding.textView.setText(ssb, TextView.BufferType.SPANNABLE)
    }

    fun bindGiftMessage2(bean: PublicLiveChatMsgBean?, holder: SendGiftHolder, avatarBmp: Bitmap?, giftIconBitmap: Bitmap?) {
        val ssb = SpannableStringBuilder()
        avatarBmp?.let { ssb.append(createAvatarSpan(it)) }

        // The sender label is "我 " for the current user, otherwise the nickname with a trailing
        // space, and the whole label is clickable.
        val fromName = if (bean?.giftSend?.member?.id == AppSession.userId) "我 " else (bean?.giftSend?.member?.nickname?: "")+" "
        val fromSpan = SpannableString(fromName)
        fromSpan.setSpan(object : ClickableColorSpanNoBg(Color.parseColor("#FEDB7C")) {
            override fun onClick(widget: View) {
                clickListener?.clickNickname(DranoLorMember.fromMember(bean?.giftSend?.member))
            }
        }, 0, fromName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append(fromSpan)

        ssb.append("送给 ")

        // Empty or null targets fall back to the single target field, as in the other gift texts.
        var toList: List<Member>? = bean?.giftSend?.targets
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
                    clickListener?.clickNickname(DranoLorMember.fromMember(it))
                }
            }, 0, targetName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.append(targetSpan)

            // Each target shows its own count, with null shown as 1, before the separator.
            ssb.append(" x${it.gift_num ?: 1}")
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
        // Only the sender sees the wealth line, and only for a positive price.
        if (bean?.giftSend?.member?.id == AppSession.userId && giftPrice > 0) {
            // cost_type 为 1 或标记 no_show_wealth 的礼物不显示财富值
            val isCoinCost = bean?.giftSend?.gift?.cost_type == 1
            if (!isCoinCost && (bean?.giftSend?.gift?.extendParsed?.no_show_wealth != true)) {
                ssb.append("\n")
                // Wealth = price × the sum of gift_num over targets, with null counted as 1. For
                // example, price 20 and targets with gift_num 3 and 2 show "+100".
                val totalWealthVal = (bean?.giftSend?.gift?.price ?: 0) * ((toList?.sumOf { it.gift_num ?: 1 }) ?: 0)
                val text = "我的 财富值 +${totalWealthVal}"
                val content = SpannableString(text)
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

    private var autoScroll = false

    override fun getItemViewType(position: Int): Int {
        // get throws when position is outside a non-null list. Any meta_type not listed below, or
        // a null bean, renders as a text row (type 0).
        val bean = chatList?.get(position)
        // Each number here must match a branch in onCreateViewHolder. 21 and 22 inflate the same
        // layout but bind differently, as do 8 and 9.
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

    fun toNickName(name: String?): String {
        // Keeps at most three characters. For example, "Alexander" becomes "Ale", "Bo" stays "Bo",
        // and null becomes "".
        val s = name ?: ""
        return if (s.length > 3) s.substring(0, 3) else s
    }

    fun bindGiftAvatarAndIcon(bean: PublicLiveChatMsgBean?, holder: SendGiftHolder) {
        // The avatar (19 dp, circular) and the gift icon (20 dp) load independently into local
        // variables that both lambdas capture. Whichever finishes second redraws with both, and
        // the first redraws with the one it has.
        val avatarUrl = bean?.giftSend?.member?.avatar
        val giftIcon = bean?.giftSend?.gift?.icon_url
        // The tag is written before either load starts. A callback redraws only if the holder
        // still shows a message from the same sender.
        holder.messageView.tag = bean?.giftSend?.member?.id
        var avatarBmp: Bitmap? = null
        var giftBmp: Bitmap? = null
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

    fun bindChatText(bean: PublicLiveChatMsgBean?, t: TextView, imagesBehind: Boolean) {
        // On Android 10+, use high-quality line breaking
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            t.breakStrategy = 1 // Layout.BREAK_STRATEGY_HIGH_QUALITY
        }

        // On Android 6+, enable normal hyphenation
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            t.hyphenationFrequency = 1 // Layout.HYPHENATION_FREQUENCY_NORMAL
        }

        // There are three name styles. With color_nick the name is a gradient image; with a
        // pendant but no color_nick it is yellow text followed by the pendant image; otherwise it
        // is yellow clickable text joined to the content.
        val isShowNick = bean?.member?.brand?.color_nick.isNullOrEmpty().not()
        val isShowPendant = bean?.member?.brand?.pendant?.image_url.isNullOrEmpty().not()

        val nickname = bean?.member?.nickname ?: ""
        // needShowColon chooses a full-width colon; otherwise a plain space separates name and
        // content.
        val colonAppend = if (bean?.needShowColon == true) "：" else " "

        // For example, with nickname "Ann", content "hi" and a colon: the gradient style gives
        // "：", the pendant style gives "Ann", and the plain style gives "Ann：".
        val nicknameAppend = when {
            isShowNick -> colonAppend
            isShowPendant -> nickname
            else -> nickname + colonAppend
        }

        val content = when {
            isShowNick -> bean?.meta?.content ?: ""
            // In the pendant style the colon moves to the front of the content, so it comes after
            // the pendant image. For example, this gives "：hi".
            isShowPendant -> colonAppend + (bean?.meta?.content ?: "")
            else -> bean?.meta?.content ?: ""
        }

        val nickContentAppend: String = nicknameAppend + content

        // When images follow (imagesBehind), only the name part is kept and the content is
        // dropped. In the pendant style that part is the bare nickname.
        val nickContent: String = when {
            imagesBehind -> if (!isShowNick && isShowPendant) nickname else nicknameAppend
            else -> nickContentAppend
        }

        val wealth_lv = bean?.member?.wealth_info?.wealth_lv ?: 0
        // The level badge needs a positive wealth level and badges turned on. mengIconSpan below
        // is shown only when this badge is not.
        val isLvShow: Boolean = wealth_lv > 0 && autoScroll2
        val isShowMengNew = bean?.member?.is_meng_new_b() ?: false
        val titleStr = bean?.member?.brand?.title
        val isShowTitle = titleStr.isNullOrEmpty().not()
        val medalImageUrl = bean?.member?.medal?.medal_img
        val isShowMedal = medalImageUrl.isNullOrEmpty().not()

        val levelSpan = if (isLvShow) createLevelSpan(
            bean?.member?.wealth_info?.wealth_lv ?: 0,
            bean?.member?.wealth_info?.wealth_class ?: 0
        ) else null

        // The PK tag appears only for a non-empty tag. sex 0 picks the male background and any
        // other value the female one.
        val pkTagSpan = bean?.member?.pk_tag.isNullOrEmpty().not().let {
            if (it) {
                createPkTagSpan(
                    bean?.member?.pk_tag,
                    bean?.member?.sex ?: 0
                )
            } else null
        }

        val mengIconSpan = if (!isLvShow && isShowMengNew) buildIconSpan() else null
        val medalSpan = if (isShowMedal) createMedalSpan(medalImageUrl, t) else null
        val titleSpan = if (isShowTitle) createPlateSpan(titleStr, t) else null
        val clickableName = when {
            isShowNick -> createClickableNameSpan(
                bean?.member?.nickname,
                bean?.member?.brand?.getNickColors()?.toIntArray() ?: intArrayOf(
                    Color.parseColor(
                        "#ffffff"
                    )
                )
            ) {
                // Inside this lambda, this is still the adapter, so listenerOf reads the current
                // listener when the name is tapped.
                listenerOf(this)?.clickNickname(
                    bean?.member,
                    bean?.pet
                )
            }

            else -> null
        }

        val pendantSpan = if (isShowPendant) createPendantSpan(
            bean?.member?.brand?.pendant?.image_url,
            t
        ) else null

        // In the pendant style the bare nickname is coloured and clickable. highlightKeyword
        // matches the whole string, so the span covers all of it.
        val nickHighlightSpan = if (!isShowNick && isShowPendant) highlightKeyword(
            nickname,
            nickname
        ) {
            listenerOf(this)?.clickNickname(bean?.member, bean?.pet)
        } else null

        // With a pendant the colon follows the pendant image and is tinted on its own
        val contentSpan: CharSequence? = if (!isShowNick && isShowPendant) {
            // Only the first colonAppend.length characters, the colon, are tinted. In "：hi" that
            // is just "：", and the content keeps the default colour.
            SpannableString(if (imagesBehind) colonAppend else content).also {
                it.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FEDB7C")),
                    0,
                    colonAppend.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            // In the plain and gradient styles, the first occurrence of the name part is coloured
            // and clickable. For example, in "Ann：hi" the span covers "Ann：", colon included.
            highlightKeyword(nicknameAppend, nickContent) {
                listenerOf(this@ChatListAdapter)?.clickNickname(bean?.member, bean?.pet)
            }
        }

        val spannableList: SpannableStringBuilder = SpannableStringBuilder()
        // The order fixed here is the order shown: level, meng icon, medal, title plate, PK tag,
        // gradient name, highlighted name, pendant, content. Nulls are skipped, so missing parts
        // leave no gap.
        val tls = listOf<CharSequence?>(
            levelSpan,
            mengIconSpan,
            medalSpan,
            titleSpan,
            pkTagSpan,
            clickableName,
            nickHighlightSpan,
            pendantSpan,
            contentSpan
        )
        tls.filterNotNull().forEach(spannableList::append)
        t.text = spannableList

        // The movement method is set after the text, but both are needed before the name spans
        // respond to taps.
        t.movementMethod = LinkMovementMethod.getInstance()
    }

    //关系标签：CP/闺蜜/铁铁/知己 四态
    fun getRelationIconRes(relation: Int): Int = when (relation) {
        // Relations 1–4 map to their tag background, and anything else gives -1.
        1 -> ResourceIds.relationIcon1
        2 -> ResourceIds.relationIcon2
        3 -> ResourceIds.relationIcon3
        4 -> ResourceIds.relationIcon4
        else -> -1
    }

    //关系名称
    fun getRelationText(relation: Int): String = when (relation) {
        // The same 1–4 relations give their label, and anything else gives an empty string.
        // Callers test for that empty result, as in bindImBindReq's "CP" fallback.
        1 -> "CP"
        2 -> "闺蜜"
        3 -> "铁铁"
        4 -> "知己"
        else -> ""
    }

    //未读消息条数
    fun getUnreadCount(): Int {
        // onBindViewHolder sets isRead on first bind, so this counts messages that have never been
        // bound. markAllRead resets the count to zero without a bind.
        var count = 0
        chatList?.forEach {
            if (it.isRead.not()) {
                count++
            }
        }
        return count
    }

    fun loadAvatar(ivHeader: ImageView?, m: DranoLorMember?, pet: Pet?) {
        LogFacade.info("ChatListAdapter", "loadAvatar::pet=${pet} member=${m?.id}")
        // avatar_url is preferred, and avatar is used only when it is null. The image is loaded as
        // a circle.
        ImageLoader.loadImageInto(ivHeader, m?.avatar_url ?: m?.avatar, circle = true)
        ivHeader?.setOnClickListener(AvatarClickListener(pet, m))
    }

    fun loadBlindBoxGiftIcons(bean: PublicLiveChatMsgBean?, holder: BlindBoxSendGiftHolder) {
        // The avatar (19 dp, circular) and the gift icon (20 dp) load separately. Only when both
        // have arrived and the tag still matches is the container filled, with the overlap view
        // built from the two bitmaps.
        val imageUrl = bean?.giftSend?.member?.avatar
        val imgUrlRes = bean?.giftSend?.gift?.icon_url
        // The tag is written before the loads, so callbacks from an earlier bind of this recycled
        // holder see a different id.
        holder.countView.tag = bean?.giftSend?.member?.id

        var drawable1: Bitmap? = null
        var drawable2: Bitmap? = null
        ImageLoader.loadUrlBitmap(
            context,
            imageUrl,
            dp2px(19),
            dp2px(19),
            circle = true,
            callback = { bitmap ->
                drawable1 = bitmap

                if (holder.countView.tag == bean?.giftSend?.member?.id) {
                    if (drawable1 != null && drawable2 != null) {
                        // Existing children are removed before adding, so a second callback or a
                        // rebind does not stack a second overlap view.
                        holder.giftContainer.removeAllViews()
                        holder.giftContainer.addView(
                            OverlapImageAdapter(
                                context = AppGlobals.appContext,
                                overlayBitmap = drawable1!!,
                                baseBitmap = drawable2!!
                            ).getView()
                        )
                    }
                } else {
                    // A holder that moved on to another sender has its container emptied instead
                    // of keeping a half-finished image.
                    holder.giftContainer.removeAllViews()
                }
            })
        ImageLoader.loadUrlBitmap(
            context,
            imgUrlRes,
            dp2px(20),
            dp2px(20),
            circle = false,
            callback = { bitmap ->
                drawable2 = bitmap
                if (holder.countView.tag == bean?.giftSend?.member?.id) {
                    if (drawable1 != null && drawable2 != null) {
                        holder.giftContainer.removeAllViews()
                        holder.giftContainer.addView(
                            OverlapImageAdapter(
                                context = AppGlobals.appContext,
                                overlayBitmap = drawable1!!,
                                baseBitmap = drawable2!!
                            ).getView()
                        )
                    }
                } else {
                    holder.giftContainer.removeAllViews()
                }
            })
    }

    //信物
    fun bindZalvonorGift(bean: PublicLiveChatMsgBean?, holder: ZalvonorGiftHolder) {
        val imageUrl = bean?.giftSend?.member
        val imgUrlRes = bean?.giftSend?.gift?.icon_url
        // The tag is the sender id. When the icon arrives and the tag still matches, the whole
        // text is replaced with what app.text.createXinwuText builds from the nickname, the
        // "{img}" marker and the loaded bitmap.
        holder.text.tag = bean?.giftSend?.member?.id

        var drawable2: Bitmap? = null

        ImageLoader.loadUrlBitmap(
            context,
            imgUrlRes,
            dp2px(20),
            dp2px(20),
            circle = false,
            callback = { bitmap ->
                drawable2 = bitmap
                if (holder.text.tag == bean?.giftSend?.member?.id) {
                    if (drawable2 != null) {
                        holder.text.text = app.text.createXinwuText(
                            xingmingme = bean?.giftSend?.member?.nickname,
                            xingfangme = "{img}",
                            channel = { 1 },
                            bitmap = arrayOf(drawable2),
                            context = context
                        )
                    }
                }
            })
    }

    //技能释放消息
    fun bindSkillRelease2(
        bean: PublicLiveChatMsgBean?,
        holder: SkillReleaseHolder
    ) {
        // The avatar loads at 19 dp as a circle. When it arrives for the same member, the row and
        // avatar are resized to 28 dp before the image is set.
        val h = holder.binding

        val imageUrl = bean?.skillInfo?.member?.avatar
        // The tag is written before the load so the callback can tell whether this holder still
        // shows the same member.
        h.textView.tag = bean?.skillInfo?.member?.id
        var drawable1: Bitmap? = null

        ImageLoader.loadUrlBitmap(
            context,
            imageUrl,
            dp2px(19),
            dp2px(19),
            circle = true,
            callback = { bitmap ->
                drawable1 = bitmap

                if (h.textView.tag == bean?.skillInfo?.member?.id) {

                    // The later bitmap!! cannot fail here: drawable1 was just assigned from bitmap
                    // and checked non-null.
                    if (drawable1 != null) {
                        val layoutParams = h.root.layoutParams
                        layoutParams.height = dp2px(28)
                        h.root.layoutParams = layoutParams

                        val layoutParams2 = h.avatar.layoutParams
                        layoutParams2.width = dp2px(28)
                        layoutParams2.height = dp2px(28)
                        h.avatar.layoutParams = layoutParams2

                        when {
                            // A bitmap recycled before drawing is replaced by the shared
                            // placeholder instead of being drawn.
                            bitmap?.isRecycled == true -> {
                                h.avatar.setImageBitmap(DranoLorLogic.fff_placeholders_test)
                            }

                            else -> {
                                // The avatar is cropped to a centred circle by clipRoundBitmap
                                // before it is shown.
                                h.avatar.setImageBitmap(clipRoundBitmap(bitmap!!))
                            }
                        }
                    }
                }
            })
    }

    fun notifyDiceChanged(id: Long) {
        // Only a dice bean with this exact add time matches. The return inside the inline
        // forEachIndexed leaves the whole function, so only the first match is marked and redrawn.
        chatList?.forEachIndexed { index, data ->
            if (data.addTimeStamp == id && data.meta_type == "dice") {
                intimacyValue = id
                notifyItemChanged(index)
                return
            }
        }
    }

    //避免消息数量超出maxCount越来越多
    fun trimOldMessages() {
        // -1 from settings turns trimming off entirely.
        if (maxCount == -1) return

        val currentSize = chatList?.size ?: 0

        if (currentSize > maxCount) {
            val currentTime = System.currentTimeMillis()
            // With joinTime starting at 0, the first oversize check always exceeds the
            // three-minute gap. After that, trims run at most once every three minutes, and the
            // list can stay above maxCount in between.
            val elapsedTimeMillis = currentTime - joinTime

            if (elapsedTimeMillis > clearIntervalMillis) {
                // Only the overflow is removed. For example, maxCount 100 and size 107 give
                // deleteCount 7.
                val deleteCount = currentSize - maxCount
                val indexOfOriginData = chatList?.indexOfFirst { it.meta_type == "tips" } ?: -1
                // If not found, it starts deleting from index 0.
                // If found at index 5, it starts deleting from 6.
                val startIndex = if (indexOfOriginData == -1) 0 else indexOfOriginData + 1
                val endIndex = startIndex + deleteCount
                // Use subList(...).clear() to remove items in a range
                chatList?.subList(startIndex, endIndex)?.clear()

                // The removed range is reported to RecyclerView with the same start and count that
                // were cleared.
                notifyItemRangeRemoved(startIndex, deleteCount)
                joinTime = currentTime
            }
        }
    }

    private var lastActionTime: Long = 0L

    private fun findActivity(context: Context?): Activity? {
        if (context == null) {
            return null
        }
        var ctx: Context? = context
        // Each wrapper is unwrapped through baseContext. Activity is itself a ContextWrapper, so
        // it is caught inside the loop. A chain that ends in a context that is not a wrapper
        // returns null.
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
        return null
    }

    fun clearMessages() {
        // The list is emptied in place and every row is redrawn.
        this.chatList?.clear()
        notifyDataSetChanged()
    }

    fun setShowGiftEffect(show: Boolean) {
        // Every row is rebound so the badge setting applies to all visible rows at once.
        autoScroll2 = show
        notifyDataSetChanged()
    }

    fun setClickListener(listener: ChatClickListener?) {
        clickListener = listener
    }

    /**
     * Returns the adapter's listener when it is called. Spans defined in bind methods call this at
     * tap time instead of capturing a value.
     */
    private fun listenerOf(adapter: ChatListAdapter): ChatClickListener? = adapter.clickListener

    private fun bindMemberClick(view: View?, member: DranoLorMember?, pet: Pet? = null) {
        // The lambda reads clickListener when the tap happens. A null view makes this a no-op.
        view?.setOnClickListener { clickListener?.clickNickname(member, pet) }
    }

    /**
     * Shows the message member's nickname; with showLevel the wealth badge goes in front of it.
     */
    private fun setNickname(bean: PublicLiveChatMsgBean?, view: TextView?, showLevel: Boolean = false) {
        // A null view returns at once. The badge needs showLevel, badges turned on, and level and
        // class both above 0. For example, level 12 class 2 gives a "Lv.12" image before the name.
        if (view == null) return
        val sb = SpannableStringBuilder()
        val level = bean?.member?.wealth_info?.wealth_lv ?: 0
        val levelClass = bean?.member?.wealth_info?.wealth_class ?: 0
        if (showLevel && autoScroll2 && level > 0 && levelClass > 0) {
            sb.append(createLevelSpan(level, levelClass))
        }
        sb.append(bean?.member?.nickname ?: "")
        view.setText(sb, TextView.BufferType.SPANNABLE)
    }

    fun getDiceResource(data: PublicLiveChatMsgBean?): Int = when (data?.meta?.content?.toIntOrNull()) {
        // The content is parsed as a dice face. 2–6 map to their image, and anything else,
        // including "1", null or non-numeric text, shows face 1.
        2 -> R.drawable.public_live_dice_2
        3 -> R.drawable.public_live_dice_3
        4 -> R.drawable.public_live_dice_4
        5 -> R.drawable.public_live_dice_5
        6 -> R.drawable.public_live_dice_6
        else -> R.drawable.public_live_dice_1
    }

    private fun bindDefaultJoin(bean: PublicLiveChatMsgBean?, holder: JoinRoomHolder) {
        // The plain join row sets the nickname and a fixed message, with a profile click on the
        // name.
        holder.getNicknameView().text = bean?.member?.nickname ?: ""
        holder.getNicknameView().setOnClickListener { clickListener?.clickNickname(bean?.member, bean?.pet) }
        holder.getMessageView().text = "加入房间"
    }

    /** Agrees to the member's playmate application from the chat row. */
    private fun agreeFriend(member: Member?) {
        // Unlike openFriendMember, no fallback gift id is applied, so a missing config passes
        // null. The response is ignored; the row's button changes only when updateAddFriendStatus
        // is called.
        val giftId = ConfigManager.moduleConfigHolder.get()?.audio_tryst_triadic_config?.request_friends_gift_id
        RetrofitProvider.instance.getInstanceForClass(app.api.chat.ChatApi::class.java)
            .agreeAddPlaymate(
                member?.id,
                1,
                DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0,
                "AudioTrystTriadic",
                giftId
            )
            .request { }
    }

    private fun getBgDrawable(color: String): Drawable {
        // A rounded 12 dp background in the given colour. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse, so callers must pass a valid
        // colour.
        val drawable = GradientDrawable()
        drawable.cornerRadius = dp2px(12).toFloat()
        drawable.setColor(Color.parseColor(color))
        return drawable
    }

    private fun clipRoundBitmap(bitmap: Bitmap): Bitmap {
        // A centred square crop drawn into a circle. For example, a 100×60 bitmap gives size 60,
        // left 20 and top 0, so the source rectangle is 20..80 by 0..60.
        val size = minOf(bitmap.width, bitmap.height)
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        // SRC_IN keeps the bitmap's pixels only where the circle was already drawn, which cuts the
        // corners away.
        paint.xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN)
        val left = (bitmap.width - size) / 2
        val top = (bitmap.height - size) / 2
        canvas.drawBitmap(bitmap, Rect(left, top, left + size, top + size), Rect(0, 0, size, size), paint)
        return output
    }

    fun getContext(): Context {
        return context
    }

    private fun bindMessage(bean: PublicLiveChatMsgBean?, holder: JoinRoomHolder) {
        // come_from "bless" draws the decorated join text, and anything else draws the plain
        // nickname and message.
        if (bean?.come_from == "bless") {
            bindJoinRoom(bean, holder)
        } else {
            bindDefaultJoin(bean, holder)
        }
    }

    fun bindUpdateAttentionStatus(msgBean: PublicLiveChatMsgBean) {
        // Beans without an attention member are ignored. Every attention bean for that member id
        // has its follow_type updated in place and its row redrawn, and nothing new is added.
        if (msgBean.attentionMember == null) {
            return
        }
        //检查当前的聊天列表中是否已经有该用户的关注消息
        chatList?.forEachIndexed { index, chatBean ->
            if (chatBean.meta_type == "attention" && chatBean.attentionMember?.id == msgBean.attentionMember?.id) {
                //找到了相同的关注消息，更新关注状态
                msgBean.attentionMember?.let { chatBean.attentionMember?.follow_type = it.follow_type }
                notifyItemChanged(index)
            }
        }
    }

    private fun getRelationFrameRes(relation: Int): Int {
        // Relations 1–4 get their own frame, and anything else, including -1 for no cached
        // relation, gets the default frame.
        return when (relation) {
            1 -> ResourceIds.bg_relation_frame_1
            2 -> ResourceIds.bg_relation_frame_2
            3 -> ResourceIds.bg_relation_frame_3
            4 -> ResourceIds.bg_relation_frame_4
            else -> ResourceIds.bg_relation_frame_default
        }
    }

    private fun createWhiteText(text: String): SpannableString {
        val string = SpannableString(text)
        // Android rejects a zero-length span with the SPAN_EXCLUSIVE_EXCLUSIVE flag (value 33), so
        // empty text is returned without a span.
        if (text.isEmpty()) {
            return string
        }
        string.setSpan(ForegroundColorSpan(Color.WHITE), 0, text.length, 33)
        return string
    }

    // 固定宽度的空白占位
    private fun createSpacer(dpVal: Int): SpannableString {
        // A transparent bitmap one pixel high and dpVal wide. coerceAtLeast(1) keeps the width
        // from reaching 0, which Bitmap.createBitmap rejects.
        val bitmap = Bitmap.createBitmap(dpToPx(dpVal).coerceAtLeast(1), 1, Bitmap.Config.ARGB_8888)
        val string = SpannableString(" ")
        string.setSpan(CenterImageSpan(context, bitmap), 0, 1, 33)
        return string
    }

    private fun createAvatarSpan(avatarBitmap: Bitmap?): SpannableStringBuilder {
        // Paints the avatar frame at 18 dp and the avatar inset by 1 dp on each side (1..17 dp). A
        // null avatar leaves just the frame.
        val builder = SpannableStringBuilder()
        val height = dpToPx(18)
        val width = dpToPx(18)
        if (width > 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val drawable = ResourcesCompat.getDrawable(context.resources, ResourceIds.bg_avatar_frame, null)
            drawable?.setBounds(Rect(0, 0, width, height))
            drawable?.draw(canvas)
            if (avatarBitmap != null) {
                val avatarDrawable = BitmapDrawable(context.resources, avatarBitmap)
                avatarDrawable.setBounds(Rect(dpToPx(1), dpToPx(1), dpToPx(17), dpToPx(17)))
                avatarDrawable.draw(canvas)
            }
            val imageSpan = CenterImageSpan(context, bitmap)
            // The image span covers the five characters "<img>". The space after it stays text, so
            // the following name has a gap.
            builder.append("<img>")
            builder.append(" ")
            builder.setSpan(imageSpan, 0, 5, 33)
        }
        return builder
    }

    private fun createClickableNameSpan(
        text: String?,
        colors: IntArray?,
        onNameClick: () -> Unit
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // The name is rendered into a drawable with the given colours at size 12. If render
        // returns null, the builder stays empty, so the name and its click both disappear.
        val drawable: BitmapDrawable? = GradientNameDrawable(context, text, colors ?: intArrayOf(), 12.0f).render()
        if (drawable != null) {
            val imageSpan = AlignImageSpan(drawable)
            // Both the image span and the click span cover the same two placeholder characters.
            // Tapping the drawn name triggers onNameClick.
            builder.append(" \u200b")
            builder.setSpan(imageSpan, 0, 2, 33)
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onNameClick()
                }
            }, 0, 2, 33)
        }
        return builder
    }

    private fun createGiftSpan(giftBitmap: Bitmap?): SpannableStringBuilder {
        // The gift bitmap is scaled to fill a 20 dp square. A null bitmap leaves a transparent
        // square of the same size.
        val builder = SpannableStringBuilder()
        val height = ScreenUtils.dp2px(20.0f)
        val width = ScreenUtils.dp2px(20.0f)
        if (width > 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            if (giftBitmap != null) {
                val drawable = BitmapDrawable(context.resources, giftBitmap)
                drawable.setBounds(Rect(0, 0, width, height))
                drawable.draw(canvas)
            }
            val imageSpan = CenterImageSpan(context, bitmap)
            builder.append("<img>")
            builder.append(" ")
            builder.setSpan(imageSpan, 0, 5, 33)
        }
        return builder
    }

    private fun createLevelSpan(level: Int, levelClass: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // Levels below 1 return an empty builder, which callers append without effect.
        if (level < 1) {
            return builder
        }
        val levelText = "Lv.$level"
        val paint: Paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.color = context.resources.getColor(R.color.public_live_tag_text_color)
        // 8 × density pixels, which is 8 dp.
        paint.textSize = 8 * context.resources.displayMetrics.density
        val rect = Rect()
        // The text bounds are measured before drawing so the label can be centred on the badge.
        paint.getTextBounds(levelText, 0, levelText.length, rect)
        val height = ScreenUtils.dp2px(14.0f)
        val width = ScreenUtils.dp2px(46.0f)
        if (width > 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The badge background depends only on levelClass, and the level number is drawn on
            // top.
            val drawable: Drawable? = context.resources.getDrawable(WealthLevelMapper.getLevelIcon(levelClass))
            drawable?.setBounds(Rect(0, 0, width, height))
            drawable?.draw(canvas)
            paint.isFakeBoldText = true
            paint.textSkewX = -0.15f
            canvas.drawText(
                levelText,
                (width - rect.width()) / 2.0f + dpToPx(3),
                canvas.height / 2.0f + (Math.abs(paint.ascent()) - paint.descent()) / 2,
                paint
            )
            val imageSpan = CenterImageSpan(context, bitmap)
            builder.append(levelText)
            builder.append(" \u200b")
            builder.setSpan(imageSpan, 0, levelText.length, 33)
        }
        return builder
    }

    private fun createPkTagSpan(pkTagText: String?, sex: Int): SpannableStringBuilder? {
        // A null or empty tag returns null, and bindChatText skips that entry.
        if (pkTagText == null || pkTagText.isEmpty()) {
            return null
        }
        val builder = SpannableStringBuilder()
        val paint: Paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.color = context.resources.getColor(R.color.public_live_tag_text_color)
        paint.textSize = 8 * context.resources.displayMetrics.density
        val rect = Rect()
        paint.getTextBounds(pkTagText, 0, pkTagText.length, rect)
        val height = ScreenUtils.dp2px(14.0f)
        // The PK tag uses a wider, 60 dp badge than the level, and its text is centred plus 1 dp.
        val width = ScreenUtils.dp2px(60.0f)
        if (width > 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val drawable: Drawable? = context.resources.getDrawable(
                if (sex == 0) ResourceIds.bg_pk_tag_male else ResourceIds.bg_pk_tag_female
            )
            drawable?.setBounds(Rect(0, 0, width, height))
            drawable?.draw(canvas)
            paint.isFakeBoldText = true
            paint.textSkewX = -0.15f
            canvas.drawText(
                pkTagText,
                (width - rect.width()) / 2.0f + dpToPx(1),
                canvas.height / 2.0f + (Math.abs(paint.ascent()) - paint.descent()) / 2,
                paint
            )
            val imageSpan = AlignImageSpan(context, bitmap)
            builder.append(pkTagText)
            builder.append(" \u200b")
            builder.setSpan(imageSpan, 0, pkTagText.length, 33)
        }
        return builder
    }

    private fun createPendantSpan(pendantUrl: String?, tv: TextView?): SpannableStringBuilder {
        // A 14 dp square pendant image from a URL, loaded through UrlDrawableLoader with the row's
        // TextView, over a two-character placeholder.
        val builder = SpannableStringBuilder()
        val height = ScreenUtils.dp2px(14.0f)
        val width = ScreenUtils.dp2px(14.0f)
        if (width > 0) {
            val drawable = UrlDrawableLoader(context, tv).createDrawable(pendantUrl, width, height)
            val imageSpan = AlignImageSpan(drawable)
            builder.append(" \u200b")
            builder.setSpan(imageSpan, 0, 2, 33)
        }
        return builder
    }

    private fun createMedalSpan(medalUrl: String?, tv: TextView?): SpannableStringBuilder {
        // The medal uses a 26×14 dp slot and the centred span, and is otherwise built like the
        // pendant.
        val builder = SpannableStringBuilder()
        val height = ScreenUtils.dp2px(14.0f)
        val width = ScreenUtils.dp2px(26.0f)
        if (width > 0) {
            val drawable = UrlDrawableLoader(context, tv).createDrawable(medalUrl, width, height)
            val imageSpan = CenterImageSpan(drawable)
            builder.append(" \u200b")
            builder.setSpan(imageSpan, 0, 2, 33)
        }
        return builder
    }

    private fun createPlateSpan(plateUrl: String?, tv: TextView?): SpannableStringBuilder {
        // The plate is 42×14 dp. Callers pass brand.title here as the URL.
        val builder = SpannableStringBuilder()
        val height = ScreenUtils.dp2px(14.0f)
        val width = ScreenUtils.dp2px(42.0f)
        if (width > 0) {
            val drawable = UrlDrawableLoader(context, tv).createDrawable(plateUrl, width, height)
            val imageSpan = AlignImageSpan(drawable)
            builder.append(" \u200b")
            builder.setSpan(imageSpan, 0, 2, 33)
        }
        return builder
    }

    private fun createRelationSpan(relation: Int): SpannableStringBuilder {
        // Paints the relation label on its 28×14 dp tag background, with the text centred minus 1
        // dp. The image covers the label's own characters.
        val label = getRelationText(relation)
        val builder = SpannableStringBuilder()
        val paint: Paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.color = context.resources.getColor(R.color.public_live_tag_text_color)
        paint.textSize = dpToPx(8).toFloat()
        val rect = Rect()
        paint.getTextBounds(label, 0, label.length, rect)
        val height = ScreenUtils.dp2px(14.0f)
        val width = ScreenUtils.dp2px(28.0f)
        if (width > 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val drawable = ResourcesCompat.getDrawable(context.resources, getRelationIconRes(relation), null)
            drawable?.setBounds(Rect(0, 0, width, height))
            drawable?.draw(canvas)
            paint.isFakeBoldText = true
            canvas.drawText(
                label,
                (width - rect.width()) / 2.0f - dpToPx(1),
                canvas.height / 2.0f + (Math.abs(paint.ascent()) - paint.descent()) / 2,
                paint
            )
            val imageSpan = CenterImageSpan(context, bitmap)
            builder.append(label)
            builder.setSpan(imageSpan, 0, label.length, 33)
        }
        return builder
    }

    // 以传入颜色为描边，20% 透明度的同色为填充
    private fun createTagBackground(colorStr: String): GradientDrawable {
        val drawable = GradientDrawable()
        // "#RRGGBB" becomes "#33RRGGBB"; 0x33 is 51 of 255. For example, "#FF4267" fills with
        // "#33FF4267". Any other format is used as-is, so the fill is the full colour.
        val fillColor = if (colorStr.length == 7 && colorStr.startsWith("#")) {
            "#33" + colorStr.substring(1)
        } else {
            colorStr
        }
        drawable.setColor(Color.parseColor(fillColor))
        // The stroke is 1 dp in the original colour, and corners are 6 dp.
        drawable.setStroke(dpToPx(1), Color.parseColor(colorStr))
        drawable.cornerRadius = dpToPx(6).toFloat()
        return drawable
    }

    private fun getIntimacyRelation(member: DranoLorMember?): Int {
        // The cache is keyed by member id. A missing member, a missing entry or a null relation
        // all give -1.
        val bean: RalrirelFriendBean? = RalrirelFriendCache.getRalrirelFriends()[member?.id]
        return bean?.intimacy_relation ?: -1
    }

    fun highlightKeyword(highlightText: String, text: String, highLightClick: () -> Unit): SpannableString {
        // Only the first occurrence is marked. If the text is not found, the result is the plain
        // string with no click.
        val start = text.indexOf(highlightText)
        if (start < 0) {
            return SpannableString(text)
        }
        // For example, "Ann：" in "Ann：hi" starts at 0, so end is 4, and characters 0..4 become
        // yellow and clickable.
        val end = highlightText.length + start
        val string = SpannableString(text)
        string.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                highLightClick()
            }
        }, start, end, 33)
        string.setSpan(ForegroundColorSpan(Color.parseColor("#FEDB7C")), start, end, 33)
        return string
    }

    fun markAllRead() {
        // Only the flags change. No row is redrawn, and getUnreadCount reads 0 afterwards.
        chatList?.forEach { bean ->
            bean.isRead = true
        }
    }

    fun updateAddFriendStatus(status: Int, senderId: String, receiverId: String) {
        // Only friend-apply rows received by the stored current user, not yet friends and sent by
        // the given receiverId qualify. Rows already marked as friends never revert.
        chatList?.filter {
            it.meta_type == "add_friend_apply" &&
                    it.receiver?.id == currentUserId &&
                    !it.is_friend &&
                    (it.sender?.id == receiverId)
        }?.forEach {
            // Status 100 marks the row agreed, and any other status leaves it false. The redraw
            // below then shows the agreed button.
            it.is_friend = status == 100
        }
        notifyDataSetChanged()
    }

    // 上报互动点击事件
    fun reportCopyEvent(elementContent: String?, objectId: String?, isSuccess: Boolean) {
        // If no AnalyticsTracker service is registered, no event is built or sent.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.let {
            val event = AnalyticsEvent("mutual_click_template").apply {
                put("\$title", "public_audio")
                put("\$element_content", elementContent)
                put("mutual_click_is_success", isSuccess)
                put("mutual_object_id", objectId)
                put("attachment_id", DranoLorState.currentRoom?.id)
            }
            it.track(event)
        }
    }

    private var enabled = false

    /**
     * Row for plain chat text: avatar, nickname line and bubble.
     */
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

    /**
     * Row for join messages. textView and backgroundView alias the message view and background
     * layout that bindJoinRoom writes to.
     */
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
        val textView: TextView get() = messageView
        val backgroundView: LinearLayout get() = messageBackground
    }

    /**
     * Row for nickname messages, with a copy action and a header block.
     */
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

    /**
     * Row for image messages. It shares header ids with the nickname and GIF rows.
     */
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

    /**
     * Row for GIF messages. It has the same view set as ImageHolder, except that the image is a
     * plain ImageView.
     */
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

    /**
     * Row for dice messages. countView looks up R.id.imageView, while the result is shown in
     * resultImageView after the effect.
     */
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
        /**
         * JvmName keeps these generated getters apart from the explicit getResultImage() and
         * getEffectView() functions.
         */
        @get:JvmName("getResultImageValue") val resultImage: ImageView = itemView.findViewById<ImageView>(R.id.resultImageView)
        @get:JvmName("getEffectViewValue") val effectView: UiKitSVGAImageView =
            itemView.findViewById<UiKitSVGAImageView>(R.id.effectView)
    }

    /**
     * Row for invite-to-room messages. The title, description and action views are nullable
     * lookups.
     */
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
        private val titleView: TextView? = itemView.findViewById<TextView>(R.id.titleView)
        private val descView: TextView? = itemView.findViewById<TextView>(R.id.descView)
        private val actionView: TextView? = itemView.findViewById<TextView>(R.id.actionView)
    }

    /**
     * Row for fleet invites. The fleet* views are what bindFleetInvite fills, through the getters
     * below.
     */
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
        val titleView: TextView? = itemView.findViewById<TextView>(R.id.titleView)
        val descView: TextView? = itemView.findViewById<TextView>(R.id.descView)
        val actionFirst: TextView? = itemView.findViewById<TextView>(R.id.actionFirst)
        val actionSecond: TextView? = itemView.findViewById<TextView>(R.id.actionSecond)
        private val avatar: ImageView = itemView.findViewById<ImageView>(R.id.fleetAvatarView)
        private val nameView: TextView = itemView.findViewById<TextView>(R.id.fleetNameView)
        private val actionButton: StateTextView = itemView.findViewById<StateTextView>(R.id.fleetActionButton)
        private val locationIcon: ImageView = itemView.findViewById<ImageView>(R.id.fleetLocationIcon)
        private val locationText: TextView = itemView.findViewById<TextView>(R.id.fleetLocationText)
        private val roomNameText: TextView = itemView.findViewById<TextView>(R.id.fleetRoomNameText)
        private val onlineAvatar0: ImageView = itemView.findViewById<ImageView>(R.id.fleetOnlineAvatar0)
        private val onlineAvatar1: ImageView = itemView.findViewById<ImageView>(R.id.fleetOnlineAvatar1)
        private val onlineAvatar2: ImageView = itemView.findViewById<ImageView>(R.id.fleetOnlineAvatar2)
        private val linkContainerView: View = itemView.findViewById<View>(R.id.fleetLinkContainer)

        fun getAvatar(): ImageView = avatar
        fun getNameView(): TextView = nameView
        fun getActionButton(): StateTextView = actionButton
        fun getLocationIcon(): ImageView = locationIcon
        fun getLocationText(): TextView = locationText
        fun getRoomNameText(): TextView = roomNameText
        fun getOnlineAvatar0(): ImageView = onlineAvatar0
        fun getOnlineAvatar1(): ImageView = onlineAvatar1
        fun getOnlineAvatar2(): ImageView = onlineAvatar2
        fun getLinkContainerView(): View = linkContainerView
    }

    /**
     * Row for the first platform notice, filled from config or a built-in text.
     */
    class TipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun getTipText(): TextView {
            return tipText
        }

        private val tipText: TextView = itemView.findViewById<TextView>(R.id.tipTextView)
    }

    /**
     * Row for the second platform notice. It uses the same view id as TipHolder but its own
     * layout.
     */
    class TipHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun getTipText(): TextView {
            return tipText
        }

        private val tipText: TextView = itemView.findViewById<TextView>(R.id.tipTextView)
    }

    /**
     * Row for fist-bump follow messages.
     */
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

    /**
     * Row for "followed you" messages with a follow-back action.
     */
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

    /**
     * Row for attention messages. attentionText and tvAttention look up the same tv_attention
     * view.
     */
    class AttentionHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var attentionText: TextView? = itemView.findViewById(R.id.tv_attention)
        var avatar: ImageView? = itemView.findViewById(R.id.iv_avatar)
        val tvAttention: TextView = itemView.findViewById(R.id.tv_attention)
    }

    /**
     * Row for hint messages with optional text and background colours.
     */
    class HintHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val hintText: TextView = itemView.findViewById<TextView>(R.id.hintText)
        val backgroundContainer: LinearLayout =
            itemView.findViewById<LinearLayout>(R.id.backgroundContainer)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = chatList?.get(position)
        // Binding marks the bean read and reports it through clickMessage once. Later rebinds see
        // isRead and skip the callback.
        if (data != null && !data.isRead) {
            data.isRead = true
            clickListener?.clickMessage(data)
        }
        // The checks below are separate ifs, but each holder class is distinct, so exactly one
        // branch runs per bind.
        if (holder is TextHolder) {
            holder.getAvatarView()?.visibility = View.VISIBLE
            bindMemberClick(holder.getAvatarView(), data?.member, data?.pet)
            setNickname(data, holder.getChatTextView(), true)
            holder.getBubbleTextView().text = data?.meta?.content ?: ""
            val isMe = data?.member?.uid == AuthSession.getUserId()
            var chatFrame = data?.member?.brand?.chat_frame
            // The current user's own message with no frame, or frame 0, borrows the frame from
            // their account's brand. Other users' messages without a frame use the default bubble.
            if ((chatFrame == null || chatFrame == 0) && isMe) {
                chatFrame = AuthSession.getAccount().getMember().brand?.chat_frame
            }
            if (chatFrame != null && chatFrame != 0) {
                ChatBubbleManager.bindBubbleBackground(
                    holder.getBubbleTextView(), chatFrame, true, "#FFFFFF", R.drawable.bg_chat_msg
                )
            } else {
                holder.getBubbleTextView().setTextColor(Color.WHITE)
                // Clearing the background before setting the default removes any bubble a recycled
                // holder carried from a framed message.
                holder.getBubbleTextView().setBackgroundResource(0)
                holder.getBubbleTextView().setBackgroundResource(R.drawable.bg_chat_msg)
            }
        }
        if (holder is JoinRoomHolder) {
            // The profile click goes on the nickname view, then bindJoinRoom writes the decorated
            // text into the message view.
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
            bindImBindReqWithGift(data, holder)
        }
        if (holder is NicknameHolder) {
            bindMemberClick(holder.getHeaderHeaderView(), data?.member)
            // A new bean holding only member and meta is passed to setNickname, with showLevel
            // left false, so no badge is drawn.
            val nicknameBean = PublicLiveChatMsgBean()
            nicknameBean.member = data?.member
            nicknameBean.meta = data?.meta
            setNickname(nicknameBean, holder.getNicknameView())
            holder.getCopyView().setOnClickListener {
                // The copy action passes the raw content, or "" when it is missing, to
                // onTextClick.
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
            nicknameBean.meta = Meta()
            setNickname(nicknameBean, holder.getNicknameView())
            // A missing URL hides the image, so a recycled holder does not show the previous row's
            // picture.
            if (isNullish(data?.meta?.url)) {
                holder.getImageView().visibility = View.GONE
            } else {
                holder.getImageView().visibility = View.VISIBLE
                loadImage(holder.getImageView(), data?.meta?.url)
            }
            holder.getNicknameView().setOnClickListener {
                clickListener?.clickNickname(data?.member)
            }
            holder.getImageView().setOnClickListener {
                // A tap on the image reports the whole message, for example to open a preview.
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
            // The header image and nickname both open the member profile.
            bindMemberClick(holder.getIconView(), data?.member)
            val nicknameBean = PublicLiveChatMsgBean()
            nicknameBean.member = data?.member
            nicknameBean.meta = Meta()
            setNickname(nicknameBean, holder.getNicknameView())
            holder.getNicknameView().setOnClickListener {
                clickListener?.clickNickname(data?.member)
            }
            // The pending dice message is animated once, then shows its result image
            if (data != null && data.addTimeStamp == intimacyValue) {
                intimacyValue = -1L
                holder.getEffectView().visibility = View.VISIBLE
                // One loop. onFinished then hides the effect and shows the face image, so the row
                // settles on the result.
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
                holder.getEffectView().visibility = View.GONE
                holder.getResultImage().setImageResource(getDiceResource(data))
            }
        }
        if (holder is FollowHolder) {
            val currentMember = AuthSession.getAccount().getMember()
            val member = data?.member
            loadImage(holder.getAvatar(), member?.avatar_url, isCircle = true)
            holder.getAvatar().setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    clickListener?.clickNickname(member)
                }
            })
            holder.getMessageText().text = "${member?.nickname}\u5411\u4f60\u78b0\u62f3"
            // The follow button is hidden for follow_type 1 or 3 and for the current user's own
            // member, and shown otherwise.
            holder.getFollowButton().visibility =
                if (member?.follow_type == 1 || member?.follow_type == 3 || member?.id == currentMember?.id) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            holder.getFollowButton().setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // The button view is passed so bindMemberText can change its label when the
                    // request succeeds.
                    bindMemberText(member, holder.getFollowButton())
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
            holder.getPrimaryText().text =
                if (currentMember.id == member?.id) "\u4f60 " else "${member?.nickname} "
            holder.getPrimaryText().setOnClickListener {
                clickListener?.clickNickname(data?.member)
            }
            holder.getSecondaryText().text =
                if (data?.followType == 3) "\u56de\u5173\u4e86\u4f60" else "\u5173\u6ce8\u4e86\u4f60"
            holder.getTertiaryText().visibility = if (data?.followType == 3) View.GONE else View.VISIBLE
            holder.getTertiaryText().setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    bindMemberText(member, holder.getTertiaryText())
                }
            })
        }
        if (holder is AddFriendApplyHolder) {
            // showType 1 is the "apply sent" notice, with no button and a 9 dp end margin. Every
            // other showType uses the agree and agreed flow below.
            if (data != null && data.showType == 1) {
                holder.getButton()?.visibility = View.GONE
                holder.getButton()?.setOnClickListener { }
                (holder.getTitleView()?.layoutParams as? FrameLayout.LayoutParams)?.marginEnd = dp2px(9)
                bindFriendApplyAccepted(data, holder)
            } else {
                if (data?.receiver?.id == currentUserId) {
                    // The receiver sees either a dimmed agreed button that does nothing or an
                    // active agree button. The 68 dp end margin keeps the title clear of the
                    // button.
                    if (data != null && data.is_friend) {
                        holder.getButton()?.visibility = View.VISIBLE
                        (holder.getTitleView()?.layoutParams as? FrameLayout.LayoutParams)?.marginEnd = dp2px(68)
                        holder.getButton()?.text = "\u5df2\u540c\u610f"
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
                    // Anyone other than the receiver gets no button, and the title is restored to
                    // the 9 dp margin.
                    holder.getButton()?.visibility = View.GONE
                    (holder.getTitleView()?.layoutParams as? FrameLayout.LayoutParams)?.marginEnd = dp2px(9)
                    holder.getButton()?.setOnClickListener { }
                }
                bindAddFriendApply(data, holder)
            }
        }
        if (holder is AttentionHolder) {
            loadImage(holder.avatar, data?.attentionMember?.avatar ?: "", isCircle = true)
            // follow_type 0 or 2 shows the follow action, and any other value, null included,
            // hides it.
            if (data?.attentionMember?.follow_type == 0 || data?.attentionMember?.follow_type == 2) {
                holder.tvAttention.makeVisible()
            } else {
                holder.tvAttention.gone()
            }
            holder.tvAttention.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    bindMemberText(data?.attentionMember, holder.tvAttention)
                }
            })
            holder.avatar?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    clickListener?.clickNickname(data?.member)
                }
            })
        }
        if (holder is PeldeTiaAssistHolder) {
            bindPeldeTiaAssist(data, holder)
        }
        if (holder is HintHolder) {
            // contentColor and bgColor must be parseable colours when present. Missing ones fall
            // back to white text and the default bubble.
            if (!isNullish(data?.contentColor)) {
                holder.hintText.setTextColor(Color.parseColor(data?.contentColor))
            } else {
                holder.hintText.setTextColor(Color.WHITE)
            }
            if (!isNullish(data?.bgColor)) {
                holder.backgroundContainer.background = getBgDrawable(data?.bgColor ?: "")
            } else {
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
            // The title, description and banner come from the message ext. The action reports the
            // whole message through clickMessage.
            loadImage(holder.getBannerView(), data?.ext?.background)
            holder.getTitleView()?.text = data?.ext?.title_theme
            holder.getDescView()?.text = data?.ext?.desc
            holder.getActionView()?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    data?.let { clickListener?.clickMessage(it) }
                }
            })
            val nType = data?.ext?.n_type
            // n_type 2, 7 and 11 get one label, and all other values the second label.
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
            // The configured notice text is used when present, with the built-in text as fallback.
            holder.getTipText().text = configuration?.live_platform_publicity?.content
                ?: "\u5e73\u53f0\u516c\u793a\uff1a\u6211\u4eec\u63d0\u5021\u79ef\u6781\u9633\u5149\u7684\u804a\u5929\u73af\u5883\uff0c\u7981\u6b62\u6d89\u9ec4\u3001\u6d89\u6050\u3001\u6d89\u653f\u3001\u4f4e\u4fd7\u3001\u8fb1\u9a82\u7b49\u884c\u4e3a\u3002\u5e73\u53f0\u4e25\u7981\u4efb\u4f55\u56de\u8d2d/\u79c1\u4e0b\u4ea4\u6613\u865a\u62df\u9053\u5177\u7684\u884c\u4e3a\u4ee5\u53ca\u5404\u79cd\u76f4\u63a5\u6216\u95f4\u63a5\u7684\u8d4c\u535a\u884c\u4e3a\u3002\u8bf7\u60a8\u8c28\u614e\u6dfb\u52a0\u597d\u53cb\uff0c\u8b66\u60d5\u8d44\u6599\u9020\u5047\u3001\u6740\u732a\u76d8\u3001\u60c5\u611f\u8bc8\u9a97\u3001\u8bf1\u5bfc\u9001\u793c\u7b49\u8fdd\u6cd5\u8fdd\u89c4\u884c\u4e3a\u3002\u4fdd\u62a4\u7eff\u8272\u7f51\u7edc\u73af\u5883\uff0c\u4ece\u4f60\u6211\u505a\u8d77\u3002"
        }
        if (holder is TipHolder2) {
            val configuration: AppConfiguration? = ConfigManager.getConfig().get()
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch mirrors a number returned by getItemViewType. Types 8 and 9 share the
        // send_gift layout, 21 and 22 the add_playmate layout, and any unknown type falls back to
        // a text row.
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
                // The skill row is created through its view binding because SkillReleaseHolder
                // takes the binding, not a View.
                val binding = PublicLiveItemChatReleaseSkillBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_release_skill, parent, false)
                )
                SkillReleaseHolder(binding)
            }
            21 -> InviteAddPlaymateHolder(LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_add_playmate, parent, false))
            22 -> AddPlaymateHolder(LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_add_playmate, parent, false))
            else -> TextHolder(LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_text, parent, false))
        }
    }

    private fun buildIconSpan(): SpannableStringBuilder {
        // Paints ic_chat_label at 19.4×14 dp into a bitmap. The width check keeps createBitmap
        // from receiving 0.
        val builder = SpannableStringBuilder()
        val height = ScreenUtils.dp2px(14f)
        val width = ScreenUtils.dp2px(19.4f)
        if (width > 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val iconDrawable = context.resources.getDrawable(R.drawable.ic_chat_label)
            iconDrawable?.bounds = Rect(0, 0, width, height)
            iconDrawable?.draw(canvas)
            val span = BitmapSpan(context, bitmap)
            // placeholder characters the bitmap span is drawn over
            builder.append(" \u200b")
            builder.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    // the message content holds the style number; anything unparsable falls back to style 1
    private fun getBubbleResId(data: PublicLiveChatMsgBean?): Int = when (data?.meta?.content?.toIntOrNull() ?: 1) {
        // For example, content "4" picks style4, and "9" reaches the else branch and also picks
        // style1.
        1 -> R.drawable.skill_label_style1
        2 -> R.drawable.skill_label_style2
        3 -> R.drawable.skill_label_style3
        4 -> R.drawable.skill_label_style4
        5 -> R.drawable.skill_label_style5
        6 -> R.drawable.skill_label_style6
        else -> R.drawable.skill_label_style1
    }

    private fun buildClickableName(name: String, member: Member?): SpannableString {
        // Empty names are returned without spans because a zero-length exclusive span is rejected.
        val result = SpannableString(name)
        if (name.isEmpty()) {
            return result
        }
        // Bold, the yellow link colour and a profile click span cover the whole name. The click
        // converts the Member through fromMember.
        result.setSpan(StyleSpan(Typeface.BOLD), 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val color = Color.parseColor("#FEDB7C")
        result.setSpan(
            object : ClickableColorSpanNoBg(color) {
                override fun onClick(widget: View) {
                    clickListener?.clickNickname(DranoLorMember.fromMember(member))
                }
            }, 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return result
    }
}
