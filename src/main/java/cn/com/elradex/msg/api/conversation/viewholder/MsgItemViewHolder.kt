/*
 * Renders one chat message row in a RecyclerView, laid out for the left or right side chosen at
 * construction. hideAllContent turns every section off. Each bind method turns on and fills only
 * its own section (text, image, audio, hint, question, essay, call record, red flower or time), so
 * leftovers from a recycled row are cleared only by hideAllContent. Text and hint HTML go through
 * setTextViewHtml or bindHint, which swap every URLSpan for a debounced span that routes the link
 * inside the app. The audio player is created lazily, shared with the audio view, and kept until
 * releaseMediaPlayer.
 */
package cn.com.elradex.msg.api.conversation.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.session.AuthSession as MemberSession
import app.core.msg.log.MsgLogger
import app.core.msg.network.MsgApi
import app.msg.util.AudioPlayer
import app.core.msg.utils.HintLinkHandler
import app.core.msg.utils.LocalImageManager
import app.core.msg.view.span.NoDoubleClickSpan
import cn.com.elradex.msg.api.R
import cn.com.elradex.msg.api.databinding.MsgViewItemMsgLeftBinding
import com.cydanix.msg.msg_common.database.AppDatabase
import com.daltavia.core.common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.msg.bean.RealMsgBean
import com.daltavia.core.uikit.view.UiKitPicturePreviewFragment
import app.image2.ImageLoader
import app.api2.ApiClient
import app.util7.ScreenUtils as DensityUtils
import permission.request.PermissionManager
import app.util.StringUtils
import lib.core.common.network.RequestExecutor
import app.util.DateUtils
import lib.core.common.utils.ImageUrlUtils
import app.router.config.Router
import parameter.ParameterType as SerializeType
import java.util.ArrayList
import java.util.Locale

/**
 * The side passed in fixes the layout state, the backgrounds and whether the red-flower accept
 * controls appear, and it is kept in viewSide for later binds.
 */
