/*
 * Binds backpack gift cells in a RecyclerView, where each gift is either a whole packet gift or a
 * piece that collects toward a full gift. onCreateViewHolder inflates the cell binding and wraps
 * it in GiftHolderCPBlind, which caches the cell's views. bindGiftItem and bindBlankItem override
 * the base adapter's hooks for filled and empty slots. bindGiftItem reads the gift at the given
 * position from the shared gifts list, picks the packet or piece layout, highlights the cell
 * matching currentGift, and reports taps to listener. formatRemainingDays turns an expiry given in
 * epoch seconds into the day count shown on packet gifts.
 */
package com.daltavia.business.gift.view.panel.subpanel.adapter


import com.daltavia.business.moment.R
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.log6.LogFacade
import app.time.ServerClock
import com.cydanix.core.common.data.gift.Gift
import com.daltavia.business.gift.view.panel.databinding.GiftItemViewPiecePacketBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout
import app.util7.DateUtils
import app.image2.ImageLoader
/**
 * 背包礼物Adapter
 *
 */
class GiftPiecePacketAdapter : GiftBaseAdapter<GiftPiecePacketAdapter.GiftHolderCPBlind>() {

    private val logTag: String = "GiftAdapterRuck"

    /**
     * Clears the text, hides the views and drops both click listeners, so a recycled holder shown
     * as an empty slot keeps no image, tag, deadline or handler from its last gift.
     */
    override fun bindBlankItem(holderRuck: GiftHolderCPBlind) {
        holderRuck.desc.text = ""
        holderRuck.image.visibility = View.INVISIBLE
        holderRuck.layout.setOnClickListener(null)
        holderRuck.number.visibility = View.GONE
        holderRuck.count.visibility = View.GONE
        holderRuck.pieceTag.visibility = View.GONE
        holderRuck.deadline.visibility = View.GONE
        holderRuck.pieceCompose.visibility = View.GONE
        holderRuck.pieceCompose.setOnClickListener(null)
        holderRuck.selectForeground.visibility = View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftHolderCPBlind {
        LogFacade.info(logTag, "onCreateViewHolder:: ")

        GiftItemViewPiecePacketBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        ).let { binding ->
            return GiftHolderCPBlind(binding).apply {
                // Each new holder gets the item background once here, and bindGiftItem never
                // changes it.
                layout.setBackgroundResource(R.drawable.item_background)
            }
        }
    }

