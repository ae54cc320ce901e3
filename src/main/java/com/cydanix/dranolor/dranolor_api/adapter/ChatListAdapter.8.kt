package com.cydanix.dranolor.dranolor_api.adapter

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import dranolor.room.RalrirelFriendCache
import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.Pet
import com.cydanix.dranolor.dranolor_api.ColorRes2
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import dimens.dpToPx
import analytics.event2.AnalyticsEvent
import app.dranolor.state.DranoLorState
import app.util7.ScreenUtils2 as ScreenUtils
import app.analytics3.AnalyticsSdk
import span.AlignImageSpan
import span.CenterImageSpan
import app.recycler.drawable.GradientNameDrawable
import app.recycler.drawable.UrlDrawableLoader
import analytics.AnalyticsTracker
import wealth.WealthLevelMapper

class ChatListAdapter(private val clearIntervalMillis: Long = 0L, private val maxCount: Int = 0) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var chatList: MutableList<PublicLiveChatMsgBean>? = null
    private var clickListener: ChatClickListener? = null
    /**
     * Every span builder reads this, so calling any of them before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private var autoScroll = false
    private var autoScroll2: Boolean = false
    private var currentUserId: String? = null

    private var intimacyValue: Long = 0L
    private var lastActionTime: Long = 0L



    interface ChatClickListener {
        fun clickNickname(user: DranoLorMember?, dranoLorRobot: Pet? = null)

        fun clickMessage(bean: PublicLiveChatMsgBean)

        fun onTextClick(text: String)
    }


    /**
     * Walks down the ContextWrapper chain to the first Activity. It returns null for contexts that
     * are not wrappers, such as the application context.
     */
    private fun findActivity(context: Context?): Activity? {
        if (context == null) {
            return null
        }
        var ctx: Context? = context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
        return null
    }

    fun clearMessages() {
        // With no list this only refreshes; the notify still runs.
        this.chatList?.clear()
        notifyDataSetChanged()
    }

    fun setShowGiftEffect(show: Boolean) {
        autoScroll2 = show
        notifyDataSetChanged()
    }

    fun setClickListener(listener: ChatClickListener?) {
        clickListener = listener
    }

    fun getContext(): Context {
        return context
    }

    private fun bindMessage(bean: PublicLiveChatMsgBean?, holder: JoinRoomHolder) {
        // Only "bless" messages use the join-room layout; everything else, including a null bean,
        // goes to the default layout.
        if (bean?.come_from == "bless") {
            bindJoinRoom(bean, holder)
        } else {
            bindDefaultJoin(bean, holder)
        }
    }

    fun bindUpdateAttentionStatus(msgBean: PublicLiveChatMsgBean) {
        if (msgBean.attentionMember == null) {
            return
        }
        //检查当前的聊天列表中是否已经有该用户的关注消息
        chatList?.forEachIndexed { index, chatBean ->
            if (chatBean.meta_type == "attention" && chatBean.attentionMember?.id == msgBean.attentionMember?.id) {
                //找到了相同的关注消息，更新关注状态
                chatBean.attentionMember?.follow_type = msgBean.attentionMember?.follow_type
                // Every matching row is refreshed, not only the first.
                notifyItemChanged(index)
            }
        }
    }

    private fun getRelationFrameRes(relation: Int): Int {
        return when (relation) {
            // Relations 1–4 have their own frames; every other value uses the default.
            1 -> ResourceIds.bg_relation_frame_1
            2 -> ResourceIds.bg_relation_frame_2
            3 -> ResourceIds.bg_relation_frame_3
            4 -> ResourceIds.bg_relation_frame_4
            else -> ResourceIds.bg_relation_frame_default
        }
    }

    private fun createWhiteText(text: String): SpannableString {
        val string = SpannableString(text)
        if (text.isEmpty()) {
            return string
        }
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either edge does
        // not take on the white colour.
        string.setSpan(ForegroundColorSpan(Color.WHITE), 0, text.length, 33)
        return string
    }

    // 固定宽度的空白占位
    private fun createSpacer(dpVal: Int): SpannableString {
        // Bitmap.createBitmap throws on a width of 0 or less, so the width is kept at least 1px.
        val bitmap = Bitmap.createBitmap(dpToPx(dpVal).coerceAtLeast(1), 1, Bitmap.Config.ARGB_8888)
        val string = SpannableString(" ")
        string.setSpan(CenterImageSpan(context, bitmap), 0, 1, 33)
        return string
    }

    private fun createAvatarSpan(avatarBitmap: Bitmap?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val height = dpToPx(18)
        val width = dpToPx(18)
        // Bitmap.createBitmap needs a positive size; with width 0 the builder is returned empty.
        if (width > 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val drawable = ResourcesCompat.getDrawable(context.resources, ResourceIds.bg_avatar_frame, null)
            drawable?.setBounds(Rect(0, 0, width, height))
            drawable?.draw(canvas)
            if (avatarBitmap != null) {
                val avatarDrawable = BitmapDrawable(context.resources, avatarBitmap)
                // The avatar is inset 1dp on each side of the 18dp frame, so it covers a 16dp
                // square drawn over the frame.
                avatarDrawable.setBounds(Rect(dpToPx(1), dpToPx(1), dpToPx(17), dpToPx(17)))
                avatarDrawable.draw(canvas)
            }
            val imageSpan = CenterImageSpan(context, bitmap)
            // "<img>" is five characters, and the span over 0..5 draws the bitmap in their place.
            // The trailing space stays outside the span as a gap.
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
        // If the drawable cannot be built, the builder stays empty and no name is shown.
        val drawable: BitmapDrawable? = GradientNameDrawable(context, text, colors, 12.0f).build()
        if (drawable != null) {
            val imageSpan = AlignImageSpan(drawable)
            // A space plus a zero-width space gives the image span two characters to cover. The
            // clickable span covers the same range, so tapping the image runs onNameClick.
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
        val builder = SpannableStringBuilder()
        val height = ScreenUtils.dp2px(20.0f)
        val width = ScreenUtils.dp2px(20.0f)
        if (width > 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // With no gift bitmap, a transparent 20dp square still reserves the space.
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
        // Levels below 1 produce an empty builder, so no badge is shown.
        if (level < 1) {
            return builder
        }
        val levelText = "Lv.$level"
        val paint: Paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.color = context.resources.getColor(ColorRes2.tag_text_color)
        paint.textSize = 8 * context.resources.displayMetrics.density
        val rect = Rect()
        paint.getTextBounds(levelText, 0, levelText.length, rect)
        val height = ScreenUtils.dp2px(14.0f)
        val width = ScreenUtils.dp2px(46.0f)
        if (width > 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val drawable: Drawable? = context.resources.getDrawable(WealthLevelMapper.getLevelBgRes(levelClass))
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
        // Unlike the other span builders, this one returns null rather than an empty builder on
        // null or empty input, so callers must handle null.
        if (pkTagText == null || pkTagText.isEmpty()) {
            return null
        }
        val builder = SpannableStringBuilder()
        val paint: Paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.color = context.resources.getColor(ColorRes2.tag_text_color)
        paint.textSize = 8 * context.resources.displayMetrics.density
        val rect = Rect()
        paint.getTextBounds(pkTagText, 0, pkTagText.length, rect)
        val height = ScreenUtils.dp2px(14.0f)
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
        val builder = SpannableStringBuilder()
        val height = ScreenUtils.dp2px(14.0f)
        val width = ScreenUtils.dp2px(14.0f)
        if (width > 0) {
            val drawable = UrlDrawableLoader(context, tv).load(pendantUrl, width, height)
            val imageSpan = AlignImageSpan(drawable)
            builder.append(" \u200b")
            builder.setSpan(imageSpan, 0, 2, 33)
        }
        return builder
    }

    private fun createMedalSpan(medalUrl: String?, tv: TextView?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val height = ScreenUtils.dp2px(14.0f)
        val width = ScreenUtils.dp2px(26.0f)
        if (width > 0) {
            val drawable = UrlDrawableLoader(context, tv).load(medalUrl, width, height)
            val imageSpan = CenterImageSpan(drawable)
            builder.append(" \u200b")
            builder.setSpan(imageSpan, 0, 2, 33)
        }
        return builder
    }

    private fun createPlateSpan(plateUrl: String?, tv: TextView?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val height = ScreenUtils.dp2px(14.0f)
        val width = ScreenUtils.dp2px(42.0f)
        if (width > 0) {
            val drawable = UrlDrawableLoader(context, tv).load(plateUrl, width, height)
            val imageSpan = AlignImageSpan(drawable)
            builder.append(" \u200b")
            builder.setSpan(imageSpan, 0, 2, 33)
        }
        return builder
    }

    private fun createRelationSpan(relation: Int): SpannableStringBuilder {
        val label = getRelationLabel(relation)
        val builder = SpannableStringBuilder()
        val paint: Paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.color = context.resources.getColor(ColorRes2.tag_text_color)
        // The size is a whole-pixel dp conversion, unlike the density-scaled float used by the
        // level and PK tags.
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
            // No trailing spacer is appended here, so whatever follows sits directly against the
            // badge.
            builder.setSpan(imageSpan, 0, label.length, 33)
        }
        return builder
    }

    // 以传入颜色为描边，20% 透明度的同色为填充
    private fun createTagBackground(colorStr: String): GradientDrawable {
        val drawable = GradientDrawable()
        // "#RRGGBB" becomes "#33RRGGBB" for the fill, where alpha 0x33 = 51/255 ≈ 20%; for
        // example, "#FF8800" gives "#33FF8800". Any other form is used unchanged, so fill and
        // stroke are then the same colour. Color.parseColor throws IllegalArgumentException on a
        // string it cannot parse.
        val fillColor = if (colorStr.length == 7 && colorStr.startsWith("#")) {
            "#33" + colorStr.substring(1)
        } else {
            colorStr
        }
        drawable.setColor(Color.parseColor(fillColor))
        drawable.setStroke(dpToPx(1), Color.parseColor(colorStr))
        drawable.cornerRadius = dpToPx(6).toFloat()
        return drawable
    }

    private fun getIntimacyRelation(member: DranoLorMember?): Int {
        val bean: RalrirelFriendBean? = RalrirelFriendCache.getRalrirelFriendMap()[member?.id]
        // Returns −1 when the member or their cache entry is absent; getRelationFrameRes maps −1
        // to the default frame.
        return bean?.intimacy_relation ?: -1
    }

    fun highlightKeyword(highlightText: String, text: String, highLightClick: () -> Unit): SpannableString {
        // Only the first occurrence of the keyword is highlighted and made clickable.
        val start = text.indexOf(highlightText)
        if (start < 0) {
            return SpannableString(text)
        }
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
        // No notify is sent, so the rows show the read state only when they are next bound.
        chatList?.forEach { bean ->
            bean.isRead = true
        }
    }

    fun updateAddFriendStatus(status: Int, senderId: String, receiverId: String) {
        chatList?.filter {
            it.meta_type == "add_friend_apply" &&
                    it.receiver?.id == currentUserId &&
                    !it.is_friend &&
                    (it.sender?.id == receiverId)
        }?.forEach {
            // Status 100 marks the entry as a friend; any other status leaves it false. Entries
            // already marked as friends are filtered out and never reset here.
            it.is_friend = status == 100
        }
        // The whole list is redrawn even when no entry matched.
        notifyDataSetChanged()
    }


    // 上报互动点击事件
    fun reportCopyEvent(elementContent: String?, objectId: String?, isSuccess: Boolean) {
        // If no tracker service is registered, the event is silently not sent.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.let {
            val event = AnalyticsEvent("mutual_click_template").apply {
                put("\$title", "public_audio")
                put("\$element_content", elementContent)
                put("mutual_click_is_success", isSuccess)
                put("mutual_object_id", objectId)
                // This is null when no room is current.
                put("attachment_id", DranoLorState.currentRoom?.id)
            }
            it.track(event)
        }
    }
}
