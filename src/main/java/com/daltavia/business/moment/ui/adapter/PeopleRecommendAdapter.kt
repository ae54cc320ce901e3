/*
 * RecyclerView adapter that shows recommended members as cards, with an optional footer row at the
 * end of the list. Rows come in through updateItems, which either replaces the list or appends to
 * it and removes duplicates, and through addNoMoreItem, which adds the footer; every change then
 * calls notifyDataSetChanged. Each row's itemType picks its holder: type 2 gets the footer layout
 * and any other value gets a member card. bindItem fills the card's text, tags, photos and status
 * button, while the attach and detach callbacks start and stop the avatar frame and wave
 * animation. Clicks go to the PRItemListener set through setItemListener, and with none set they
 * do nothing.
 */
package com.daltavia.business.moment.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.util.isNullish
import app.gift.resource.GiftResUtil
import app.image2.ImageLoader
import app.resources3.AvatarResources
import app.util7.dp2px
import com.cydanix.gone
import com.cydanix.makeInvisible
import com.cydanix.makeVisible
import com.daltavia.business.moment.bean.PRItemBean
import com.daltavia.business.moment.databinding.ListItemPeopleRecommendBinding
import com.daltavia.business.moment.databinding.ListItemPeopleRecommendNoMoreBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import moment.listener.PRItemListener