    override fun bindGiftItem(holderRuck: GiftHolderCPBlind, position: Int) {
        // An empty list returns before indexing and leaves the holder as it was; a non-empty list
        // still needs position to be in range.
        if (gifts.size == 0) return
        val gift = gifts[position]

        // Visibility and alpha are reset on every bind because holders are recycled: a piece cell
        // dims the image to 0.5 and hides count, and the next gift bound to this holder must not
        // inherit that.
        holderRuck.image.visibility = View.VISIBLE
        ImageLoader.loadUrl(
            holderRuck.image,
            gift?.icon_url,
            R.drawable.placeholder
        )

        holderRuck.desc.text = gift?.name
        holderRuck.pieceTag.visibility = View.GONE
        holderRuck.pieceCompose.visibility = View.GONE

        holderRuck.count.visibility = View.GONE
        holderRuck.number.visibility = View.VISIBLE
        holderRuck.number.alpha = 1.0f
        holderRuck.image.alpha = 1.0f

        // A gift counts as a packet unless is_piece is true, and a null gift or null is_piece also
        // falls to the packet branch. The enough flag compares collected pieces with pieces
        // needed, treating nulls as 0: rest_count 3 with pkg_gift_price 5 gives false, while 5
        // with 5 gives true.
        val isPacket = gift?.is_piece?.not() ?: true
        val enough = (gift?.rest_count ?: 0) >= (gift?.pkg_gift_price ?: 0)

        if (isPacket) {
            // cost_type 0 and 1 choose the currency label shown after the price; any other value,
            // or null, leaves it blank, so the text shows only the price.
            val costType = when (gift?.cost_type) {
                0 -> "金币"

                1 -> "小猪券"

                else -> ""
            }

            holderRuck.number.text = "价值${gift?.pkg_gift_price}${costType}"

            holderRuck.count.visibility = View.VISIBLE
            holderRuck.count.text = "x${gift?.rest_count ?: 0}"
            holderRuck.deadline.visibility = View.VISIBLE

            holderRuck.deadline.text =
                "倒计时: ${formatRemainingDays(gift?.package_gift_expire)}天"
        } else {
            // Piece progress reads collected/needed, for example 3/5, and the deadline is hidden
            // for pieces.
            holderRuck.number.text = "进度：${gift?.rest_count ?: 0}/${gift?.pkg_gift_price ?: 0}"

            holderRuck.pieceTag.visibility = View.VISIBLE

            holderRuck.deadline.visibility = View.GONE

            // The compose button appears only once enough pieces are held; otherwise the progress
            // text drops to half opacity. The image is dimmed for every piece either way.
            if (enough) {
                holderRuck.pieceCompose.visibility = View.VISIBLE
            }

            if (enough.not()) {
                holderRuck.number.alpha = 0.5f
            }

            holderRuck.image.alpha = 0.5f
            // A compose tap reports onGiftChosen with this gift and position. The listener is set
            // even while the button is hidden.
            holderRuck.pieceCompose.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.onGiftChosen(gift, position, null)
                }

            })
        }

        // A cell is selected only if both the gift id and the bound member id match currentGift,
        // so the same gift bound to different members stays distinct; two nulls on either side
        // count as a match.
        if (gift?.id == currentGift?.id && gift?.bind_member?.id == currentGift?.bind_member?.id) {
            holderRuck.desc.setTextColor(Color.parseColor("#45DCFF"))
            holderRuck.number.setTextColor(Color.parseColor("#45DCFF"))
            holderRuck.deadline.setTextColor(Color.parseColor("#45DCFF"))
            holderRuck.selectForeground.visibility = View.VISIBLE
        } else {
            holderRuck.desc.setTextColor(Color.parseColor("#FFFFFF"))
            holderRuck.number.setTextColor(Color.parseColor("#FFFFFF"))
            holderRuck.deadline.setTextColor(Color.parseColor("#99ffffff"))
            holderRuck.selectForeground.visibility = View.GONE
        }

        // This runs after the selection colours, so the number text takes this colour in every
        // case: packets and completable pieces get one colour, and incomplete pieces get the
        // dimmer one.
        holderRuck.number.setTextColor(
            if (isPacket || enough)
                Color.parseColor("#FDC223")
            else
                Color.parseColor("#99ffffff")
        )

        // Tapping the cell reports onGiftPositioned only for packets; piece cells react only
        // through the compose button.
        holderRuck.layout.setOnClickListener {
            if (isPacket) {
                listener?.onGiftPositioned(gift, position, null)
            }
        }
    }

    /**
     * Holds the cell's views, looked up from the binding once per holder so that each bind reads
     * fields instead of searching the view tree.
     */
    class GiftHolderCPBlind(item: GiftItemViewPiecePacketBinding) : RecyclerView.ViewHolder(item.root) {
        val layout: LinearLayout = item.giftRuckLayout
        val image: ImageView = item.giftRuckImg
        val desc: TextView = item.giftItemDesc
        val number: TextView = item.giftItemNumber
        val deadline: TextView = item.giftItemDeadline
        val count: TextView = item.tvGiftCount
        val pieceTag: ImageView = item.ivPieceTag
        val pieceCompose: ImageView = item.ivPieceCompose
        var selectForeground: StateConstraintLayout = item.layoutSelectForeground
    }

    /**
     * package_gift_expire is in epoch seconds, so the server time in ms is divided by 1000 before
     * subtracting. An expiry 172800 s from now passes 172800 to DateUtils.getDayCount; a null
     * expiry is treated as 0, which gives a negative difference equal to minus the current time.
     */
    fun formatRemainingDays(packageGiftExpire: Long?): String {
        val targetTimestamp = packageGiftExpire ?: 0L
        val nowTimestamp = ServerClock.currentTimeMillis() / 1000
        val differenceInSeconds = targetTimestamp - nowTimestamp
        return DateUtils.getDayCount(differenceInSeconds)
    }
}
