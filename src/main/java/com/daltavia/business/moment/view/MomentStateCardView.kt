/*
 * Builds one mood-card item from a header, a footer and a comment view, plus an optional date
 * label above it. bindData saves the moment, position and keys, then passes the moment to each
 * child. It updates the date divider last. refreshFooterView updates only the footer's praise
 * count without rebinding.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.daltavia.business.moment.databinding.MomentStateCardBinding
import com.daltavia.feature.moment.common.bean.Moment

class MomentStateCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val TAG = MomentStateCardView::class.java.name

    private var moment: Moment? = null

    /**
     * This is -1 until the first bindData.
     */
    private var position = -1

    private var model: MomentCardView.CardModel? = MomentCardView.CardModel.RECOMMEND_MOMENT

    /**
     * Holds the class name until bindData supplies a key.
     */
    private var videoManagerKey: String = TAG

    private var mBinding: MomentStateCardBinding? = null

    init {
        mBinding = MomentStateCardBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
    }

    fun getBinding() = mBinding

    private fun setTopDateDivider() {
        // With no divider date, both the label and its shadow are hidden.
        if (moment?.divideDateStr.isNullOrEmpty()) {
            mBinding?.shadowView?.visibility = View.GONE
            mBinding?.label?.visibility = View.GONE
        } else {
            mBinding?.label?.text = moment?.divideDateStr
            // A top moment keeps the label but drops the shadow.
            mBinding?.shadowView?.visibility = if (moment?.isTopMoment == true) View.GONE else View.VISIBLE
            mBinding?.label?.visibility = View.VISIBLE
            // Bold is applied through the paint on each bind rather than through a typeface.
            mBinding?.label?.paint?.isFakeBoldText = true
        }
    }


    fun bindData(
        moment: Moment?,
        pageStat: String?,
        videoManagerKey: String,
        model: MomentCardView.CardModel?,
        position: Int,
        isMe: Boolean? = false
    ) {
        this.model = model
        this.moment = moment
        this.position = position
        this.videoManagerKey = videoManagerKey
        mBinding?.headerView?.bindData(moment, pageStat, model, isMe)
        mBinding?.footerView?.bindData(moment, position, null, pageStat, model, isMe)
        mBinding?.commentView?.bindData(moment, position, pageStat, model)
        setTopDateDivider()
    }

    /**
     * Only the footer's praise display changes, and the rest of the card keeps its bound data.
     */
    fun refreshFooterView(praise:Int) {
        mBinding?.footerView?.refreshPraise(praise)
    }

}
