package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.Pet
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatReleaseSkillBinding
import dimen.dp2px
import app.image2.ImageLoader
import app.log6.LogFacade

class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object

    /**
     * This is read once, when the adapter is created. A later settings change does not affect this
     * instance.
     */
    val maxCount: Int = SettingManager.getALiteSettings(LiveLogic.getAppContext(), SettingManager.SAVE_MODEL).toInt()

    //上次清理消息的时间
    var joinTime = 0L

    /**
     * 60 * 3 * 1000 = 180000 ms, which is three minutes between trims.
     */
    private val clearIntervalMillis: Long = 60 * 3 * 1000L

    var context: Context? = null
    var chatList: MutableList<PublicLiveChatMsgBean>? = null
    var autoScroll = false
    var autoScroll2: Boolean = true

    var intimacyValue: Long = 0L

    interface ChatClickListener {
        fun clickMessage(p: PublicLiveChatMsgBean)

        //点击用户
        fun clickNickname(member: DranoLorMember?, pet: Pet? = null)

        //点击其他文字
        fun onTextClick(text: String)
    }

    class BlindBoxSendGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        val countView =
            view.findViewById<TextView>(DranoLorApiConstants.countViewId)
        val giftContainer =
            view.findViewById<FrameLayout>(DranoLorApiConstants.giftContainerId)
    }

    class ZalvonorGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text =
            view.findViewById<TextView>(DranoLorApiConstants.countViewId)
    }

    class SkillReleaseHolder(val binding: PublicLiveItemChatReleaseSkillBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun bindChatText(bean: PublicLiveChatMsgBean?, t: TextView, imagesBehind: Boolean) {
        // On Android 10+, use high-quality line breaking
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            t.breakStrategy = 1 // Layout.BREAK_STRATEGY_HIGH_QUALITY
        }

        // On Android 6+, enable normal hyphenation
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            t.hyphenationFrequency = 1 // Layout.HYPHENATION_FREQUENCY_NORMAL
        }

        val isShowNick = bean?.member?.brand?.color_nick.isNullOrEmpty().not()
        val isShowPendant = bean?.member?.brand?.pendant?.image_url.isNullOrEmpty().not()

        val nickname = bean?.member?.nickname ?: ""
        val colonAppend = if (bean?.needShowColon == true) "：" else " "

        /**
         * There are three name layouts. With a colored nick, the name is a separate gradient span
         * and only the colon or space goes here. With a pendant, the name is followed by the
         * pendant image, then the colon. Otherwise, the name and colon stay together in one piece
         * of text.
         */
        val nicknameAppend = when {
            isShowNick -> colonAppend
            isShowPendant -> nickname
            else -> nickname + colonAppend
        }

        val content = when {
            isShowNick -> bean?.meta?.content ?: ""
            isShowPendant -> colonAppend + (bean?.meta?.content ?: "")
            else -> bean?.meta?.content ?: ""
        }

        val nickContentAppend: String = nicknameAppend + content

        /**
         * When imagesBehind is true, the message content is left out and only the name part (and
         * colon) is rendered.
         */
        val nickContent: String = when {
            imagesBehind -> if (!isShowNick && isShowPendant) nickname else nicknameAppend
            else -> nickContentAppend
        }

        val wealth_lv = bean?.member?.wealth_info?.wealth_lv ?: 0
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

        val pkTagSpan = bean?.member?.pk_tag.isNullOrEmpty().not().let {
            if (it) {
                createPkTagSpan(
                    bean?.member?.pk_tag,
                    bean?.member?.sex ?: 0
                )
            } else null
        }

        /**
         * The newcomer icon appears only when the wealth-level badge is hidden, so the two are
         * never shown together.
         */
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

        val nickHighlightSpan = if (!isShowNick && isShowPendant) highlightKeyword(
            nickname,
            nickname
        ) {
            listenerOf(this)?.clickNickname(bean?.member, bean?.pet)
        } else null

        // With a pendant the colon follows the pendant image and is tinted on its own
        val contentSpan: CharSequence? = if (!isShowNick && isShowPendant) {
            // In the pendant layout the content text starts with colonAppend, so the tint covers
            // only the colon or space.
            SpannableString(if (imagesBehind) colonAppend else content).also {
                it.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FEDB7C")),
                    0,
                    colonAppend.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            highlightKeyword(nicknameAppend, nickContent) {
                listenerOf(this@ChatListAdapter)?.clickNickname(bean?.member, bean?.pet)
            }
        }

        val spannableList: SpannableStringBuilder = SpannableStringBuilder()
        /**
         * This order is the on-screen order: badges, then name, pendant and content. Null entries
         * are skipped.
         */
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

        /**
         * Without a LinkMovementMethod, the clickable name and keyword spans never receive taps.
         */
        t.movementMethod = LinkMovementMethod.getInstance()
    }

    //关系标签：CP/闺蜜/铁铁/知己 四态
    fun getRelationIconRes(relation: Int): Int = when (relation) {
        1 -> ResourceIds.relationIcon1
        2 -> ResourceIds.relationIcon2
        3 -> ResourceIds.relationIcon3
        4 -> ResourceIds.relationIcon4
        else -> -1
    }

    //关系名称
    fun getRelationText(relation: Int): String = when (relation) {
        1 -> "CP"
        2 -> "闺蜜"
        3 -> "铁铁"
        4 -> "知己"
        else -> ""
    }

    //未读消息条数
    fun getUnreadCount(): Int {
        // A null chatList counts as zero unread.
        var count = 0
        chatList?.forEach {
            if (it.isRead().not()) {
                count++
            }
        }
        return count
    }

    fun loadAvatar(ivHeader: ImageView?, m: DranoLorMember?, pet: Pet?) {
        LogFacade.info("ChatListAdapter", "loadAvatar::pet=${pet} member=${m?.id}")
        // Prefers avatar_url and falls back to avatar when it is null.
        ImageLoader.loadImageInto(ivHeader, m?.avatar_url ?: m?.avatar, circle = true)
        ivHeader?.setOnClickListener(AvatarClickListener(pet, m))
    }

    fun bindBlindBoxGift(bean: PublicLiveChatMsgBean?, holder: BlindBoxSendGiftHolder) {
        val imageUrl = bean?.giftSend?.member?.avatar
        val imgUrlRes = bean?.giftSend?.gift?.icon_url
        // The tag records which member this holder was bound for. The load callbacks compare
        // against it so that a recycled holder does not show another message's images.
        holder.countView.tag = bean?.giftSend?.member?.id

        var drawable1: Bitmap? = null
        var drawable2: Bitmap? = null
        ImageLoader.loadUrlBitmap(
            context,
            imageUrl,
            dp2px(19),
            dp2px(19),
            circle = true,
            listener = { bitmap ->
                drawable1 = bitmap

                if (holder.countView.tag == bean?.giftSend?.member?.id) {
                    // Either load may finish first, so both callbacks check for both bitmaps. The
                    // overlay is only built by whichever callback completes the pair.
                    if (drawable1 != null && drawable2 != null) {
                        holder.giftContainer.removeAllViews()
                        holder.giftContainer.addView(
                            OverlapImageAdapter(
                                context = LiveLogic.getAppContext(),
                                overlayBitmap = drawable1!!,
                                baseBitmap = drawable2!!
                            ).getView()
                        )
                    }
                } else {
                    // If the holder has been rebound to another member, the stale gift view is
                    // dropped instead of being updated.
                    holder.giftContainer.removeAllViews()
                }
            })
        ImageLoader.loadUrlBitmap(
            context,
            imgUrlRes,
            dp2px(20),
            dp2px(20),
            circle = false,
            listener = { bitmap ->
                drawable2 = bitmap
                if (holder.countView.tag == bean?.giftSend?.member?.id) {
                    if (drawable1 != null && drawable2 != null) {
                        holder.giftContainer.removeAllViews()
                        holder.giftContainer.addView(
                            OverlapImageAdapter(
                                context = LiveLogic.getAppContext(),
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
        // As with the blind-box gift, the tag stops a late icon load from writing into a holder
        // that now shows a different member.
        holder.text.tag = bean?.giftSend?.member?.id

        var drawable2: Bitmap? = null

        ImageLoader.loadUrlBitmap(
            context,
            imgUrlRes,
            dp2px(20),
            dp2px(20),
            circle = false,
            listener = { bitmap ->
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
        val h = holder.binding

        val imageUrl = bean?.skillInfo?.member?.avatar
        h.textView.tag = bean?.skillInfo?.member?.id
        var drawable1: Bitmap? = null

        ImageLoader.loadUrlBitmap(
            context,
            imageUrl,
            dp2px(19),
            dp2px(19),
            circle = true,
            listener = { bitmap ->
                drawable1 = bitmap

                if (h.textView.tag == bean?.skillInfo?.member?.id) {

                    // The row and avatar are enlarged to 28dp only after an avatar bitmap arrives.
                    // Until then the layout keeps its existing size.
                    if (drawable1 != null) {
                        val layoutParams = h.root.layoutParams
                        layoutParams.height = dp2px(28)
                        h.root.layoutParams = layoutParams

                        val layoutParams2 = h.avatar.layoutParams
                        layoutParams2.width = dp2px(28)
                        layoutParams2.height = dp2px(28)
                        h.avatar.layoutParams = layoutParams2

                        when {
                            // A recycled bitmap cannot be drawn, so the placeholder is shown
                            // instead.
                            bitmap?.isRecycled == true -> {
                                h.avatar.setImageBitmap(DranoLorLogic.fff_placeholders_test)
                            }

                            else -> {
                                h.avatar.setImageBitmap(clipRoundBitmap(bitmap!!))
                            }
                        }
                    }
                }
            })
    }

    fun notifyDiceChanged(id: Long) {
        // Only the first "dice" message with this timestamp is refreshed. The return exits
        // notifyDiceChanged, not just the loop.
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
        // A maxCount of -1 turns trimming off.
        if (maxCount == -1) return

        val currentSize = chatList?.size ?: 0

        if (currentSize > maxCount) {
            val currentTime = System.currentTimeMillis()
            val elapsedTimeMillis = currentTime - joinTime

            // Trimming runs at most once every three minutes. Because joinTime starts at 0, the
            // first oversized list is trimmed straight away.
            if (elapsedTimeMillis > clearIntervalMillis) {
                val deleteCount = currentSize - maxCount
                val indexOfOriginData = chatList?.indexOfFirst { it.meta_type == "tips" } ?: -1
                // If not found, it starts deleting from index 0.
                // If found at index 5, it starts deleting from 6.
                val startIndex = if (indexOfOriginData == -1) 0 else indexOfOriginData + 1
                val endIndex = startIndex + deleteCount
                // Use subList(...).clear() to remove items in a range
                chatList?.subList(startIndex, endIndex)?.clear()

                // This uses the same start and count as the removal, so the RecyclerView positions
                // stay in step with chatList.
                notifyItemRangeRemoved(startIndex, deleteCount)
                joinTime = currentTime
            }
        }
    }
}
