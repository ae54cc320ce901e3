/*
 * Renders CP blind box gift cells. Each cell shows the icon, name, price with a currency label,
 * the owned count, and the avatar of the bound member, with selection shown through text color and
 * a foreground layer. The base adapter routes each position to bindBlankItem or bindGiftItem. A
 * tap on a gift cell reports the gift and its position to the base listener. The repeat-click view
 * forwards repeated taps to that same cell click.
 */
package com.daltavia.business.gift.view.panel.subpanel.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.business.gift.common.widget.GiftRepeatClickView
import com.daltavia.business.gift.view.panel.R
import com.daltavia.business.gift.view.panel.databinding.GiftItemViewCpBlindBinding
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout
import app.image2.ImageLoader
import app.res.values.GiftConfig.logger

class GiftCPBlindAdapter : GiftBaseAdapter<GiftCPBlindAdapter.GiftHolderCPBlind>() {

    /**
     * This tag is used instead of the base tag only for the creation log.
     */
    private val adapterTag = "GiftAdapterRuck"

    class GiftHolderCPBlind(item: GiftItemViewCpBlindBinding) : RecyclerView.ViewHolder(item.root) {
        val giftLayout: LinearLayout = item.giftRuckLayout
        val giftImageView: ImageView = item.giftRuckImg
        val descView: TextView = item.giftItemDesc
        val numberView: TextView = item.giftItemNumber
        val countView: TextView = item.tvGiftCount
        val avatarLayout: ViewGroup = item.layoutAvatar
        val avatarView: ImageView = item.ivAvatar
        val repeatClickView: GiftRepeatClickView = item.giftRuckRepeatClickView
        val selectForegroundLayout: StateConstraintLayout = item.layoutSelectForeground
    }

    /**
     * onRepeatClick calls performClick on the cell layout, so a repeat tap triggers the same
     * listener as an ordinary tap on the cell.
     */
    class GiftRepeatClickListener(private val blind: GiftHolderCPBlind) : GiftRepeatClickView.OnRepeatClickListener {

        override fun onHidden() {
            blind.repeatClickView.visibility = View.GONE
        }

        override fun onRepeatClick() {
            blind.giftLayout.performClick()
        }
    }

    /**
     * The inflater is built from the context that setData2 stored, so setData2 has to run before
     * the first cell is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftHolderCPBlind {
        logger.i(adapterTag, "onCreateViewHolder:: ")
        val giftLayoutBinding = GiftItemViewCpBlindBinding.inflate(LayoutInflater.from(context), parent, false)
        return GiftHolderCPBlind(giftLayoutBinding).apply {
            this.giftLayout.setBackgroundResource(R.drawable.gift_background)
        }
    }

    /**
     * Hides the views a recycled gift cell may still show and removes the click handlers, so empty
     * cells do nothing when tapped.
     */
    override fun bindBlankItem(holderRuck: GiftHolderCPBlind) {
        holderRuck.descView.text = ""
        holderRuck.giftImageView.visibility = View.INVISIBLE
        holderRuck.countView.visibility = View.GONE
        holderRuck.repeatClickView.visibility = View.GONE
        holderRuck.giftLayout.setOnClickListener(null)
        holderRuck.repeatClickView.setOnClickListener(null)
        holderRuck.avatarLayout.visibility = View.GONE
        holderRuck.numberView.visibility = View.GONE
        holderRuck.selectForegroundLayout.visibility = View.GONE
    }

    /**
     * The guard covers only an empty list. The base adapter has already routed out-of-range
     * positions to blank cells.
     */
    override fun bindGiftItem(holderRuck: GiftHolderCPBlind, i: Int) {
        if (gifts.size == 0) return
        val gift = gifts[i]
        holderRuck.giftImageView.visibility = View.VISIBLE
        ImageLoader.loadUrl(holderRuck.giftImageView, gift?.icon_url, R.drawable.gift_placeholder)
        holderRuck.descView.text = gift?.name
        holderRuck.countView.visibility = View.VISIBLE
        holderRuck.numberView.visibility = View.VISIBLE
        holderRuck.repeatClickView.visibility = View.GONE
        // The position is captured at bind time and passed as the reported index. The third
        // argument is always null here.
        holderRuck.giftLayout.setOnClickListener {
            listener?.onGiftPositioned(gift, i, null)
        }
        // While free blind box times remain, the price shows as 0. For example,
        // free_cp_blind_box_times 2 gives "0" followed by the label. cost_type 1 selects one
        // currency label, and any other value selects the other.
        val price = if ((gift?.free_cp_blind_box_times?:0)>0) 0 else gift?.price
        val resstr = if (gift?.cost_type == 1) "小猪劵" else "金币"
        holderRuck.numberView.text = "$price$resstr"
        holderRuck.countView.text = "x${gift?.package_gift_count ?: 0}"

        // CP盲盒绑定成员头像
        val avatar = gift?.bind_member?.avatar_url ?: gift?.bind_member?.avatar
        if (avatar.isNullOrEmpty()) {
            gone(holderRuck.avatarLayout)
        } else {
            makeVisible(holderRuck.avatarLayout)
            ImageLoader.loadUrl(holderRuck.avatarView, avatar, circleCrop = true)
        }
        // A new listener is attached on every bind, tied to the holder that is bound now.
        holderRuck.repeatClickView.setListener(GiftRepeatClickListener(holderRuck))

        // Selection is matched by gift id together with the bound member id, not by position. The
        // same gift bound to different members therefore counts as different selections.
        if (gift?.id == currentGift?.id && gift?.bind_member?.id == currentGift?.bind_member?.id) {
            holderRuck.descView.setTextColor(Color.parseColor("#45DCFF"))
            holderRuck.numberView.setTextColor(Color.parseColor("#45DCFF"))
            holderRuck.selectForegroundLayout.visibility = View.VISIBLE
        } else {
            holderRuck.descView.setTextColor(Color.parseColor("#FFFFFF"))
            holderRuck.numberView.setTextColor(Color.parseColor("#FFFFFF"))
            holderRuck.selectForegroundLayout.visibility = View.GONE
        }

        // The cell is dimmed to half opacity when the owned count is 0 or missing. It is not
        // disabled, and its click handler stays active.
        holderRuck.giftLayout.alpha = if ((gift?.package_gift_count ?: 0) == 0) 0.5F else 1F
    }

}
