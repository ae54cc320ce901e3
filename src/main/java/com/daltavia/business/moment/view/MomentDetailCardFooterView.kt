/*
 * Fills the footer row of a moment detail card with three texts: a read count that only the
 * moment's own author sees, a like count and a comment count. The like and comment texts fall back
 * to a fixed label when the count is zero. The binding is inflated once in init, and bindData
 * stores the moment and card state before filling all three texts. Afterwards refreshPraise can
 * change only the like text without a rebind. setTheme recolours the texts and icon only while
 * ThemeColors.counter is positive.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.daltavia.business.moment.R
import app.router.config.Router
import app.session.AuthSession
import com.daltavia.business.moment.databinding.MomentDetailCardFooterBinding
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import com.daltavia.feature.moment.common.bean.Moment
import theme.ThemeColors

class MomentDetailCardFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var likeSVGAImageView: UiKitSVGAImageView? = null
    /**
     * Read once at construction and applied to the like button on every setPraise call.
     */
    private val laudButtonWidth = resources.getDimensionPixelSize(R.dimen.moment_laud_button_width)
    private val laudButtonHeight = resources.getDimensionPixelSize(R.dimen.moment_laud_button_height)

    /**
     * A null moment or a zero count shows the label at 13sp; 5 comments shows "5" at 12sp instead.
     */
    private fun setComment() {
        var iconStr = "评论"
        var countSize = 13f
        if ((moment?.comment_count ?: 0) > 0) {
            iconStr = moment?.comment_count.toString()
            countSize = 12f
        }
        mBinding?.countText?.text = iconStr
        mBinding?.countText?.textSize = countSize
    }

    private fun setPraise() {
        var praiseStr = "点赞"
        if ((moment?.like_count ?: 0) > 0) {
            praiseStr = moment?.like_count.toString()
        }
        mBinding?.timeText?.text = praiseStr

        // The size is applied again on each bind, so a rebound view gets the same button size.
        mBinding?.newLaudButton?.setButtonSize(laudButtonWidth, laudButtonHeight)
    }

    private fun setReads() {
        // The read count appears only when the session user owns the moment and the count is
        // positive; anyone else, or a zero count, falls through to the hidden state.
        if (moment?.isCurrMemberMoment(AuthSession.getUserId()) == true && (moment?.read_count
                ?: 0) > 0
        ) {
            // moment is non-null here because the ownership check above had to return true.
            mBinding?.nameText?.text = context.getString(R.string.moment_read_count, moment!!.read_count)
            mBinding?.nameText?.visibility = VISIBLE
            return
        }
        // The text is cleared as well as hidden, so a view rebound to another moment does not keep
        // the previous count.
        mBinding?.nameText?.text = ""
        mBinding?.nameText?.visibility = GONE
    }

    private var moment: Moment? = null
    private var position = -1
    private var pageStat: String? = null

    private var mModel: MomentCardView.CardModel? = null


    var mBinding: MomentDetailCardFooterBinding? = null

    init {
        mBinding = MomentDetailCardFooterBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The fields must be assigned before the three setters run, since each of them reads the
     * stored moment.
     */
    fun bindData(
        moment: Moment?,
        position: Int,
        likeSVGAImageView: UiKitSVGAImageView?,
        pageStat: String?,
        mModel: MomentCardView.CardModel?,
    ) {
        this.moment = moment
        this.position = position
        this.pageStat = pageStat
        this.likeSVGAImageView = likeSVGAImageView
        this.mModel = mModel

        setReads()
        setPraise()
        setComment()

    }

    /**
     * 更新现片点赞
     * */
    fun refreshPraise(likeCount: Int) {
        // Uses the same zero-to-label rule as setPraise, but takes the count from the argument and
        // does not change the stored moment; a later bindData shows the moment's own like_count
        // again.
        val praiseStr = if (likeCount > 0) likeCount.toString() else "点赞"
        mBinding?.timeText?.text = praiseStr
    }


    fun setTheme() {
        // All four views get the same colour, parsed from ThemeColors.textColor each time.
        if (ThemeColors.counter > 0) {
            mBinding?.nameText?.setTextColor(Color.parseColor(ThemeColors.textColor))
            mBinding?.timeText?.setTextColor(Color.parseColor(ThemeColors.textColor))
            mBinding?.iconView?.setColorFilter(Color.parseColor(ThemeColors.textColor))
            mBinding?.countText?.setTextColor(Color.parseColor(ThemeColors.textColor))
        }
    }
}
