/*
 * Shows a banner about the viewer's intimacy relationship with one member. It holds a text line
 * with a small framed avatar, the intimacy score, and a hint that depends on whether a
 * relationship is bound. An action opens a help page in a web-view dialog. bindData starts an
 * avatar bitmap load, and only its callback builds the text line, through drawAvatar. Score, hint
 * and the click action are set straight away, and each bindData call rebinds all of them.
 */
package com.daltavia.business.gift.view.panel.memberpanel


import com.daltavia.business.moment.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.common3.AppGlobals
import app.image2.ImageLoader
import app.router.config.Router
import app.util7.dp2px
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.gift.view.panel.databinding.GiftZalvoNorBannerViewBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
class GiftZalvoNorBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable and read only through safe calls; init assigns it, so the views exist after
     * construction.
     */
    private var binding: GiftZalvoNorBannerViewBinding?

    init {
        binding = GiftZalvoNorBannerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var member: Member? = null

    @SuppressLint("SetTextI18n")
    fun bindData(member: Member?) {
        this.member = member
        // Bound only when intimacy_shown_text is non-empty; a null member counts as unbound.
        val hasBind = !member?.intimacy_shown_text.isNullOrEmpty()
        // avatar_url is tried first and avatar only when avatar_url is null, so an empty
        // avatar_url is still used; the bitmap is requested at 19dp square.
        ImageLoader.loadUrlBitmap(
            context, member?.avatar_url ?: member?.avatar, dp2px(19), dp2px(19), true
        ) { bitmap ->
            val sb = SpannableStringBuilder()
            sb.append("你与")
            // Without a bitmap the line is built with no avatar image.
            bitmap?.let {
                sb.append(drawAvatar(bitmap))
            }
            // Names longer than five characters keep only their first five; a seven-character name
            // loses its last two.
            val name = if ((member?.nickname?.length ?: 0) > 5)
                member?.nickname?.substring(0, 5) else member?.nickname

            sb.append("$name ")
            if (!hasBind) {
                sb.append("未绑定亲密关系")
            } else {
                sb.append("是${member?.intimacy_shown_text}关系")
            }
            binding?.infoText?.setText(sb, TextView.BufferType.SPANNABLE)
        }
        // A missing member or score shows 0.
        val score = member?.intimacy_score ?: 0L
        binding?.scoreText?.setText("亲密度$score")
        binding?.descText?.setText(
            if (!hasBind) {
                "赠送信物可发起绑定申请，对方接受后将成功绑定亲密关系"
            } else {
                "赠送信物可装饰密友墙与直播间连线"
            }
        )
        binding?.actionView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // AppGlobals.isTestEnabled() picks between the test page and the production page.
                val url = if (AppGlobals.isTestEnabled())
                    "https://h5-test.gifts.example/webview/page/social/view/QA/index.html"
                else
                    "https://h5.gifts.example/webview/page/social/view/QA/index.html"
                Router.buildRoute("/webview_dialog").addParameter("url", url).build()
            }

        })
    }

    /**
     * Builds an 18dp square: avatar_frame fills it, and the avatar is drawn inset 1dp on each side
     * (1 to 17dp, so 16dp wide) before being wrapped in an ImageSpan.
     */
    private fun drawAvatar(avatarBitmap: Bitmap?): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        val height = dp2px(18)
        val width = dp2px(18)
        // When dp2px yields 0, an empty builder comes back and the line simply has no avatar.
        if (width > 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val frameDrawable = ResourcesCompat.getDrawable(
                context.resources, R.drawable.avatar_frame, null
            )
            frameDrawable?.apply {
                this.bounds = Rect(0, 0, width, height)
                this.draw(canvas)
            }

            avatarBitmap?.run {
                val avatarDrawable =
                    BitmapDrawable(context.resources, this)
                avatarDrawable.bounds = Rect(dp2px(1), dp2px(1), dp2px(17), dp2px(17))
                avatarDrawable.draw(canvas)
            }
            val imageSpan = ImageSpan(context, bitmap).apply {}
            sb.append("<img>")
            sb.append(" ")
            // Indices 0 to 5 cover exactly the five placeholder characters, so the image replaces
            // them and the trailing space stays as a gap before the name.
            sb.setSpan(imageSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return sb
    }
}
