/*
 * Binds backpack gift cells in a RecyclerView, showing each gift's icon, name, optional expiry
 * time and an optional tag in colours taken from the gift. onCreateViewHolder inflates
 * gift_item_view_ruck through DataBindingUtil and wraps it in GiftHolderRuck; bindGiftItem and
 * bindBlankItem override the base adapter's hooks for filled and empty slots. bindGiftItem reads
 * the gift at the given position from the shared gifts list and reports cell taps to listener
 * through onGiftPositioned. Repeat clicks from GiftRepeatClickView are routed back through that
 * same cell tap. The cell whose id matches currentGift is highlighted.
 */
package com.daltavia.business.gift.view.panel.subpanel.adapter


import com.daltavia.business.moment.R
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.res.values.GiftConfig.logger
import com.cydanix.core.common.data.gift.Gift
import com.daltavia.business.gift.common.widget.GiftRepeatClickView
import com.daltavia.business.gift.view.panel.databinding.GiftItemViewRuckBinding
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout
import app.util7.DateUtils
import app.image2.ImageLoader
import java.util.Date
/**
 * 背包礼物Adapter
 *
 */
class GiftRuckAdapter : GiftBaseAdapter<GiftRuckAdapter.GiftHolderRuck>() {

    private val logTag: String = "GiftAdapterRuck"

    /**
     * Clears text, hides views and removes both click listeners, so a recycled holder shown as an
     * empty slot carries nothing from a previous gift; the repeat listener set in bindGiftItem
     * stays attached.
     */
    override fun bindBlankItem(holderRuck: GiftHolderRuck) {
        holderRuck.desc.text = ""
        holderRuck.image.visibility = View.INVISIBLE
        holderRuck.count.visibility = View.GONE
        holderRuck.repeatClickView.visibility = View.GONE
        holderRuck.layout.setOnClickListener(null)
        holderRuck.repeatClickView.setOnClickListener(null)
        holderRuck.exclusiveDesc.visibility = View.GONE
        holderRuck.expire.visibility = View.GONE
        holderRuck.selectForeground.visibility = View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftHolderRuck {
        logger.i(logTag, "onCreateViewHolder:: ")
        // The generic inflate result is cast to GiftItemViewRuckBinding; the cast holds only while
        // this layout generates that binding class, and otherwise fails with ClassCastException.
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.gift_item_view_ruck,
            parent,
            false
        ).let {
            it as GiftItemViewRuckBinding
            return GiftHolderRuck(it).apply {
                layout.setBackgroundResource(R.drawable.item_background)
            }
        }
    }

    override fun bindGiftItem(holderRuck: GiftHolderRuck, position: Int) {
        // Returns early on an empty list, before gifts is indexed.
        if (gifts.size == 0) return
        val gift = gifts[position]

        holderRuck.image.visibility = View.VISIBLE
        ImageLoader.loadUrl(holderRuck.image, gift?.icon_url, R.drawable.placeholder)

        holderRuck.desc.text = gift?.name
        holderRuck.count.visibility = View.GONE

        // package_gift_expire is in epoch seconds, and only a positive value shows the expiry
        // label. The value is multiplied by 1000 for Date (86400 becomes 86400000 ms) and
        // formatted as month.day hour:minute with the suffix added. Zero or null hides the label.
        if ((gift?.package_gift_expire ?: 0L) > 0L) {
            if (holderRuck.expire.visibility == View.GONE) {
                holderRuck.expire.visibility = View.VISIBLE
            }
            holderRuck.expire.text =
                DateUtils.formatDate(gift?.package_gift_expire?.times(1000)?.let { Date(it) }, "MM.dd HH:mm") + "失效"
        } else {
            holderRuck.expire.visibility = View.GONE
        }

        // The repeat-click view is hidden at the start of each bind, so a recycled holder does not
        // show it for a new gift.
        holderRuck.repeatClickView.visibility = View.GONE
        // Any tap on the cell reports onGiftPositioned with this gift and position; the repeat
        // click below reuses this handler.
        holderRuck.layout.setOnClickListener {
            listener?.onGiftPositioned(gift, position, null)
        }

        // The tag shows only for a non-empty desc, and its text is cleared otherwise so a recycled
        // holder drops the last tag.
        holderRuck.exclusiveDesc.visibility = if (TextUtils.isEmpty(gift?.desc)) View.GONE else View.VISIBLE
        holderRuck.exclusiveDesc.text = if (TextUtils.isEmpty(gift?.desc)) "" else gift?.desc
        // The tag's background must be a GradientDrawable, or this cast throws; it is made this
        // view's own before it is recoloured, so other items keep their colours.
        val bg = holderRuck.exclusiveDesc.background.mutate() as GradientDrawable
        // Colours from the gift are used only when both desc_bg and desc_color are non-empty. A
        // value that Color.parseColor rejects throws an exception, which is caught and printed.
        // Anything applied before the throw stays: when only desc_bg is bad, the text colour
        // changes but the background keeps its earlier colour.
        if (!TextUtils.isEmpty(gift?.desc_bg) && !TextUtils.isEmpty(gift?.desc_color)) {
            try {
                holderRuck.exclusiveDesc.setTextColor(Color.parseColor(gift?.desc_color))
                bg.setColor(Color.parseColor(gift?.desc_bg))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Without gift colours, the default background and white text are used; if context is
            // null, the background colour is left as it was.
            context?.resources?.getColor(R.color.defaultDescBg)?.let { bg.setColor(it) }
            holderRuck.exclusiveDesc.setTextColor(Color.WHITE)
        }
        holderRuck.exclusiveDesc.background = bg
        // A new listener replaces the previous one on each bind. A repeat click re-fires the
        // cell's own click handler, so it sends the same onGiftPositioned callback, and onHidden
        // hides the view again.
        holderRuck.repeatClickView.setListener(object : GiftRepeatClickView.OnRepeatClickListener {
            override fun onHidden() {
                holderRuck.repeatClickView.visibility = View.GONE
            }

            override fun onRepeatClick() {
                holderRuck.layout.performClick()
            }

        })
        // Selection matches on id alone, whereas the piece adapter also checks the bound member;
        // when both ids are null the cell counts as selected.
        if (gift?.id == (currentGift?.id ?: null)) {
            holderRuck.desc.setTextColor(Color.parseColor("#45DCFF"))
            holderRuck.count.setTextColor(Color.parseColor("#45DCFF"))
            holderRuck.selectForeground?.visibility = View.VISIBLE
        } else {
            holderRuck.desc.setTextColor(Color.parseColor("#FFFFFF"))
            holderRuck.count.setTextColor(Color.parseColor("#FFFFFF"))
            holderRuck.selectForeground?.visibility = View.GONE
        }
    }

    /**
     * Caches the cell's views from the binding once per holder; repeatClickView and
     * selectForeground are declared var, but nothing here reassigns them.
     */
    class GiftHolderRuck(item: GiftItemViewRuckBinding) : RecyclerView.ViewHolder(item.root) {
        val layout: LinearLayout = item.giftRuckLayout
        val image: ImageView = item.giftRuckImg
        val desc: TextView = item.giftRuckDesc
        val exclusiveDesc: TextView = item.giftRuckExclusiveDesc
        val count: TextView = item.tvGiftCount
        val expire: TextView = item.giftRuckTvExpire
        var repeatClickView: GiftRepeatClickView = item.giftRuckRepeatClickView
        var selectForeground: StateConstraintLayout = item.layoutSelectForeground
    }
}
