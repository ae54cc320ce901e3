/*
 * Builds the card that heads a moment's comment list and binds it to the moment. onCreateView
 * makes an empty full-width MomentDetailCardView, and onBindView fills it from data and wires its
 * taps to the listener. The last bound card is kept so the host can read where it sits. setData
 * swaps in a newer moment and asks for the item to be drawn again.
 */
package com.daltavia.business.moment.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.recycler.base.RecyclerItem
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.business.moment.view.MomentDetailCardView
import com.daltavia.business.moment.view.NewMultiImageViewLayout
import com.daltavia.feature.moment.common.bean.Moment

/**
 * The moment card at the head of a moment's comment list: the whole moment, with its pictures,
 * video and footer. Taps on the card, a picture, the video or the comment area go to [listener].
 */
class MomentDetailType(
    private val context: Context,
    data: Moment,
    private val videoManagerKey: String,
    private val pageStat: String?,
    private val model: MomentCardView.CardModel?,
    private val isSelectMoment: Boolean,
    private val showLike: Boolean,
    private val isMomentClickable: Boolean,
    private val listener: MomentActionListener?,
    private val fromLoveSpace: Int = 0
) : RecyclerItem<Moment, RecyclerView.ViewHolder>(data) {

    /**
     * The card from the latest onBindView, or null before the first bind. The detail page reads
     * its top to decide when the title bar shows the author.
     */
    private var cardView: MomentDetailCardView? = null

    override fun onCreateView(parent: ViewGroup): View {
        return MomentDetailCardView(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder whose view is not a MomentDetailCardView is left untouched.
        val card = holder.itemView as? MomentDetailCardView ?: return
        cardView = card
        val binding = card.mBinding
        binding?.multiImageLayout?.setOnItemClickListener(
            binding.frameContainer,
            object : NewMultiImageViewLayout.OnItemClickListener {
                override fun onItemClick(view: View, index: Int) {
                    // Passes the item's position, the picture index from the grid's callback, and
                    // the tapped view's width and height.
                    listener?.onImageDetail(data, position, index, view.width, view.height)
                }
            },
            null
        )
        card.bindData(data, pageStat, videoManagerKey, model)
        binding?.customLayout?.isClickable = isMomentClickable
        binding?.customLayout?.setOnClickListener {
            // In select mode a tap on the card picks the moment instead of opening its detail.
            if (isSelectMoment) {
                listener?.onSelectMoment(data, position)
            } else {
                listener?.onMomentDetail(data, position)
            }
        }
        // A tap on the footer's action area asks to comment on the moment.
        binding?.footerView?.mBinding?.actionLayout?.setOnClickListener {
            listener?.onCommentMoment(data, position)
        }
    }

    /**
     * A null moment is ignored. Otherwise the item's data is replaced, and notifyDataChanged asks
     * the list to draw the item again, so the card is bound to the new moment.
     */
    fun setData(moment: Moment?) {
        moment?.let {
            data = it
            notifyDataChanged()
        }
    }

    fun getCardView(): MomentDetailCardView? = cardView

    interface MomentActionListener {
        fun onMomentDetail(moment: Moment, index: Int)

        fun onDeleteMoment(moment: Moment, index: Int)

        fun onCommentMoment(moment: Moment, index: Int)

        fun onImageDetail(moment: Moment, creator_id: Int, img_position: Int, momentWidth: Int, momentHeight: Int)

        fun onVideoDetail(moment: Moment, index: Int, videoProgress: Int, isPlaying: Boolean)

        fun onSelectMoment(moment: Moment, position: Int)
    }
}