class PeopleRecommendAdapter(
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * itemType value that marks the footer row; getItemViewType returns itemType directly, so
         * this is also the view type.
         */
        private const val TYPE_NO_MORE = 2
    }

    /**
     * Read when a click happens, not when a row is bound, so a listener set after binding is still
     * used.
     */
    private var listener: PRItemListener? = null
    /**
     * Backing list for every row, the footer included; getItemCount and getItem index into it
     * directly.
     */
    private val items = ArrayList<PRItemBean>()

    // Turns a "#RRGGBB" color into the same color with a 0x1A alpha
    fun alphaColor(color: String?): String? {
        // Example: "#FF91CC" has 7 characters and becomes "#1AFF91CC". Null, "#FFF" or an 8-digit
        // "#AARRGGBB" all give null.
        return if (color != null && color.length == 7) color.replace("#", "#1A") else null
    }

    fun getItem(position: Int): PRItemBean {
        return items[position]
    }

    /**
     * Returns the backing list itself rather than a copy, so it reflects later updates.
     */
    fun getDataList(): List<PRItemBean> = items

    fun setItemListener(listener: PRItemListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshItems() {
        // Redraws every row without changing the list.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(list: List<PRItemBean>?, isRefresh: Boolean) {
        // A null list is ignored and no redraw happens.
        if (list == null) {
            return
        }
        if (isRefresh) {
            items.clear()
            items.addAll(0, list)
        } else {
            // The footer is taken off before appending so it does not end up in the middle of the
            // list. The caller must call addNoMoreItem again to show it after the new rows.
            if (items.lastOrNull()?.itemType == TYPE_NO_MORE) {
                items.removeLast()
            }
            items.addAll(list)
            // distinct() keeps the first of any items that PRItemBean's equals treats as equal, so
            // the existing order is kept and repeated entries from the new page are dropped.
            val tempList = items.distinct()
            items.clear()
            items.addAll(tempList)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addNoMoreItem() {
        val last = items.lastOrNull()
        // Makes repeated calls add only one footer.
        if (last?.itemType == TYPE_NO_MORE) {
            return
        }
        val bean = PRItemBean()
        bean.itemType = TYPE_NO_MORE
        items.add(bean)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ItemHolder -> bindItem(holder, item, position)
            is ItemHolderNoMore -> bindNoMore(holder, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only type 2 gets the footer layout; every other itemType, including unknown ones, is
        // inflated as a member card.
        return when (viewType) {
            TYPE_NO_MORE -> {
                val binding = ListItemPeopleRecommendNoMoreBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemHolderNoMore(binding)
            }

            else -> {
                val binding = ListItemPeopleRecommendBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemHolder(binding)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(holder: ItemHolder, item: PRItemBean, position: Int) {
        val binding = holder.binding

        binding.hintText.text = item.member?.nick_name ?: ""
        binding.llAgeInfo.makeInvisible()

        // The two checks are independent; if neither flag is true, the badge stays invisible and
        // the avatar image and text color are left unchanged.
        if (item.member?.isMale == true) {
            binding.avatarImage.setImageResource(AvatarResources.maleIcon)
            binding.titleText.setTextColor(Color.parseColor("#35C2FF"))
            binding.llAgeInfo.setNormalBackgroundColor(Color.parseColor("#1A35C2FF"))
            binding.llAgeInfo.setPressedBackgroundColor(Color.parseColor("#1A35C2FF"))
            binding.llAgeInfo.makeVisible()
        }
        if (item.member?.isFemale == true) {
            binding.avatarImage.setImageResource(AvatarResources.femaleIcon)
            binding.titleText.setTextColor(Color.parseColor("#FF91CC"))
            binding.llAgeInfo.setNormalBackgroundColor(Color.parseColor("#1AFF61A1"))
            binding.llAgeInfo.setPressedBackgroundColor(Color.parseColor("#1AFF61A1"))
            binding.llAgeInfo.makeVisible()
        }
        binding.titleText.text = item.member?.age_str ?: ""

        binding.tvTag1.gone()
        binding.tvTag2.gone()
        binding.tvTag3.gone()

        // At most three tags are shown, filling tvTag1 to tvTag3 in order; slots without a tag
        // stay gone.
        item.member?.member_tags?.take(3)?.forEachIndexed { index, tag ->
            when (index) {
                0 -> binding.tvTag1.apply {
                    makeVisible()
                    text = tag.tag_name
                    if (!tag.tag_color.isNullish()) {
                        // Color.parseColor throws on text it cannot parse and on the null that
                        // alphaColor returns, so the catch covers both cases. Example: a
                        // 9-character "#80FF0000" first sets the text color, then fails on the
                        // null background and is overwritten by the fallback color.
                        try {
                            val alphaColor = alphaColor(tag.tag_color)
                            setTextColor(Color.parseColor(tag.tag_color))
                            setNormalBackgroundColor(Color.parseColor(alphaColor))
                            setPressedBackgroundColor(Color.parseColor(alphaColor))
                        } catch (e: Throwable) {
                            setTextColor(Color.parseColor("#FFAA00"))
                            setNormalBackgroundColor(Color.parseColor("#1AFFAA00"))
                            setPressedBackgroundColor(Color.parseColor("#1AFFAA00"))
                        }
                    }
                }

                // Same as the first slot, but with a different fallback color.
                1 -> binding.tvTag2.apply {
                    makeVisible()
                    text = tag.tag_name
                    if (!tag.tag_color.isNullish()) {
                        try {
                            val alphaColor = alphaColor(tag.tag_color)
                            setTextColor(Color.parseColor(tag.tag_color))
                            setNormalBackgroundColor(Color.parseColor(alphaColor))
                            setPressedBackgroundColor(Color.parseColor(alphaColor))
                        } catch (e: Throwable) {
                            setTextColor(Color.parseColor("#7F5FD0"))
                            setNormalBackgroundColor(Color.parseColor("#1A7F5FD0"))
                            setPressedBackgroundColor(Color.parseColor("#1A7F5FD0"))
                        }
                    }
                }

                // Same as the first slot, but with a different fallback color.
                2 -> binding.tvTag3.apply {
                    makeVisible()
                    text = tag.tag_name
                    if (!tag.tag_color.isNullish()) {
                        try {
                            val alphaColor = alphaColor(tag.tag_color)
                            setTextColor(Color.parseColor(tag.tag_color))
                            setNormalBackgroundColor(Color.parseColor(alphaColor))
                            setPressedBackgroundColor(Color.parseColor(alphaColor))
                        } catch (e: Throwable) {
                            setTextColor(Color.parseColor("#FE5885"))
                            setNormalBackgroundColor(Color.parseColor("#1AFE5885"))
                            setPressedBackgroundColor(Color.parseColor("#1AFE5885"))
                        }
                    }
                }
            }
        }

        // A missing love or pledge falls back to a fixed default text, so the intro is hidden only
        // when isNullish accepts the text that was actually given.
        val pledge = item.member?.love?.pledge ?: "快来跟我聊天吧！"
        binding.tvIntro.apply {
            text = pledge
            if (pledge.isNullish()) {
                gone()
            } else {
                makeVisible()
            }
        }

        binding.rci1.gone()
        binding.rci2.gone()
        binding.rci3.gone()
        // Clears any pressed state left on a recycled photo view.
        binding.rci1.isPressed = false
        binding.rci2.isPressed = false
        binding.rci3.isPressed = false
        // Up to three photos go into rci1 to rci3 in order; unused slots stay gone.
        item.images?.take(3)?.forEachIndexed { index, image ->
            when (index) {
                0 -> binding.rci1.apply {
                    ImageLoader.loadImage(this, image.url)
                    makeVisible()
                }

                1 -> binding.rci2.apply {
                    ImageLoader.loadImage(this, image.url)
                    makeVisible()
                }

                2 -> binding.rci3.apply {
                    ImageLoader.loadImage(this, image.url)
                    makeVisible()
                }
            }
        }

        // A member in a room gets a borderless status label chosen by live_mode; any other member
        // gets an outlined chat button.
        if (item.member?.isInLivingRoom == true) {
            binding.tvLivingStatus.setNormalStrokeWidth(0)
            binding.tvLivingStatus.setPressedStrokeWidth(0)
            binding.tvLivingStatus.makeVisible()
            // Live mode of the room the member is currently in
            when (item.member?.member_in_room?.live_mode) {
                24 -> {
                    binding.tvLivingStatus.setTextColor(Color.parseColor("#FF579B"))
                    binding.tvLivingStatus.text = "组CP中"
                }

                20 -> {
                    binding.tvLivingStatus.setTextColor(Color.parseColor("#00C0FF"))
                    binding.tvLivingStatus.text = "一起玩中"
                }

                // Live modes 25, 26 and 22 share the same party label.
                25 -> {
                    showPartyStatus(holder)
                }

                26 -> {
                    showPartyStatus(holder)
                }

                22 -> {
                    showPartyStatus(holder)
                }

                else -> {
                    binding.tvLivingStatus.gone()
                }
            }
        } else {
            binding.tvLivingStatus.setNormalStrokeWidth(dp2px(0.5f))
            binding.tvLivingStatus.setPressedStrokeWidth(dp2px(0.5f))
            binding.tvLivingStatus.setNormalStrokeColor(Color.parseColor("#299DFF"))
            binding.tvLivingStatus.setPressedStrokeColor(Color.parseColor("#299DFF"))
            binding.tvLivingStatus.setTextColor(Color.parseColor("#299DFF"))
            binding.tvLivingStatus.makeVisible()
            binding.tvLivingStatus.text = "去聊天"
        }


        // The status button is clickable only for members not in a room, and it then sends
        // onPrItemPrimary. For members in a room the listener is cleared so a recycled view does
        // not keep the previous row's handler.
        if (item.member?.isInLivingRoom == true) {
            binding.tvLivingStatus.setOnClickListener(null)
            binding.tvLivingStatus.isClickable = false
        } else {
            binding.tvLivingStatus.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.onPrItemPrimary(item)
                }
            })
        }

        // Tapping the card sends onPrItemSecondary for members in a room and onPrItemTertiary for
        // everyone else.
        binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (item.member?.isInLivingRoom == true) {
                    listener?.onPrItemSecondary(item)
                } else {
                    listener?.onPrItemTertiary(item)
                }
            }
        })
    }

    /**
     * Changes only the label's color and text; the caller has already made it visible and removed
     * its border.
     */
    fun showPartyStatus(holder: ItemHolder) {
        val binding = holder.binding
        binding.tvLivingStatus.setTextColor(Color.parseColor("#C945FF"))
        binding.tvLivingStatus.text = "派对中"
    }

    fun bindNoMore(holder: ItemHolderNoMore, item: PRItemBean, position: Int) {

    }

    /**
     * The avatar and its frame are loaded here rather than in bindItem, so they start each time
     * the card comes on screen.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is ItemHolder -> {
                val position = holder.adapterPosition
                // adapterPosition can be -1 (no position) or out of range after the list changes,
                // so the card is skipped in that case.
                if (position < 0 || position >= items.size) {
                    return
                }
                val item = getItem(position) ?: return
                val context = holder.binding.root.context ?: return
                val binding = holder.binding
                // The frame file path is looked up from the member's svga_name and passed with the
                // avatar URL, which falls back to an empty string.
                val framePath = GiftResUtil.getSvgaFilePath(
                    context,
                    item.member?.avatar_frame?.svga_name
                )
                binding.avatarView.apply {
                    setPadding(dp2px(0), dp2px(0))
                    binding.avatarView.setPadding(dp2px(0), dp2px(0))
                    binding.avatarView.setMargin(dp2px(10), 0)
                    binding.avatarView.showStaticAvatarAsDefault(true)
                    showAvatarWithPath(item.member?.avatar_url ?: "", framePath)
                }


                if (item.member?.isInLivingRoom == true) {
                    // The tag marks a wave view that is already configured. It stays on the view
                    // across rebinds, so the setup runs once per holder and later attaches only
                    // start the wave.
                    if (binding.avatarView.waveView?.tag != "set_color") {
                        binding.avatarView.waveView?.setAutoPlay(true)
                        binding.avatarView.waveView?.setColor(Color.parseColor("#3335DCC5"))
                        binding.avatarView.waveView?.setSpeed(800)
                        binding.avatarView.waveView?.setInitialRadius(dp2px(21))
                        binding.avatarView.waveView?.setAlphaDiffValue(25)
                        binding.avatarView.waveView?.tag = "set_color"
                    }
                    binding.avatarView.startWave()
                    binding.avatarView.showLivingState()
                } else {
                    // Stopping the wave here matters for recycled holders whose previous member
                    // was in a room.
                    binding.avatarView.stopWave()
                    binding.avatarView.stopLivingState()
                }
            }
        }
    }

    /**
     * Stops the avatar effect and the wave when the card leaves the screen; onViewAttachedToWindow
     * starts them again.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        when (holder) {
            is ItemHolder -> {
                val binding = holder.binding
                binding.avatarView.stopAvatarEffect()
                binding.avatarView.stopWave()
                binding.avatarView.stopAvatarEffect()
                val position = holder.adapterPosition
                if (position < 0 || position >= items.size) {
                    return
                }
            }
        }
    }

    /**
     * Member card holder; its binding is used by bindItem, showPartyStatus and the attach and
     * detach callbacks.
     */
    class ItemHolder(val binding: ListItemPeopleRecommendBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Footer row holder, created for itemType 2.
     */
    class ItemHolderNoMore(val binding: ListItemPeopleRecommendNoMoreBinding) :
        RecyclerView.ViewHolder(binding.root)
}
