/*
 * Renders the footer row of a moment card. The constructor inflates the footer layout into this
 * view and reads the like button size once. bindData stores the moment and its context, then
 * refreshes the read count, share layout, like count, comment count and row alignment.
 * refreshPraise later updates only the like count text, and setTheme recolors the texts and icon.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import app.resources3.R
import app.route2.Route
import app.session.AuthSession
import com.daltavia.business.moment.databinding.MomentCardFooterBinding
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import com.daltavia.feature.moment.common.bean.Moment
import theme.ThemeColors

class MomentCardFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var moment: Moment? = null
    private var position: Int = -1
    private var pageStat: String? = null
    private var likeSVGAImageView: UiKitSVGAImageView? = null
    private var mModel: MomentCardView.CardModel? = null
    private val laudButtonWidth: Int
    private val laudButtonHeight: Int
    private var mBinding: MomentCardFooterBinding? = null

    val binding: MomentCardFooterBinding?
        get() = mBinding

    init {
        laudButtonWidth = resources.getDimensionPixelSize(R.dimen.x23)
        laudButtonHeight = resources.getDimensionPixelSize(R.dimen.y23)
        // The layout is attached to this view, and the binding is kept for every later update;
        // each setter uses safe calls on it.
        mBinding = MomentCardFooterBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 根据moment的信息，设置底部文案，底部文案为阅读量
     */
    private fun setReads() {
        // True only when a moment is bound and it belongs to the signed-in user id.
        val myMoment = moment?.let { it.isCurrMemberMoment(AuthSession.getUserId()) } ?: false
        // Elvis binds tighter than the comparison, so a missing count counts as 0. For example, an
        // own moment with 15 reads shows the formatted string with 15.
        if (myMoment && moment?.read_count ?: 0 > 0) { // 自己的动态，有阅读量时，显示阅读量
            val view = mBinding?.moreTextView ?: return
            // The moment cannot be null here, because myMoment is only true for a bound moment.
            val readCount: Int = moment!!.read_count
            view.text = context.getString(R.string.moment_read_count, readCount)
            view.visibility = View.VISIBLE
            return
        }
        // Every other case clears the text and removes the view from layout.
        mBinding?.moreTextView?.text = ""
        mBinding?.moreTextView?.visibility = View.GONE
    }

    /**
     * AI推荐话题的show
     */
    private fun setAiTag() {
        // The share layout is shown only when mask equals 1; a null moment hides it.
        if (moment?.mask == 1) {
            mBinding?.shareLayout?.visibility = View.VISIBLE
        } else {
            mBinding?.shareLayout?.visibility = View.GONE
        }
    }

    /**
     * 设置按钮的显示位置
     */
    private fun setButtonLocation(isMe: Boolean?) {
        // A null isMe is handled like false and aligns the row to the left.
        if (isMe == true) {
            mBinding?.likeLayout?.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        } else {
            mBinding?.likeLayout?.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        }
    }

    /**
     * 设置评论
     */
    private fun setComment() {
        // The comment count fills likeCountView. A count of 4 shows "4" at 12sp, while zero or a
        // missing moment shows empty text at 13sp.
        val count = moment?.comment_count ?: 0
        val num = if (count > 0) moment?.comment_count.toString() else ""
        val textSize = if (count > 0) 12f else 13f
        mBinding?.likeCountView?.text = num
        mBinding?.likeCountView?.textSize = textSize
    }

    /**
     * 设置点赞
     */
    private fun setPraise() {
        val count = moment?.like_count ?: 0
        // The like count fills shareTextView and is blank when zero; the button size is reapplied
        // on each bind.
        val num = if (count > 0) moment?.like_count.toString() else ""
        mBinding?.shareTextView?.text = num
        mBinding?.newLaudButton?.setButtonSize(laudButtonWidth, laudButtonHeight)
    }

    /**
     * 绑定数据
     * isMe 为true时，按钮靠右；否则靠左。
     */
    fun bindData(
        moment: Moment?,
        position: Int,
        likeSVGAImageView: UiKitSVGAImageView?,
        pageStat: String?,
        model: MomentCardView.CardModel?,
        isMe: Boolean? = false
    ) {
        this.moment = moment
        this.position = position
        this.pageStat = pageStat
        this.likeSVGAImageView = likeSVGAImageView
        this.mModel = model
        setReads()
        setAiTag()
        setPraise()
        setComment()
        setButtonLocation(isMe = isMe)
    }

    /**
     * 刷新点赞数量
     * @param count Int
     */
    fun refreshPraise(count: Int) {
        // Zero or negative counts clear the text.
        val num = if (count > 0) count.toString() else ""
        mBinding?.shareTextView?.text = "$num"
    }

    /**
     * 根据当前选中主题文案显示
     */
    fun setTheme() {
        // With a counter of zero the colors are left unchanged; parseColor throws if textColor is
        // not a parsable color.
        if (ThemeColors.counter > 0) {
            val textColor = Color.parseColor(ThemeColors.textColor)
            mBinding?.run {
                moreTextView.setTextColor(textColor)
                shareTextView.setTextColor(textColor)
                likeIconView.setColorFilter(textColor)
                likeCountView.setTextColor(textColor)
            }
        }
    }
}
