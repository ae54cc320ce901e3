/*
 * Adapts a nullable list of ListBean live rooms into item_public_live cards, one view type and one
 * holder class for all rows. Each bind reports an exposure event. It then fills the card from the
 * bean: game icon, background, area tags, title, other tags, online count, hot and newest badges,
 * and a family nameplate whose image comes from app configuration. The click handler and lock
 * overlay are applied even when the position has no bean. Set the listener with setListener before
 * clicks should be delivered.
 */
package com.cydanix.feature.echo.echo_api.adapter

import app.image2.ImageLoader

import com.cydanix.feature.echo.echo_api.adapter.R

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsSdk
import app.common.util.isNullish
import app.config6.ConfigManager
import app.util7.ScreenUtils
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.TtCreateCardTag as TtWallCategoryBean
import com.cydanix.feature.echo.echo_api.bean.ListBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class PublicLiveListAdapter(
    val context: Context,
    private val items: List<ListBean>?
) : RecyclerView.Adapter<PublicLiveListAdapter.PlayTogetherItemHolder>() {
    /**
     * Stays null until setListener is called; clicks before that are dropped.
     */
    private var listener: OnLiveItemClickListener? = null

    private var categoryMap = HashMap<Int, TtWallCategoryBean>()

    /**
     * Built once from the configuration available when the adapter is created. Entries without an
     * id go under key 0, and a later entry with the same id replaces an earlier one.
     */
    init {
        (ConfigManager.getConfigRef().get() as AppConfiguration?)?.tt_card_classify_tabs?.let {
            it.forEach { bean ->
                categoryMap[bean.id ?: 0] = bean
            }
        }
    }

    /**
     * Half the screen width as an Int, computed on first use and then kept. It is applied as the
     * background image's width, not as a number of columns.
     */
    val columnCount by lazy {
        ScreenUtils.screenWidth(context) / 2
    }

    interface OnLiveItemClickListener {
        fun onLiveItemClick(
            bean: ListBean?
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayTogetherItemHolder {
        return PlayTogetherItemHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_public_live, parent, false)
        )
    }

    /**
     * A position past the end of the list, or a null list, yields a null bean. Every optional view
     * then keeps whatever a recycled holder last showed, except the click handler and lock
     * overlay.
     */
    override fun onBindViewHolder(holder: PlayTogetherItemHolder, position: Int) {
        val bean = items?.getOrNull(position)

        // Runs on every bind, so a card scrolled out and back in reports another exposure.
        trackExpose(bean)

        bean?.let {
            // Each optional view is set to either GONE or VISIBLE in both branches, because
            // holders are recycled and would otherwise keep another room's state.
            if (it.ext?.game_card?.text_icon.isNullish()) {
                holder.gameIcon.visibility = View.GONE
            } else {
                holder.gameIcon.visibility = View.VISIBLE
                ImageLoader.load(holder.gameIcon, it.ext?.game_card?.text_icon)
            }

            if (it.background_url.isNullish()) {
                holder.backgroundImage.visibility = View.GONE
            } else {
                holder.backgroundImage.visibility = View.VISIBLE
                // Only the width is forced; the height stays as the layout defines it.
                holder.backgroundImage.layoutParams.let { layoutParams ->
                    layoutParams.width = columnCount
                }
                ImageLoader.load(holder.backgroundImage, it.background_url)
            }

            // Only the first tag of each sub-tag group whose e_type is "area" is used. Groups with
            // no tags, or a first tag with an empty name, add nothing.
            val areaTags = mutableListOf<String>()
            val vos = it.ext?.game_card?.sub_tags ?: mutableListOf()
            vos.forEach { vo ->
                if (vo.e_type == "area") {
                    if (vo.tags?.getOrNull(0) != null) {
                        val name = vo.tags?.getOrNull(0)?.name
                        if (!TextUtils.isEmpty(name)) {
                            areaTags.add(vo.tags?.getOrNull(0)?.name ?: "")
                        }
                    }
                }
            }

            // Joins the names through the list's string form. For example, ["Asia", "East"] gives
            // "[Asia, East]", which becomes "Asia· East" because only the comma is replaced and
            // the following space stays.
            val areaString = areaTags.toString()
                .replace("[", "")
                .replace("]", "")
                .replace(",", "·")
            holder.areaTagsView.text = areaString

            // The check reads back the text just set; an empty list leaves an empty string and
            // hides the view.
            if (TextUtils.isEmpty(holder.areaTagsView.text.toString())) {
                holder.areaTagsView.visibility = View.GONE
            } else {
                holder.areaTagsView.visibility = View.VISIBLE
            }

            // 显示头像
            ImageLoader.load(holder.avatarImage, it.ext?.leader?.avatar_url, isCircle = true)

            // 显示标题
            holder.titleView.text = it.title_theme

            // 显示标签
            val tags = mutableListOf<String>()
            // Non-area groups contribute every non-empty tag name, in order, not just the first.
            val subTags = it.ext?.game_card?.sub_tags ?: mutableListOf()
            run {
                subTags.forEach { vo ->
                    if (vo.e_type != "area") {
                        vo.tags
                            ?.map { tag -> tag.name } // 提取每个标签的name
                            ?.forEach { tagName ->
                                if (tagName != null && !TextUtils.isEmpty(tagName)) { // 过滤null和空字符串
                                    tags.add(tagName)
                                }
                            }
                    }
                }
            }
            // For example, ["Rank", "Duo"] becomes "Rank / Duo": the comma becomes " /" and the
            // existing space follows it.
            val tagsString = tags.toString()
                .replace("[", "")
                .replace("]", "")
                .replace(",", " /")
            holder.tagsView.text = tagsString
            if (TextUtils.isEmpty(holder.tagsView.text.toString())) {
                holder.tagsView.visibility = View.GONE
            } else {
                holder.tagsView.visibility = View.VISIBLE
            }

            // 显示在线人数
            if ((it.live_count ?: 0) > 0) {
                holder.liveCountContainer.visibility = View.VISIBLE
                holder.liveCountView?.text = "${it.live_count}"
            } else {
                holder.liveCountContainer.visibility = View.GONE
            }

            // 显示最热最新标签
            if (it.ext?.is_max_hot == true || it.ext?.is_max_msg == true) {
                holder.badgeContainer.visibility = View.VISIBLE
                holder.hotBadge.visibility = if (it.ext?.is_max_hot == true) View.VISIBLE else View.GONE
                holder.msgBadge.visibility = if (it.ext?.is_max_msg == true) View.VISIBLE else View.GONE
            } else {
                holder.badgeContainer.visibility = View.GONE
            }


            // 显示头像名牌
            val nameplates = it.ext?.nameplates
            // The nameplate text comes from the bean; the frame image is looked up by the family's
            // fighting level.
            if (!nameplates.isNullish()) {
                holder.nameplateContainer?.visibility = View.VISIBLE
                holder.nameplateView?.text = nameplates
                // A missing fighting level is treated as level 1.
                val grades = it.ext?.family_grade?.fighting_level ?: 1
                // The level is turned into a string key, e.g. 3 becomes "3", to index the
                // per-level resource map in the current app configuration.
                val nameplateImageUrl = (ConfigManager.getAppConfigRef().get() as AppConfiguration?)?.family_app_config?.family_fighting_level_res?.get(grades.toString())?.name_plate
                // A null or empty URL falls back to the bundled default nameplate drawable.
                if (nameplateImageUrl != null && nameplateImageUrl.isNotEmpty()) {
                    ImageLoader.load(holder.nameplateImage, nameplateImageUrl)
                } else {
                    holder.nameplateImage?.let { nameplateImage ->
                        nameplateImage.setImageResource(R.drawable.default_nameplate)
                    }
                }
            } else {
                holder.nameplateContainer?.visibility = View.GONE
            }

        }

        // 绑定点击事件
        holder.itemView?.setOnClickListener(object : NoDoubleClickListener() {
            // Delivers the captured bean, which is null when the position had no item.
            override fun onNoDoubleClick(v: View?) {
                listener?.onLiveItemClick(bean)
            }
        })

        // 显示锁定状态
        if (bean?.lock_state == true) {
            // A null bean or a lock_state that is null or false hides both the mask and the icon.
            holder.lockMask.visibility = View.VISIBLE
            holder.lockIcon.visibility = View.VISIBLE
        } else {
            holder.lockMask.visibility = View.GONE
            holder.lockIcon.visibility = View.GONE
        }
    }

    /**
     * The event carries the tab title "public_tab", the leader's user id (possibly null) and the
     * room id, with 0 when the bean or its id is null.
     */
    fun trackExpose(bean: ListBean?) {
        // Without a registered AnalyticsTracker service nothing is reported.
        val analyticsService = AnalyticsSdk.getService(AnalyticsTracker::class.java) ?: return
        val event = AnalyticsEvent("live_card_expose")
        event.put("\$title", "public_tab")
        event.put("target_user_id", bean?.ext?.leader?.id)
        event.put("room_id", bean?.id ?: 0)
        analyticsService.handleEvent(event)
    }

    fun setListener(listener: OnLiveItemClickListener?) {
        this.listener = listener
    }

    /**
     * A null item list shows as an empty list.
     */
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Looks up every child view once, when the holder is created, so binds reuse the references.
     * Any missing id in item_public_live would fail here, at inflation time.
     */
    class PlayTogetherItemHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val avatarFrame: FrameLayout = rootView.findViewById(R.id.avatarFrameId)
        val areaTagsView: TextView = rootView.findViewById(R.id.areaTagsId)
        val gameIcon: ImageView = rootView.findViewById(R.id.gameIconId)
        val backgroundImage: ImageView = rootView.findViewById(R.id.backgroundId)
        val cardBadge: ImageView = rootView.findViewById(R.id.cardBadgeId)
        val avatarImage: ImageView = rootView.findViewById(R.id.avatarImageId)
        val titleView: TextView = rootView.findViewById(R.id.titleId)
        val tagsView: TextView = rootView.findViewById(R.id.tagsId)
        val liveCountContainer: LinearLayout = rootView.findViewById(R.id.liveCountContainerId)
        val liveCountView: TextView = rootView.findViewById(R.id.liveCountId)
        val badgeContainer: LinearLayout = rootView.findViewById(R.id.badgeContainerId)
        val hotBadge: ImageView = rootView.findViewById(R.id.hotBadgeId)
        val msgBadge: ImageView = rootView.findViewById(R.id.msgBadgeId)
        val lockIcon: ImageView = rootView.findViewById(R.id.lockIconId)
        val lockMask: View = rootView.findViewById(R.id.lockMaskId)
        val nameplateImage: ImageView = rootView.findViewById(R.id.nameplateImageId)
        val nameplateContainer: FrameLayout = rootView.findViewById(R.id.nameplateContainerId)
        val nameplateView: TextView = rootView.findViewById(R.id.nameplateId)
    }
}
