/*
 * Feeds a RecyclerView of member cards, with one cell per GameCard and, on the mine page, extra
 * cells for adding or for an empty list. getItemCount and getItemViewType decide the cell layout
 * from minePage, the list size and whether the card has a game_card. onCreateViewHolder builds the
 * matching holder, and onBindViewHolder fills it. Old cards are drawn from tt_card, with colors
 * and icons looked up by tag_type_id. New cards are drawn from game_card fields. Card clicks open
 * editor fragments through NavigatorHolder, while the add and empty cells open a creation dialog
 * built from app config options.
 */
package com.cydanix.member.icard.adapter

import com.cydanix.member.icard.adapter.R

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.GameCard
import com.cydanix.core.common.data.member.TtCardBean
import com.cydanix.core.common.data.member.TtSubTag
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.member.icard.dialog.ICardCreateDialog
import com.cydanix.member.icard.fragment.ICreateAlteNiaFragment
import com.cydanix.member.icard.fragment.ICreateUsePurposeCardFragment
import com.cydanix.member.ttcard.fragment.CreateTtCardFragment
import app.config6.ConfigManager
import app.image2.ImageLoader
import app.dranolor.dialog.NavigatorHolder
import app.session.AuthSession as AppSession
import app.common.util.isNullish
import member.util.EventTracker

/**
 * gameCards may be null, in which case setData stores nothing and every count treats the list as
 * empty.
 */
