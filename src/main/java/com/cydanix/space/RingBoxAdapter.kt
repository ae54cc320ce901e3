/*
 * Shows a grid of ring cells, section titles and exchange rows, built from one flat list of
 * RingBoxItemViewData. Each item's viewType decides three things together: which holder
 * onCreateViewHolder inflates, which bind method onBindViewHolder calls, and how many grid spans
 * spanSizeLookup gives the row. setData replaces the list. updateRings later writes owned ring
 * counts and the ring balance into those same item objects, then redraws everything. Clicks leave
 * through the two lambda listeners, and the exchange row checks ringBalance itself before calling
 * its listener.
 */
package com.cydanix.space

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common3.ToastUtils
import app.image2.ImageLoader
import app.session.AuthSession
import com.cydanix.dp2px
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.zalvonor.bean.RingBoxItemViewData
import com.cydanix.zalvonor.databinding.ItemViewCpRingBoxBinding
import com.cydanix.zalvonor.databinding.ItemViewRingBoxExchangeBinding
import com.cydanix.zalvonor.databinding.ItemViewRingBoxTitleBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class RingBoxAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * setData and updateRings both change this list in place; setData copies the caller's elements
     * into it rather than keeping the caller's list.
     */
    private var items: ArrayList<RingBoxItemViewData> = ArrayList()
    private var ringClickListener: ((RingBoxItemViewData) -> Unit)? = null
    private var exchangeClickListener: ((RingBoxItemViewData) -> Unit)? = null

    /**
     * Stays 0 until `updateRings` is called.
     */
    private var ringBalance: Long = 0

    /**
     * Throws IndexOutOfBoundsException for a position outside items.
     */
    fun getItem(position: Int): RingBoxItemViewData {
        return items[position]
    }


    class TitleViewHolder(val binding: ItemViewRingBoxTitleBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Types 0 and 3 share this holder and only type 3 shows the description, so a recycled holder
     * has to hide leftText again when it is bound to a type 0 row.
     */
    fun bindTitleData(holder: TitleViewHolder, data: RingBoxItemViewData, position: Int) {
        val binding = holder.binding
        binding.rightText.text = data.title
        if (getItemViewType(position) == 3) {
            binding.leftText.text = data?.desc ?: ""
            binding.leftText.visibility = View.VISIBLE
        } else {
            binding.leftText.visibility = View.GONE
        }
    }

    class RingViewHolder(val binding: ItemViewCpRingBoxBinding) : RecyclerView.ViewHolder(binding.root)

    fun bindRingData(holder: RingViewHolder, item: RingBoxItemViewData, position: Int) {
        val binding = holder.binding
        val ring = item.ring
        ImageLoader.loadImage(binding.cpImage, ring?.icon_url)
        binding.nameText.text = ring?.name ?: ""
        val num = ring?.num ?: 0L
        binding.statusText.text = num.toString()
        /**
         * Rings with no count are drawn at half opacity: num 0 gives alpha 128, num 2 gives 255.
         */
        if (num <= 0) {
            binding.cpImage.imageAlpha = 128
        } else {
            binding.cpImage.imageAlpha = 255
        }
        /**
         * The listener is set again on every bind, so a recycled holder reports the item it shows
         * now rather than the one it showed before.
         */
        binding.cpImage.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                ringClickListener?.invoke(item)
            }
        })
    }


    class ExchangeViewHolder(
        val context: Context?,
        val binding: ItemViewRingBoxExchangeBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetTextI18n")
    fun bindExchangeData(holder: ExchangeViewHolder, data: RingBoxItemViewData, position: Int) {
        val binding = holder.binding
        val exchangeInfo = data.exchange_info
        binding.valueText.text = "点亮限定打卡${exchangeInfo?.need_ring_count ?: 0}个可兑换："
        val needRingCount = exchangeInfo?.need_ring_count
        /**
         * The button is enabled when the balance covers the need. With balance 5 and need 3, the
         * row gets the enabled background and a click calls exchangeClickListener. With need 6, it
         * gets the disabled background and a click shows a toast. A missing need_ring_count counts
         * as not enough.
         */
        if (needRingCount != null && ringBalance >= needRingCount) {
            binding.nameText.setBackgroundResource(R.drawable.exchange_enabled_bg)
        } else {
            binding.nameText.setBackgroundResource(R.drawable.exchange_disabled_bg)
        }
        binding.nameText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The check runs again at click time against the current ringBalance, which
                // updateRings may have changed since this row was bound.
                if (needRingCount == null || ringBalance < needRingCount) {
                    ToastUtils.showText("至少需要拥有${needRingCount}个戒指才能兑换")
                } else {
                    exchangeClickListener?.invoke(data)
                }
            }
        })

        /**
         * The icons are cleared first because holders are recycled; without this, icons would pile
         * up across binds.
         */
        binding.infoLayout.removeAllViews()
        /**
         * The gift list is picked by the logged-in user's sex.
         */
        val gifts = if (AuthSession.store.user.isMale) {
            exchangeInfo?.awards
        } else {
            exchangeInfo?.awards_female
        }
        /**
         * Only indexes 0 to 3 are drawn, so at most four 46dp icons appear, each with a 6dp end
         * margin. The return leaves bindExchangeData itself, which ends the loop because nothing
         * follows it.
         */
        gifts?.forEachIndexed { index, gift ->
            if (index > 3) {
                return
            }
            // Without a context, no icons are added.
            val context = holder.context ?: return
            val view = ImageView(context)
            val layoutParam = LinearLayout.LayoutParams(dp2px(46), dp2px(46))
            layoutParam.marginEnd = dp2px(6)
            view.layoutParams = layoutParam
            ImageLoader.loadImage(view, gift?.icon_url)
            binding.infoLayout.addView(view)
        }
    }

    // Title (0), exchange (2) and balance title (3) rows span the whole row; ring cells take one column
    val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // A span size of 4 fills the row only when the GridLayoutManager was built with four
        // spans.
        override fun getSpanSize(position: Int): Int {
            return when (getItemViewType(position)) {
                0,
                2,
                3,
                -> 4
                else -> 1
            }
        }
    }

    fun setExchangeClickListener(listener: (RingBoxItemViewData) -> Unit) {
        exchangeClickListener = listener
    }

    fun setRingClickListener(listener: (RingBoxItemViewData) -> Unit) {
        ringClickListener = listener
    }

    /**
     * This must be called on the grid's layout manager; otherwise every row gets the default span
     * of 1.
     */
    fun setupSpanSizeLookup(layoutManager: GridLayoutManager) {
        layoutManager.setSpanSizeLookup(spanSizeLookup)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        when (holder) {
            is RingViewHolder -> {
                bindRingData(holder, data, position)
            }
            is TitleViewHolder -> {
                bindTitleData(holder, data, position)
            }
            is ExchangeViewHolder -> {
                bindExchangeData(holder, data, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        when (viewType) {
            // Types 0 and 3 share the title layout and type 2 gets the exchange layout. Any other
            // value, such as the type 1 used for rings in updateRings, gets a ring cell.
            0,
            3,
            -> {
                holder = TitleViewHolder(ItemViewRingBoxTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            2 -> {
                holder = ExchangeViewHolder(parent.context, ItemViewRingBoxExchangeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                holder = RingViewHolder(ItemViewCpRingBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
        return holder
    }

    /**
     * A null list leaves the adapter empty.
     */
    fun setData(list: List<RingBoxItemViewData>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateRings(rings: ArrayList<Gift>, balance: Long) {
        // Every ring cell is zeroed first, so a ring missing from the new list shows as not owned,
        // with count 0 and no timestamp.
        items.forEach {
            if (it.viewType == 1) {
                it.ring?.num = 0
                it.ring?.created_timestamp = null
            }
        }
        ringBalance = balance

        // With an empty list, only `ringBalance` and the balance title text are updated.
        if (rings.size <= 0) {
            items.forEach {
                if (it.viewType == 3) {
                    it.desc = "剩余可使用戒指数：$balance"
                }
            }
            notifyDataSetChanged()
            return
        }

        // Rings are matched by id. For example, an item whose ring id is 7 and a Gift with id 7
        // and num 2 give that cell a count of 2, shown at full opacity. Every balance title row
        // gets the new balance.
        for (item in items) {
            for (ring in rings) {
                when (item.viewType) {
                    3 -> {
                        item.desc = "剩余可使用戒指数：$balance"
                    }
                    1 -> {
                        if (item.ring?.id == ring.id) {
                            item.ring?.num = ring.num
                            item.ring?.created_timestamp = ring.created_timestamp
                        }
                    }
                }
            }
        }

        // A full redraw is used because counts, balance titles and exchange button states can all
        // change at once.
        notifyDataSetChanged()
    }

}
