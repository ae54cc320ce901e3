/*
 * Shows one comment on a moment, with a colored nickname and a "共N条回复" reply count, but only on
 * the page whose stat is "page_close_friend_list". bindData stores its arguments and chooses the
 * view's visibility. When the view is shown, the two setters fill the comment text and the reply
 * count.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.daltavia.business.moment.databinding.MomentCardCommentBinding
import com.daltavia.feature.moment.common.bean.Moment

class MomentCardCommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var position = -1
    private var pageStat: String? = null
    private var mModel: MomentCardView.CardModel? = null
    private var moment: Moment? = null
    private var mBinding: MomentCardCommentBinding? = null

    init {
        mBinding =
            MomentCardCommentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setComment() {
        // Nicknames longer than 5 characters are shortened
        val nickNameStr = if ((moment?.comment?.member?.nickname?.length ?: 0) > 5) {
            "${moment?.comment?.member?.nickname?.substring(0, 5)}...:"
        } else {
            "${moment?.comment?.member?.nickname}:"
        }

        val contentStr = "  " + moment?.comment?.content
        // Nickname and content share one string so that two color spans can split it. For
        // "Abcde...:" (9 chars) plus "  hi" (4 chars), the spans cover 0–9 and 9–13.
        val spannableString = SpannableString(nickNameStr + contentStr)

        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#35DCC5")), 0, nickNameStr.length, 33)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#303030")),
            nickNameStr.length,
            nickNameStr.length + contentStr.length,
            33
        )
        mBinding?.emojiconTextView?.setText(spannableString)
    }

    private fun setCommentMoreCount() {
        mBinding?.textView?.setText("共${moment?.comment_count ?: 0}条回复")
    }

    fun bindData(
        moment: Moment?,
        position: Int,
        pageStat: String?,
        mModel: MomentCardView.CardModel?
    ) {
        this.moment = moment
        this.position = position
        this.pageStat = pageStat
        this.mModel = mModel
        // All three conditions must hold. Otherwise the view is set to GONE without rebinding, so
        // any earlier text stays in it but hidden.
        visibility = if (moment?.comment != null && moment.comment_count > 0 && pageStat == "page_close_friend_list") {
            setComment()
            setCommentMoreCount()
            VISIBLE
        } else {
            GONE
        }
    }
}