class MsgItemViewHolder(itemView: MsgViewItemMsgLeftBinding, type: MessageSide) :
    RecyclerView.ViewHolder(itemView.root) {
    private val logTag: String = MsgItemViewHolder::class.java.simpleName
    /**
     * Taken from the root view. bindRealMsg returns early when it is null.
     */
    private val context: Context? = itemView.root.context
    /**
     * The default is overwritten in init with the constructor argument; bindRealMsg and
     * bindRedFlower read it to pick icons and to hide controls.
     */
    private var viewSide: MessageSide = MessageSide.Left
    /**
     * The getter and setter get a different JVM name so the property does not clash with the
     * explicit getBinding() below, which would otherwise have the same JVM signature.
     */
    @get:JvmName("bindingValue")
    @set:JvmName("bindingValue")
    var binding: MsgViewItemMsgLeftBinding? = null
    /**
     * Created by the first bindAudio that has content, then handed to msgItemAudio;
     * releaseMediaPlayer releases it and clears the field.
     */
    private var mediaPlayer: AudioPlayer? = null

    enum class MessageSide {
        Left, Right
    }

    /**
     * Right-side rows get the own-message background on text and audio and a custom corner set on
     * the red-flower view; left rows keep the layout defaults apart from the left state.
     */
    init {
        binding = itemView
        viewSide = type
        itemView.msgItemAudio.setType(type)
        itemView.msgItemState.loadLayoutDescription(R.xml.msg_item_state)
        // Picks the right or left constraint state from msg_item_state; the two zeros are passed
        // as the width and height arguments.
        itemView.msgItemState.setState(if (type == MessageSide.Right) R.id.right else R.id.left, 0, 0)
        if (type == MessageSide.Right) {
            itemView.msgItemText.background = ContextCompat.getDrawable(context!!, R.drawable.msg_bg_text_mine)
            itemView.msgItemAudio.background = ContextCompat.getDrawable(context!!, R.drawable.msg_bg_text_mine)
            // Eight radius values, all 15dp except the fifth and sixth, which are 2dp, so one pair
            // is much tighter than the rest.
            val cornerRadii: FloatArray = floatArrayOf(
                DensityUtils.dp2px(15).toFloat(),
                DensityUtils.dp2px(15).toFloat(),
                DensityUtils.dp2px(15).toFloat(),
                DensityUtils.dp2px(15).toFloat(),
                DensityUtils.dp2px(2).toFloat(),
                DensityUtils.dp2px(2).toFloat(),
                DensityUtils.dp2px(15).toFloat(),
                DensityUtils.dp2px(15).toFloat()
            )
            itemView.msgItemRedFlower.setRadius(cornerRadii)
        }
    }

    /**
     * 隐藏所有View
     */
    @SuppressLint("ResourceType")
    fun hideAllContent() {
        // Only visibility changes here; text, listeners and drawables stay until the matching bind
        // overwrites them.
        binding?.msgItemTime?.visibility = View.GONE
        binding?.msgItemHintArea?.visibility = View.GONE
        binding?.customAvatarWithRole?.visibility = View.GONE
        binding?.tvMsgItemBottomBlank?.visibility = View.GONE
        binding?.msgItemText?.visibility = View.GONE
        binding?.msgItemImage?.visibility = View.GONE
        binding?.msgItemAudio?.visibility = View.GONE
        binding?.msgItemQuestionLayout?.visibility = View.GONE
        binding?.msgItemRedFlower?.visibility = View.GONE
        binding?.layoutEssayQuestion?.visibility = View.GONE
    }

    /**
     * Plain accessor for the binding property; this method's JVM name is why the property
     * accessors are renamed.
     */
    fun getBinding(): MsgViewItemMsgLeftBinding? = binding

    /**
     * 把URLSpan 替换成防重复点击的Span，点击时交给HintLinkHandler处理
     */
    fun replaceUrlSpan(strBuilder: SpannableStringBuilder, urlSpan: URLSpan?) {
        // Any exception is printed and swallowed, so one bad span does not stop the caller's loop
        // over spans.
        try {
            val start: Int = strBuilder.getSpanStart(urlSpan)
            val end: Int = strBuilder.getSpanEnd(urlSpan)
            val flags: Int = strBuilder.getSpanFlags(urlSpan)
            // A tap hands the original URL to HintLinkHandler. The draw override only sets the
            // link colour, and only when both context and paint are present.
            val span: NoDoubleClickSpan = object : NoDoubleClickSpan(1000) {
                override fun onNoDoubleClick(widget: View?) {
                    HintLinkHandler.handleUrl(urlSpan?.url)
                }

                override fun onUpdateDrawState(ds: TextPaint?) {
                    val ctx = context
                    if (ctx != null && ds != null) {
                        ds.color = ContextCompat.getColor(ctx, R.color.msg_color_text_blue_new)
                    }
                }
            }
            // getSpanStart and getSpanEnd return -1 for a span not in the builder, so the new span
            // is attached only for a valid range; the old span is removed either way.
            if (start >= 0 && end >= 0 && start <= end) {
                strBuilder.setSpan(span, start, end, flags)
            }
            strBuilder.removeSpan(urlSpan)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * 把URLSpan 转换成ClickableSpan，在ClickableSpan中完成页面跳转
     */
    fun makeLinkClickable(strBuilder: SpannableStringBuilder, urlSpan: URLSpan?) {
        try {
            MsgLogger.getLogger().i(logTag, "makeLinkClickable :: span url = ${urlSpan?.url}")
            val start: Int = strBuilder.getSpanStart(urlSpan)
            val end: Int = strBuilder.getSpanEnd(urlSpan)
            val flags: Int = strBuilder.getSpanFlags(urlSpan)
            val span: NoDoubleClickSpan = object : NoDoubleClickSpan(1000) {
                override fun onNoDoubleClick(widget: View?) {
                    val url = urlSpan?.url
                    MsgLogger.getLogger().i(logTag, "makeLinkClickable :: onNoDoubleClick :: url = $url")
                    if (!StringUtils.isEmpty(url)) {
                        if ("/members/me" == url) {
                            Router.build("/mine/mine_edit_info").navigate()
                        } else if ("/md/open" == url) {
                            PermissionManager.request(context, arrayOf("android.permission.RECORD_AUDIO", "android.permission.CAMERA"))
                                .apply {
                                    onGranted(CreateAudioRoomAction)
                                    onDenied(PermissionDeniedAction)
                                }
                        } else if (url?.trim()?.startsWith("http://") == true || url?.trim()?.startsWith("https://") == true) {
                            Router.build("/webview").apply {
                                withString("url", url)
                            }.navigate()
                        }
                    }
                }

                // Unlike the span in replaceUrlSpan, this one also forces an underline.
                override fun onUpdateDrawState(ds: TextPaint?) {
                    ds?.color = ContextCompat.getColor(context!!, R.color.msg_color_text_blue_new)
                    ds?.isUnderlineText = true //设置超链接是否需要下划线
                }
            }
            // Same range guard as replaceUrlSpan: an invalid range leaves that text unlinked once
            // the old span is removed.
            if (start >= 0 && end >= 0 && start <= end) {
                strBuilder.setSpan(span, start, end, flags)
            }
            strBuilder.removeSpan(urlSpan)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun releaseMediaPlayer() {
        // Clearing the field makes the next bindAudio build a new player rather than reuse the
        // released one.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun bindAudio(msg: MsgBeanImpl) {
        val content = msg.audio?.content
        // Returns before touching visibility, so without content the audio view stays as
        // hideAllContent left it.
        if (TextUtils.isEmpty(content)) {
            return
        }
        if (mediaPlayer == null) {
            mediaPlayer = AudioPlayer(context)
        }
        binding?.msgItemAudio?.mediaPlayer = mediaPlayer
        binding?.msgItemAudio?.visibility = View.VISIBLE
        binding?.msgItemAudio?.url = content
        // old stays true only when no positive duration is present; in that case the duration
        // shown is 0.
        binding?.msgItemAudio?.old = true
        var tempSecond = 0

        if ((msg.audio?.duration_in_second ?: 0) > 0) {
            binding?.msgItemAudio?.old = false
            // The stored value is divided by 1000 and clamped to 1..60. For example, 2500 gives 2;
            // 500 gives 0, which becomes 1; 90000 gives 90, which becomes 60.
            val tempSec = (msg.audio?.duration_in_second ?: 0) / 1000
            tempSecond = if (tempSec == 0) 1 else {
                if (tempSec > 60) 60 else tempSec
            }
        }
        binding?.msgItemAudio?.setAudioDuration(tempSecond)
    }

    @SuppressLint("ResourceType")
    fun bindEssayQuestion(msg: MsgBeanImpl) {
        binding?.layoutEssayQuestion?.visibility = View.VISIBLE
        val isQuestion = "EssayQuestQ" == msg.subType
        binding?.apply {
            if (isQuestion) {
                imageEssayType.setImageResource(R.drawable.msg_ic_request)
                textEssayContent.text = msg.essayQeustion?.content
                textEssayContent.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textColon.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // Reassigning layoutParams, not only mutating them, makes the view lay out again
                // with the new margin.
                layoutEssayQuestion.layoutParams = layoutEssayQuestion.layoutParams.apply {
                    if (this is ViewGroup.MarginLayoutParams) {
                        topMargin = DensityUtils.dp2px(20)
                    }
                }
            } else if ("EssayQuestA" == msg.subType) {
                imageEssayType.setImageResource(R.drawable.msg_ic_answer)
                textEssayContent.text = msg.essayQeustion?.content
                textEssayContent.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textColon.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                layoutEssayQuestion.layoutParams = layoutEssayQuestion.layoutParams.apply {
                    if (this is ViewGroup.MarginLayoutParams) {
                        topMargin = DensityUtils.dp2px(12)
                    }
                }
            } else {
                layoutEssayQuestion.visibility = View.GONE
            }
        }
    }

    /**
     * hint设置
     */
    fun bindHint(msg: MsgBeanImpl) {
        // The hint text depends on the viewer, since both the current member id and the message's
        // selfMemberId go to getHintContent. A null hint or null result gives empty text, which
        // hides the area, but the empty text is still parsed and set.
        var hintContent = ""
        val hint = msg.hint
        if (hint != null) {
            val selfId = MemberSession.getInstance().getCurrentMember()?.id
            hintContent = hint.getHintContent(selfId, msg.selfMemberId) ?: ""
        }
        binding?.msgItemHintArea?.visibility = if (StringUtils.isEmpty(hintContent)) View.GONE else View.VISIBLE

        // LinkMovementMethod is what lets the replaced spans receive taps.
        binding?.msgItemHint?.movementMethod = LinkMovementMethod.getInstance()
        try {
            val html = Html.fromHtml(hintContent)
            val strBuilder = SpannableStringBuilder(html)
            val urls = strBuilder.getSpans(0, html.length, URLSpan::class.java)
            // Clears a listener from an earlier bind so taps reach only the spans.
            binding?.msgItemHint?.setOnClickListener(null)

            // Unlike setTextViewHtml, no space is inserted before 'http' here, and every link goes
            // to HintLinkHandler.
            for (urlSpan in urls) {
                if (urlSpan != null) {
                    replaceUrlSpan(strBuilder, urlSpan)
                }
            }

            binding?.msgItemHint?.text = strBuilder
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun bindImage(msg: MsgBeanImpl) {
        binding?.msgItemImage?.visibility = View.VISIBLE
        // The view is shown even without a URL; in that case it gets a placeholder shape and its
        // click handler is cleared.
        val originUrl = msg.image?.url ?: ""
        if (!TextUtils.isEmpty(originUrl)) {
            // The resized URL uses the layout size the view has at this moment, before either
            // branch below resets that size.
            var imageUrl = ImageUrlUtils.getResizedUrl(originUrl, binding?.msgItemImage?.layoutParams?.width ?: 0,
                binding?.msgItemImage?.layoutParams?.height ?: 0)
            // Images LocalImageManager already has use the original URL, a fixed 90dp square and
            // LocalImageManager's display. Other images use the dimension resources.
            // ImageLoader.loadImage then runs in both cases with a 10dp radius.
            if (LocalImageManager.getInstance().hasImage(originUrl)) {
                imageUrl = msg.image?.url ?: ""
                binding?.msgItemImage?.layoutParams?.width = DensityUtils.dp2px(90f)
                binding?.msgItemImage?.layoutParams?.height = DensityUtils.dp2px(90f)
                LocalImageManager.getInstance().display(binding?.msgItemImage, originUrl)
            } else {
                binding?.msgItemImage?.layoutParams?.width =
                    context?.resources?.getDimensionPixelSize(R.dimen.msg_item_image_width)!!
                binding?.msgItemImage?.layoutParams?.height =
                    context!!.resources.getDimensionPixelSize(R.dimen.msg_item_image_height)
            }
            val radius: Int = DensityUtils.dp2px(10f)
            ImageLoader.loadImage(binding?.msgItemImage, imageUrl, -1, false, radius)
            // The preview receives a one-item list holding the same URL that was loaded.
            binding?.msgItemImage?.setOnClickListener {
                val list = ArrayList<String>().apply {
                    add(imageUrl)
                }
                Router.build("/picture_preview").apply {
                    withObject(UiKitPicturePreviewFragment.pictureListKey, list, SerializeType.SERIALIZABLE)
                }.navigate()
            }
        } else {
            binding?.msgItemImage?.setImageResource(R.drawable.msg_shape_msg_left_bg)
            binding?.msgItemImage?.setOnClickListener(null)
        }
    }

    @SuppressLint("ResourceType")
    fun bindQuestion(msg: MsgBeanImpl) {
        binding?.msgItemQuestionLayout?.visibility = View.VISIBLE
        val question: String? = msg.question?.content
        binding?.msgItemQuestionTitle?.text = "快问快答：$question"
    }

    fun bindRealMsg(msg: MsgBeanImpl) {
        // Returns without showing anything when there is no call status. If context is missing,
        // the text view is already visible but stays unfilled.
        if (msg.realMsgStatus == null) {
            return
        }
        binding?.msgItemText?.visibility = View.VISIBLE
        val realMsg: RealMsgBean? = msg.realMsgStatus
        val ctx = context ?: return

        //添加icon
        var leftDrawable: Drawable? = null
        // Only RealAudio and RealVideo get an icon, and the video icon depends on the side. Any
        // other subType leaves leftDrawable null, which clears the compound drawable.
        when {
            msg.subType == "RealAudio" -> {
                leftDrawable = ContextCompat.getDrawable(
                    ctx, R.drawable.msg_ic_item_audio
                )
            }
            msg.subType == "RealVideo" -> {
                leftDrawable = if (viewSide == MessageSide.Left) {
                    ContextCompat.getDrawable(ctx, R.drawable.msg_ic_item_video_left)
                } else {
                    ContextCompat.getDrawable(ctx, R.drawable.msg_ic_item_video_right)
                }
            }
        }
        // The icon goes at the start for left rows and at the end for right rows.
        if (viewSide == MessageSide.Left) {
            binding?.msgItemText?.setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, null, null, null)
        } else {
            binding?.msgItemText?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, leftDrawable, null)
        }

        //设置content
        val realMsgContent: String
        val duration: Long = realMsg?.duration_in_second ?: 0
        // Minutes and seconds come from whole-number division: 125 gives '02:05', so the text
        // reads '<content> 02:05'. Hours are not split out, so 3725 gives '62:05'.
        if (duration > 0) { //duration不为0时显示为 content 分:秒
            val contentTime =
                String.format(
                    Locale.CHINA,
                    "%02d:%02d",
                    duration.toInt() / 60,
                    duration.toInt() % 60
                )

            realMsgContent = "${realMsg?.content} $contentTime"
        } else {
            realMsgContent = realMsg?.content.toString()
        }
        binding?.msgItemText?.text = realMsgContent
    }

    //region 设置红花view
    @SuppressLint("SetTextI18n", "ResourceType")
    fun bindRedFlower(msg: MsgBeanImpl, conversionId: String?) {
        // Right-side rows hide the divider and the accept button. Status 1 shows a disabled
        // accepted label; any other status shows an enabled accept button. The click listener is
        // attached in both cases.
        binding?.apply {

            msgItemRedFlower.visibility = View.VISIBLE
            val smallSafflower = msg.smallSafflower
            if (viewSide == MessageSide.Right) {
                viewLine.visibility = View.GONE
                tvRedFlowerAccept.visibility = View.GONE
            }
            tvRedFlowerContent.text = smallSafflower?.content
            if (smallSafflower?.status == 1) {
                tvRedFlowerAccept.isEnabled = false
                tvRedFlowerAccept.text = "已收下"
                tvRedFlowerAccept.setTextColor(Color.parseColor("#D9D9D9"))
            } else {
                tvRedFlowerAccept.isEnabled = true
                tvRedFlowerAccept.text = "收下"
                tvRedFlowerAccept.setTextColor(Color.parseColor("#36CFBA"))
            }
            tvRedFlowerAccept.setOnClickListener {
                // The button is disabled while the request runs so repeated taps don't send
                // duplicate accepts. An unsuccessful response and the failure handler re-enable it.
                tvRedFlowerAccept.isEnabled = false
                // The request carries the message id and the conversation id. On success the
                // button stays disabled and shows the accepted label.
                RequestExecutor.request(ApiClient.create(MsgApi::class.java)?.acceptSmallSafflower(msg.msgId, conversionId),
                    true) {
                    this.onResponse { call, response ->
                        if (response.isSuccessful) {
                            tvRedFlowerAccept.text = "已收下"
                            tvRedFlowerAccept.setTextColor(Color.parseColor("#D9D9D9"))
                            // 更新缓存
                            smallSafflower?.status = 1
                            // The in-memory content is replaced with the string form of
                            // smallSafflower so a rebind shows the new status. The database row
                            // gets the same string through AppDatabase.withDatabase.
                            msg.setContent(smallSafflower.toString())
                            AppDatabase.withDatabase {
                                // 更新数据库
                                smallSafflower?.status = 1
                                it.getMsgDao().updateMsgContent(
                                    msg.msgId, smallSafflower.toString()
                                )
                            }
                        } else {
                            tvRedFlowerAccept.isEnabled = true
                        }
                    }
                    this.onFailure { call, t -> tvRedFlowerAccept.isEnabled = true }
                }
            }
        }

    }

    //endregion

    fun bindText(msg: MsgBeanImpl) {
        // A null text body returns early without showing the text view.
        if (msg.text == null) {
            return
        }
        binding?.msgItemText?.visibility = View.VISIBLE
        // 取消设置（TextView可多次利用左右上下drawable,需要清空上次）
        binding?.msgItemText?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        // Passing false sends every link through makeLinkClickable.
        setTextViewHtml(binding?.msgItemText, msg.text?.content, false)
        binding?.msgItemText?.movementMethod = LinkMovementMethod.getInstance()
        binding?.msgItemText?.autoLinkMask = Linkify.WEB_URLS
        binding?.msgItemText?.setLinksClickable(true)
        binding?.msgItemText?.setTextIsSelectable(true)
    }

    /**
     * Parses the HTML and swaps each URLSpan through replaceUrlSpan when isHint is true, or
     * makeLinkClickable otherwise, then sets the result. If an exception escapes, it is printed
     * and the text view keeps its earlier text.
     */
    fun setTextViewHtml(textView: TextView?, html: String?, isHint: Boolean) {
        try {
            MsgLogger.getLogger().i(logTag, "setTextViewHTML :: html = $html, isHint = $isHint")
            var htmlText = html
            if (!TextUtils.isEmpty(htmlText)) {
                // 在第一个http前插入空格，使链接与前面的文字分开
                val linkStart: Int? = (htmlText?.indexOf("http"))
                if (linkStart != -1 && (linkStart != 0)) {
                    htmlText = "${if (linkStart != null) htmlText?.substring(0, linkStart) else ""} ${
                        if (linkStart != null) htmlText?.substring(
                            linkStart
                        ) else ""
                    }"
                }
            }
            val sequence: Spanned = Html.fromHtml(htmlText)
            val strBuilder = SpannableStringBuilder(sequence)
            val urls: Array<URLSpan> =
                strBuilder.getSpans(0, sequence.length, URLSpan::class.java)

            // Clears a listener from an earlier bind so taps reach only the spans.
            textView?.setOnClickListener(null)

            for (span in urls) {

                MsgLogger.getLogger().i(logTag, "setTextViewHTML :: span url = ${span?.url}")
                if (isHint) {
                    replaceUrlSpan(strBuilder, span)
                } else {
                    makeLinkClickable(strBuilder, span)
                }
            }
            textView?.text = strBuilder
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Only the row at the last index of msgList shows a time, formatted from createdAt by
     * DateUtils.formatTime with 5 and 1. Every other row, and any call with a null list or
     * message, hides the time.
     */
    fun bindTime(msgList: List<MsgBeanImpl?>?, msg: MsgBeanImpl?, position: Int) {
        if (msgList == null || msg == null) {
            binding?.msgItemTime?.visibility = View.GONE
            return
        }
        if (position == msgList.size - 1) {
            binding?.msgItemTime?.visibility = View.VISIBLE
            val createdAt = msg.createdAt.time
            binding?.msgItemTime?.text = DateUtils.formatTime(createdAt, 5, 1)
        } else {
            binding?.msgItemTime?.visibility = View.GONE
        }
    }
}
