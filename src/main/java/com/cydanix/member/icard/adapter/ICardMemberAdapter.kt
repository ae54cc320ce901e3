/*
 * Shows a member's interest cards in a RecyclerView using three layouts: an empty placeholder, an
 * older tag-style card built from tt_card, and a newer game card built from game_card.
 * getItemViewType picks the layout from the card count and whether the item at that position has a
 * game_card. onCreateViewHolder inflates the matching layout, and onBindViewHolder chooses how to
 * fill it by checking the holder's class. The cards list is the shared state: updateCards replaces
 * its contents in place, and every count and lookup reads from it. The three tag maps are fixed at
 * construction and only style old cards.
 */
package com.cydanix.member.icard.adapter

import com.cydanix.member.icard.adapter.R

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.isNullish
import app.common3.ToastUtils
import app.image2.ImageLoader
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.ClipboardHelper
import com.cydanix.core.common.data.member.GameCard
import com.cydanix.core.common.data.member.TtCardBean
import com.cydanix.core.common.data.member.TtSubTag
// 定义一个类 ICardMemberAdapter，继承自 RecyclerView.Adapter<RecyclerView.ViewHolder>
class ICardMemberAdapter(private var context: Context, private var cards: ArrayList<GameCard>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These three maps are keyed by tag type id and hold entries only for 68 to 71; bindOldCard
     * supplies its own fallback when an id has no entry.
     */
    private val tagIconResIds: HashMap<Int, Int>
    private val tagBackgroundResIds: HashMap<Int, Int>
    private val tagCardColors: HashMap<Int, Int>

    // 构造函数体中初始化这些变量
    init {
        // 创建了一个 HashMap 类型的 tagIconResIds，并使用 hashMapOf 函数传入一系列键值对作为初始值进行初始化
        tagIconResIds = hashMapOf(
                68 to R.drawable.tag_icon68,
                69 to R.drawable.tag_icon69,
                70 to R.drawable.tag_icon70,
                71 to R.drawable.tag_icon71
        )

        tagBackgroundResIds = hashMapOf(
                68 to R.drawable.tag_background68,
                69 to R.drawable.tag_background69,
                70 to R.drawable.tag_background70,
                71 to R.drawable.tag_background71
        )

        tagCardColors = hashMapOf(
                68 to Color.parseColor("#FFF3F8"),
                69 to Color.parseColor("#EAF9FF"),
                70 to Color.parseColor("#F6F6FF"),
                71 to Color.parseColor("#FFF9EA")
        )
    }

    // 定义一个函数 updateCards，用于更新数据
    fun updateCards(data: ArrayList<GameCard>) {
        // 如果数据不为空，则执行以下操作
        if (!data.isNullOrEmpty()) {
            // The list is changed in place, so when the adapter was built with a null list both
            // calls do nothing and it keeps showing zero cards.
            cards?.clear()
            cards?.addAll(data)
            // A full refresh is used because view types can change for every position, for example
            // from the single empty row (type 2) to real cards.
            notifyDataSetChanged()
        }
    }

    /**
     * Number of cards; a null list counts as zero.
     */
    fun getCardCount() = cards?.size ?: 0

    // 定义一个函数 bindSubTags，用于绑定子标签数据到 TextView 上
    fun bindSubTags(view: TextView?, subTags: List<TtSubTag>?) {
        // A null or empty list shows a fixed placeholder string in place of tag names.
        if (subTags.isNullOrEmpty()) {
            view?.text = "TA还没有更多标签"
        } else {
            val sb = StringBuilder()
            // Names are joined with " I ", which is added only after items that are not last, so
            // ["A","B","C"] becomes "A I B I C".
            subTags?.forEachIndexed { index, subTag ->
                sb.append(subTag.name)
                if (index < subTags.size - 1) {
                    sb.append(" I ")
                }
            }
            view?.text = sb.toString()
        }
    }

    // 定义一个函数 bindOldCard，用于绑定旧版兴趣卡数据到 ViewHolder 上
    @SuppressLint("ClickableViewAccessibility")
    fun bindOldCard(holder: ICardOldVH, ttData: TtCardBean?) {

        // A null bean or tag_type_id falls back to 68. An unknown id such as 99 gets the 68 color,
        // default_icon and the 68 background, because each lookup has its own fallback.
        val tagTypeId = ttData?.tag_type_id ?: 68
        holder.cardView.setCardBackgroundColor(tagCardColors[tagTypeId] ?: Color.parseColor("#FFF3F8"))
        holder.iconView.setImageResource(tagIconResIds[tagTypeId] ?: R.drawable.default_icon)
        holder.backgroundView.setBackgroundResource(tagBackgroundResIds[tagTypeId] ?: R.drawable.tag_background68)
        holder.logoView.visibility = View.GONE
        holder.sayingView.text = ttData?.saying ?: ""

        val tags = ttData?.tags
        val tag = tags?.firstOrNull()
        // Two or more tags fill both tag rows and any further tags are ignored; one tag hides the
        // second row; none hides all four views. Visibility is set on every branch because
        // recycled holders keep whatever state they had before.
        if ((tags?.size ?: 0) >= 2) {
            holder.firstTagView?.visibility = View.VISIBLE
            holder.subTagView?.visibility = View.VISIBLE
            holder.secondTagView?.visibility = View.VISIBLE
            holder.secondSubTagView?.visibility = View.VISIBLE

            holder.firstTagView?.text = tag?.tag_name ?: ""
            bindSubTags(holder.subTagView, tag?.subsets)

            // Unlike the first tag, a null second tag_name is passed through unchanged, with no
            // fallback to an empty string.
            holder.secondTagView?.text = tags?.get(1)?.tag_name
            bindSubTags(holder.secondSubTagView, tags?.get(1)?.subsets)
        } else if ((tags?.size ?: 0) >= 1) {
            holder.firstTagView?.visibility = View.VISIBLE
            holder.subTagView?.visibility = View.VISIBLE
            holder.secondTagView?.visibility = View.GONE
            holder.secondSubTagView?.visibility = View.GONE

            holder.firstTagView?.text = tag?.tag_name ?: ""
            bindSubTags(holder.subTagView, tag?.subsets)
        } else {
            holder.firstTagView?.visibility = View.GONE
            holder.subTagView?.visibility = View.GONE
            holder.secondTagView?.visibility = View.GONE
            holder.secondSubTagView?.visibility = View.GONE
        }
    }

    /**
     * The count is never below 1, so an empty or null list still yields one row, which
     * getItemViewType maps to type 2.
     */
    override fun getItemCount() = if (getCardCount() > 0) getCardCount() else 1

    // 无数据时为空视图(2)，有 game_card 时为兴趣卡(1)，否则为旧版兴趣卡(0)
    override fun getItemViewType(position: Int): Int {
        // If any cards exist, each position is type 1 when its game_card is present and type 0
        // otherwise. With zero cards, the single position is type 2.
        val hasNewCard = getCardCount() > 0
        return if (hasNewCard) {
            if (cards?.getOrNull(position)?.game_card != null) 1 else 0
        } else 2
    }

    // 重写 onBindViewHolder 方法，用于绑定数据到 ViewHolder 上
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 根据不同的 ItemViewType 进行不同的数据绑定操作
        val gameCard = cards?.getOrNull(position)
        // The old card is bound only when tt_card is non-null; otherwise the holder is left as it
        // was. ICardEmptyVH matches neither branch and is never bound.
        if (holder is ICardOldVH) { // 旧版兴趣卡
            cards?.getOrNull(position)?.tt_card?.apply {
                bindOldCard(holder, this)
            }
        } else if (holder is ICardVH) { // 兴趣卡
            holder.hintView.visibility = View.GONE
            // card_id 为 587 的卡片展示描述和目标，其余展示可复制的昵称和区服段位
            if (gameCard?.game_card?.card_id == 587) {
                // This uses let without ?., so the block also runs for a null desc: the view turns
                // INVISIBLE (it keeps its space), gets empty text, loses the arrow drawable and
                // gets a listener that only tracks the click. Resetting the drawable and listener
                // here undoes whatever the nickname branch set on a recycled holder.
                gameCard?.game_card?.desc.let {
                    holder.nicknameView.visibility = if (!it.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
                    holder.nicknameView.text = it ?: ""
                    holder.nicknameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    holder.nicknameView.setOnClickListener { view ->
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                }

                // The list's toString gives "[a, b]". Stripping the brackets and swapping commas
                // gives "a· b", so the space after each comma stays. A comma inside an item is
                // swapped as well.
                val sb = ArrayList<String>()
                gameCard?.game_card?.fixed_use_goal?.apply { sb.addAll(this) }
                var result = sb.toString()
                result = result.replace("[", "")
                result = result.replace("]", "")
                holder.goalView.text = result.replace(",", "·")
            } else {
                // The click copies the nickname read when the click happens, under the label
                // "interest_card_nickname", then shows a toast. The arrow drawable marks the
                // nickname as tappable.
                gameCard?.game_card?.nickname.let {
                    holder.nicknameView.visibility = if (!it.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
                    holder.nicknameView.text = gameCard?.game_card?.nickname
                    holder.nicknameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0)
                    holder.nicknameView.setOnClickListener { view ->
                        val nickName = gameCard?.game_card?.nickname ?: ""
                        ClipboardHelper.copyToClipboard(context, nickName, "interest_card_nickname")
                        ToastUtils.showText("玩家昵称已复制")
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                }

                val sb = ArrayList<String>()
                // Area comes before gradings, so area "S1" and gradings ["Gold","II"] render as
                // "S1· Gold· II"; a null field just adds nothing.
                gameCard?.game_card?.fixed_area?.apply { sb.add(this) }
                gameCard?.game_card?.fixed_grading?.apply { sb.addAll(this) }
                var result = sb.toString()
                result = result.replace("[", "")
                result = result.replace("]", "")
                holder.goalView.text = result.replace(",", "·")
            }

            // This runs for both card kinds and concatenates route, style, theme and role in that
            // order, joined with "|". For example, ["a"] and ["b"] give "a| b", and if all four
            // are null the text is empty.
            val sb = ArrayList<String>()
            gameCard?.game_card?.fixed_route?.apply { sb.addAll(this) }
            gameCard?.game_card?.fixed_style?.apply { sb.addAll(this) }
            gameCard?.game_card?.fixed_theme?.apply { sb.addAll(this) }
            gameCard?.game_card?.fixed_role?.apply { sb.addAll(this) }
            var result = sb.toString()
            result = result.replace("[", "")
            result = result.replace("]", "")
            holder.tagsView.text = result.replace(",", "|")

            val backColor = gameCard?.game_card?.personal_bak_color
            // Set when present; otherwise cleared, so a recycled holder drops its earlier color.
            // Color.parseColor throws IllegalArgumentException on a malformed value.
            if (!backColor.isNullish()) {
                holder.avatarView?.setBackgroundColor(Color.parseColor(backColor))
            } else {
                holder.avatarView?.setBackgroundColor(Color.TRANSPARENT)
            }
            // Badge shows personal_icon and cover shows personal_logo; these URLs are loaded for
            // every new-style card on each bind.
            ImageLoader.loadUrl(holder.badgeView, gameCard?.game_card?.personal_icon)
            ImageLoader.loadUrl(holder.coverView, gameCard?.game_card?.personal_logo)
        }
    }

    // 重写 onCreateViewHolder 方法，用于创建不同类型的 ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 0 and 2 map to their own layouts; every other value, including 1, inflates the new
        // game-card layout.
        return when (viewType) {
            0 -> ICardOldVH(LayoutInflater.from(context).inflate(R.layout.old_card_layout, parent, false))
            2 -> ICardEmptyVH(LayoutInflater.from(context).inflate(R.layout.empty_layout, parent, false))
            else -> ICardVH(LayoutInflater.from(context).inflate(R.layout.card_layout, parent, false))
        }
    }

    companion object

    // 定义内部类 ICardVH 和 ICardOldVH 分别用于新版和旧版兴趣卡的 ViewHolder
    class ICardVH(view: View) : RecyclerView.ViewHolder(view) {
        val avatarView: ImageView? = view.findViewById(R.id.avatar)
        val coverView: ImageView = view.findViewById(R.id.cover)
        val badgeView: ImageView = view.findViewById(R.id.badge)
        val hintView: ImageView = view.findViewById(R.id.hint)
        val nicknameView: TextView = view.findViewById(R.id.nickname)
        val goalView: TextView = view.findViewById(R.id.goal)
        val tagsView: TextView = view.findViewById(R.id.tags)
    }

    /**
     * This holder has no fields and nothing binds data to it, so it simply shows the inflated
     * empty layout.
     */
    class ICardEmptyVH(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The four tag views are nullable and are set only through safe calls, so a layout lacking any
     * of them skips that part of bindOldCard.
     */
    class ICardOldVH(view: View) : RecyclerView.ViewHolder(view) {
        val cardView: CardView = view.findViewById(R.id.card)
        val sayingView: TextView = view.findViewById(R.id.saying)
        val iconView: ImageView = view.findViewById(R.id.icon)
        val logoView: ImageView = view.findViewById(R.id.logo)
        val backgroundView: FrameLayout = view.findViewById(R.id.background)
        val firstTagView: TextView? = view.findViewById(R.id.firstTag)
        val subTagView: TextView? = view.findViewById(R.id.subTag)
        val secondTagView: TextView? = view.findViewById(R.id.secondTag)
        val secondSubTagView: TextView? = view.findViewById(R.id.secondSubTag)
    }

    class ICardAddVH protected constructor() : RecyclerView.ViewHolder(null as View)
}