class ICardAdapter(
    var context: Context,
    var gameCards: ArrayList<GameCard>?,
    val minePage: Boolean = true
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 以 tag_type_id 为 key
    val iconResMap = hashMapOf(
        68 to R.drawable.image_icard_create_interest,
        69 to R.drawable.image_icard_create_game,
        70 to R.drawable.image_icard_create_constellation,
        71 to R.drawable.image_icard_create_value)

    /**
     * Keyed by the same tag_type_id values 68 to 71 as iconResMap, and maps 69 to the same
     * drawable that iconResMap uses.
     */
    val altIconResMap = hashMapOf(
        68 to R.drawable.create_icard_alt_interest,
        69 to R.drawable.image_icard_create_game,
        70 to R.drawable.create_icard_alt_constellation,
        71 to R.drawable.create_icard_alt_value
    )

    /**
     * The values are drawable resource ids, not color ints, keyed by tag_type_id.
     */
    val altTextColorMap = hashMapOf(
        68 to R.drawable.color_ffe0_ee,
        69 to R.drawable.color_dbf6_ff,
        70 to R.drawable.color_e8_e8_ff,
        71 to R.drawable.color_fff3_d8
    )

    /**
     * Each color string is parsed once, when the adapter is built, into an ARGB int; bindOldCard
     * reads these for the old-card background.
     */
    val backgroundColorMap = hashMapOf(
        68 to Color.parseColor("#FFF3F8"),
        69 to Color.parseColor("#EAF9FF"),
        70 to Color.parseColor("#F6F6FF"),
        71 to Color.parseColor("#FFF9EA")
    )

    /**
     * ARGB ints parsed at construction, keyed by the same four tag_type_id values.
     */
    val strokeColorMap = hashMapOf(
        68 to Color.parseColor("#FF6AA8"),
        69 to Color.parseColor("#4FDDF8"),
        70 to Color.parseColor("#8181FF"),
        71 to Color.parseColor("#FFC127")
    )

    /**
     * The existing list is cleared and refilled in place rather than replaced, so a null gameCards
     * stays null and the new data is dropped.
     */
    fun setData(data: ArrayList<GameCard>) {
        gameCards?.clear()
        data.let { this.gameCards?.addAll(it) }
        // A full refresh is needed because both the item count and every view type can change with
        // the new data.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        val dataSize = getDataSize()
        // For example, 3 cards give 3 cells off the mine page, but 4 on it (the cards plus a
        // trailing add cell), and 0 cards give a single empty cell.
        return if (!minePage) {
            dataSize
        } else {
            if (dataSize > 0) {
                dataSize + 1
            } else 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        val dataSize = getDataSize()
        // This is checked first so that the lone cell the mine page shows for an empty list
        // becomes the empty state.
        if (dataSize <= 0) {
            return TYPE_EMPTY
        }
        if (minePage) {
            // Any position at or past dataSize can only be the trailing add cell, because
            // getItemCount adds exactly one.
            if (position < dataSize) {
                // 新icard game_card不为空
                val isNewCard = gameCards?.getOrNull(position)?.game_card != null
                return if (isNewCard) {
                    // 新card
                    TYPE_NORMAL
                } else {
                    // 老card
                    TYPE_OLD
                }
            } else {
                return TYPE_ADD
            }
        }
        // Off the mine page every cell uses the new-card layout, even when its game_card is null.
        return TYPE_NORMAL
    }

    fun getDataSize(): Int {
        return gameCards?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Old and normal cards inflate the same layout, but their holders look up different view
        // ids from it.
        if (viewType == TYPE_OLD) {
            // 旧版卡片布局
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_icard, parent, false)
            return ICardOldVH(view)
        } else if (viewType == TYPE_ADD) {
            // +号占位布局
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_icard_add, parent, false)
            return ICardAddVH(view)
        } else if (viewType == TYPE_EMPTY) {
            // 空状态布局
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_icard_empty, parent, false)
            return ICardEmptyVH(view)
        } else {
            // 正常可编辑卡片布局
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_icard, parent, false)
            return ICardVH(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull returns null for the add and empty cells, whose positions lie past the end of
        // the list.
        val datum = gameCards?.getOrNull(position)

        if (holder is ICardOldVH) {
            val ttCard = gameCards?.getOrNull(position)?.tt_card
            // When tt_card is null, neither the content nor a click listener is set on this
            // holder.
            if (ttCard != null) {
                bindOldCard(holder, ttCard)
                holder.itemView.setOnClickListener { v ->
                    // 埋点
                    EventTracker.trackPersonalClick("personl_page", getTagTypeKey(ttCard), AppSession.getUserId())
                    // 跳转
                    val createTtCardFragment = CreateTtCardFragment.newInstance(ttCard)
                    NavigatorHolder.navigateTo(createTtCardFragment)
                }
            }
        } else if (holder is ICardVH) {
            // card_id 为 587 的使用目的卡片
            if (datum?.game_card?.card_id == 587) {
                // Card 587 shows desc as its title and fixed_use_goal as its subtitle, instead of
                // nickname, area and grading.
                holder.titleView.text = datum.game_card?.desc ?: ""
                val subTitleDatas = arrayListOf<String>()
                datum.game_card?.fixed_use_goal?.let { subTitleDatas.addAll(it) }
                // The list's toString gives "[a, b]", so removing the brackets and swapping commas
                // gives "a· b". Any bracket or comma inside an item is changed too.
                holder.subtitleView.text = subTitleDatas.toString()
                    .replace("[", "")
                    .replace("]", "")
                    .replace(",", "·")

                // The placeholder prompt replaces the title only when both desc and fixed_use_goal
                // are blank.
                if (datum.game_card?.desc.isNullish() && datum.game_card?.fixed_use_goal.isNullOrEmpty()) {
                    holder.titleView.text = "点击完善标签"
                }
            } else {
                holder.titleView.text = datum?.game_card?.nickname
                val subTitleDatas = arrayListOf<String>()
                // The area comes first, then the gradings, so area "A" with grading ["B","C"]
                // shows "A· B· C".
                datum?.game_card?.fixed_area?.let { subTitleDatas.add(it) }
                datum?.game_card?.fixed_grading?.let { subTitleDatas.addAll(it) }
                holder.subtitleView.text = subTitleDatas.toString()
                    .replace("[", "")
                    .replace("]", "")
                    .replace(",", "·")
            }

            // Route, style, theme and role values are merged in that order into one tag line.
            val tags = arrayListOf<String>()
            datum?.game_card?.fixed_route?.let { tags.addAll(it) }
            datum?.game_card?.fixed_style?.let { tags.addAll(it) }
            datum?.game_card?.fixed_theme?.let { tags.addAll(it) }
            datum?.game_card?.fixed_role?.let { tags.addAll(it) }
            // The same toString trick applies here with "|", so ["r","s"] becomes "r| s".
            holder.tagsView.text = tags.toString()
                .replace("[", "")
                .replace("]", "")
                .replace(",", "|")

            // A non-empty value must be a format Color.parseColor accepts, or it throws
            // IllegalArgumentException.
            if(!TextUtils.isEmpty(datum?.game_card?.personal_bak_color)) {
                holder.backgroundView?.setBackgroundColor(Color.parseColor(datum?.game_card?.personal_bak_color))
            } else {
                // Setting transparent explicitly clears any color left on a recycled view from an
                // earlier bind.
                holder.backgroundView?.setBackgroundColor(Color.TRANSPARENT)
            }

            // The icon goes into the view found by iv_logo_bg, and the logo below goes into
            // iv_logo.
            ImageLoader.loadUrl(holder.iconView, datum?.game_card?.personal_icon)

            ImageLoader.loadUrl(holder.logoView, datum?.game_card?.personal_logo)

            // The listener captures the datum from this bind and passes its card_id, which may be
            // null, to the chosen editor.
            holder.itemView.setOnClickListener { v ->
                // 跳转
                if (datum?.game_card?.card_id == 587) {
                    val createTtCardFragment = ICreateUsePurposeCardFragment.newInstance(datum.game_card?.card_id)
                    NavigatorHolder.navigateTo(createTtCardFragment)
                } else {
                    val createTtCardFragment = ICreateAlteNiaFragment.newInstance(datum?.game_card?.card_id)
                    NavigatorHolder.navigateTo(createTtCardFragment)
                }
            }

            // This is a final fallback after all three texts are set, so it only fires when
            // nothing was filled at all. A null nickname shows as empty text.
            if (holder.titleView.text.isNullOrEmpty() && holder.subtitleView.text.isNullOrEmpty() && holder.tagsView.text.isNullOrEmpty()) {
                holder.titleView.text = "点击完善标签"
            }
        } else {
            // The only holders left are the add and empty cells, and both open the creation
            // dialog.
            holder.itemView.setOnClickListener {
                showCreateCardDialog()
            }
        }
    }

    /**
     * Builds the tracking key for the old-card click event; any tag_type_id other than 68 to 71
     * yields an empty string.
     */
    fun getTagTypeKey(ttCardBean: TtCardBean): String {
        return when (ttCardBean.tag_type_id) {
            68 -> "cydanix_card_interest"
            69 -> "cydanix_card_game"
            70 -> "cydanix_card_constellation"
            71 -> "cydanix_card_life"
            else -> ""
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindOldCard(vh: ICardOldVH, bean: TtCardBean?) {
        // A missing bean or id falls back to key 68, and an id missing from the map falls back to
        // the same color 68 maps to.
        vh.cardView.setCardBackgroundColor(backgroundColorMap[bean?.tag_type_id ?: 68] ?: Color.parseColor("#FFF3F8"))

        // An id that is not in iconResMap gets the default drawable.
        vh.iconView.setImageResource(iconResMap[bean?.tag_type_id ?: 68] ?: R.drawable.image_icard_default)

        // A nullish saying shows a placeholder prompt instead.
        vh.titleView.text = if (bean?.saying.isNullish()) {
            "想说些什么"
        } else {
            bean?.saying
        }

        // Only the first two tags are shown: each one's name goes into nameView or tagView2, and
        // its subtags go into tagView1 or tagView3.
        if ((bean?.tags?.size ?: 0) >= 2) {
            vh.nameView?.visibility = View.VISIBLE
            vh.tagView1?.visibility = View.VISIBLE
            vh.tagView2?.visibility = View.VISIBLE
            vh.tagView3?.visibility = View.VISIBLE
            vh.nameView?.text = bean?.tags?.firstOrNull()?.tag_name ?: ""
            setSubTagsText(vh.tagView1, bean?.tags?.firstOrNull()?.subsets)
            vh.tagView2?.text = bean?.tags?.getOrNull(1)?.tag_name ?: ""
            setSubTagsText(vh.tagView3, bean?.tags?.getOrNull(1)?.subsets)
        } else if ((bean?.tags?.size ?: 0) >= 1) {
            vh.nameView?.visibility = View.VISIBLE
            vh.tagView1?.visibility = View.VISIBLE
            vh.tagView2?.visibility = View.GONE
            vh.tagView3?.visibility = View.GONE
            vh.nameView?.text = bean?.tags?.firstOrNull()?.tag_name ?: ""
            setSubTagsText(vh.tagView1, bean?.tags?.firstOrNull()?.subsets)
        } else {
            vh.nameView?.visibility = View.GONE
            vh.tagView1?.visibility = View.GONE
            vh.tagView2?.visibility = View.GONE
            vh.tagView3?.visibility = View.GONE
        }
    }

    fun setSubTagsText(textView: TextView?, datas: List<TtSubTag>?) {
        if (datas.isNullOrEmpty()) {
            textView?.text = "去完善"
        } else {
            val stringBuilder = StringBuilder()
            datas.forEachIndexed { index, item ->
                stringBuilder.append(item.name)
                if (index < datas.size - 1) {
                    stringBuilder.append(" I ")
                }
            }
            textView?.text = stringBuilder.toString()
        }
    }

    /**
     * Views cast to a nullable type may be missing from the layout. The non-null casts throw if
     * their id is not found.
     */
    class ICardOldVH : RecyclerView.ViewHolder {
        val cardView: CardView
        val titleView: TextView
        val iconView: ImageView
        val containerLayout: FrameLayout
        val nameView: TextView?
        val tagView1: TextView?
        val tagView2: TextView?
        val tagView3: TextView?

        constructor(view: View) : super(view) {
            cardView = view.findViewById(R.id.fl_card) as CardView
            titleView = view.findViewById(R.id.tv_title) as TextView
            iconView = view.findViewById(R.id.iv_img) as ImageView
            containerLayout = view.findViewById(R.id.fl_container2) as FrameLayout
            nameView = view.findViewById(R.id.tv_interest_x) as TextView?
            tagView1 = view.findViewById(R.id.tv_subtitle1) as TextView?
            tagView2 = view.findViewById(R.id.tv_tag2) as TextView?
            tagView3 = view.findViewById(R.id.tv_tag3) as TextView?
        }
    }

   /**
    * Has no fields; only its itemView gets a click listener.
    */
   class ICardEmptyVH : RecyclerView.ViewHolder {
        constructor(view: View) : super(view)
    }

    /**
     * Has no fields; a click on it opens the creation dialog, just as the empty cell does.
     */
    class ICardAddVH : RecyclerView.ViewHolder {
        constructor(view: View) : super(view)
    }

    /**
     * The non-null views must exist in item_icard, while iv_bg may be absent.
     */
    class ICardVH : RecyclerView.ViewHolder {
        val backgroundView: ImageView?
        val iconView: ImageView
        val titleView: TextView
        val subtitleView: TextView
        val tagsView: TextView
        val logoView: ImageView

        constructor(view: View) : super(view) {
            backgroundView = view.findViewById(R.id.iv_bg) as ImageView?
            logoView = view.findViewById(R.id.iv_logo) as ImageView
            iconView = view.findViewById(R.id.iv_logo_bg) as ImageView
            titleView = view.findViewById(R.id.tv_title) as TextView
            subtitleView = view.findViewById(R.id.tv_sub_title) as TextView
            tagsView = view.findViewById(R.id.tv_tag) as TextView
        }
    }

    /**
     * Does nothing unless context is an AppCompatActivity, the config offers at least one create
     * option and a current fragment exists.
     */
    fun showCreateCardDialog() {
        val appConfig = ConfigManager.getModuleConfigHolder().get()
        if (context is AppCompatActivity) {
                // A null or empty option list becomes an empty list, which the check below then
                // rejects.
                val alteNia = if (appConfig?.interest_cards_create_options_v1.isNullOrEmpty()) {
                    arrayListOf()
                } else {
                    appConfig?.interest_cards_create_options_v1
                }
                if (!alteNia.isNullOrEmpty()) {
                    // The dialog is attached to the current fragment's child fragment manager, not
                    // to the activity's.
                    val fragmentManager = NavigatorHolder.getCurrentFragment()?.childFragmentManager
                    if (fragmentManager != null) {
                        ICardCreateDialog(alteNia)
                            .show(fragmentManager, "DynamicShareDialog")
                    }
                }
        }
    }

    /**
     * The view-type values must stay distinct, because getItemViewType returns them and
     * onCreateViewHolder matches on them.
     */
    companion object {

        const val TYPE_OLD = 0
        const val TYPE_NORMAL = 1
        const val TYPE_ADD = 2
        const val TYPE_EMPTY = 3

    }

}
