/*
 * Fills a card that introduces another member to the signed-in one. It shows both avatars, a
 * pronoun/age/constellation line, and two styled declaration lines drawn from the member's data or
 * from the chat topic config. setData populates the card and installs a click handler that opens
 * the member's detail page. openPicturePreview opens the preview route with the stored picture
 * list and a position.
 */
package cn.com.elradex.msg.api.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.session.AuthSession as AppSession
import app.module.feature.msg.api.ui.listener.OnPicturePreviewListener
import cn.com.elradex.member.bean.Member
import cn.com.elradex.msg.api.R
import cn.com.elradex.msg.api.databinding.MsgViewMemberInfoBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.core.uikit.view.UiKitPicturePreviewFragment
import app.image2.ImageLoader
import app.util.StringUtils
import lib.shared.core.common.config.ChatTopicConfig
import app.router.config.Router
import parameter.ParameterType as SerializeType
class MsgMemberInfoView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), OnPicturePreviewListener {
    private var binding: MsgViewMemberInfoBinding? = MsgViewMemberInfoBinding.bind(inflate(context, R.layout.msg_view_member_info, this))
    private var pictureList: List<String>? = null

    /**
     * The prefix is drawn in grey and the content in bold dark grey; an empty prefix gives
     * zero-length prefix spans.
     */
    private fun buildStyledText(prefix: String, content: String?): Spannable {
        val text = prefix + content
        val styleText = SpannableString(text)
        styleText.setSpan(ForegroundColorSpan(Color.parseColor("#989898")), 0, prefix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        styleText.setSpan(StyleSpan(Typeface.BOLD), prefix.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        styleText.setSpan(ForegroundColorSpan(Color.parseColor("#303030")), prefix.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return styleText
    }

    fun setData(member: Member) {
        ImageLoader.load(binding?.targetAvatar, member.avatar, R.drawable.msg_icon_avatar_default, true)
        ImageLoader.load(binding?.meAvatar, AppSession.getInstance().getCurrentMember()?.avatar, R.drawable.msg_icon_avatar_default, true)
        val sex = if (member.isFemale()) "她" else "他"
        binding?.memberDesc?.text = "${sex}${member.age}岁，${member.constellation}"

        if (StringUtils.isEmpty(member.love?.pledge)) {
            // With no pledge, the percentage is the sum of both members' constellation table
            // scores, and a missing entry counts as 0; for example, scores 40 and 35 show 75%.
            val match = (ChatTopicConfig.getConstellationScores()[member.constellation] as Int?
                    ?: 0) + (ChatTopicConfig.getConstellationScores()[AppSession.getInstance().getCurrentMember()?.constellation] as Int?
                    ?: 0)
            binding?.declaration1?.text = buildStyledText("星座：", "你们的星座匹配度有${match}%哦！")
        } else {
            binding?.declaration1?.text = buildStyledText("恋爱宣言：", member.love?.pledge)
        }

        // The shared-city line appears only when both members have the same non-null city.
        // Otherwise a random chat topic is shown, and that list must not be empty because random
        // on an empty range throws.
        if (member.location?.city != null && member.location?.city == AppSession.getInstance().getCurrentMember()?.location?.city) {
            binding?.declaration2?.text = buildStyledText("", "你们可能在${member.location?.city}擦肩而过，要不要聊聊都在哪")
        } else ChatTopicConfig.getChatTopics().let {
            binding?.declaration2?.text = buildStyledText("", it[it.indices.random()])
        }

        // Each call replaces the click listener with one holding this member.
        setOnClickListener(MemberClickListener(member))
    }

    override fun openPicturePreview(position: Int) {
        val postcard = Router.build("/picture_preview")
        postcard.withObject(UiKitPicturePreviewFragment.pictureListKey, pictureList, SerializeType.SERIALIZABLE)
        postcard.withParam(UiKitPicturePreviewFragment.positionKey, position)
        postcard.navigate()
    }

    private class MemberClickListener(private val member: Member?) : View.OnClickListener {

        @SensorsDataInstrumented
        override fun onClick(v: View?) {
            val postcard = Router.build("/detail/member_detail")
            postcard.withParam("id", member?.id)
            postcard.withParam("conversation", true)
            postcard.navigate()
            // The click is reported to the analytics helper after navigate returns.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
