/*
 * Builds a RecyclerView list for the garden game that mixes a hosted main component, a vitality
 * title row, an invite entry, friend rows and a spacing marker that appears when there are no
 * friends. Each entry is a DataHolder whose payload class picks a view type in getItemViewType;
 * onCreateViewHolder maps that type to a holder, and onBindViewHolder sends the holder to its bind
 * method. Data comes in through updateFriendList, which may clear the list, drops friends whose id
 * is already held, and lets refreshInviteEntry add or remove the marker before a full redraw.
 * Clicks and exposure events go to the callback set by setListener, and the attach and detach
 * hooks start and stop the invite animation and the friend rows' change hooks.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.holder.ComponentHolder
import app.common.holder.DataHolder
import app.common.holder.EmptyHolderOne
import app.common.holder.EmptyHolderTwo
import app.common.holder.VitalityInfo
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.event3.EventTracker
import app.log6.LogFacade
import router.Router
import com.cydanix.feature.common.bean.bean.TtFriendListItemBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.echo.echo_api.databinding.ItemGameGardenMainBinding
import com.cydanix.feature.echo.echo_api.databinding.ItemTtFriendListEmptyBinding
import com.cydanix.feature.echo.echo_api.databinding.ItemTtFriendListInviteNewBinding
import com.cydanix.feature.echo.echo_api.databinding.ItemTtFriendListTitleBinding
import com.velneto.game.mining.viewholder.TtFriendListViewHolder
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GardenGameListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val logTag = "GardenGameListAdapter"

    companion object {
        const val VIEW_TYPE_MAIN = 1
        const val VIEW_TYPE_TITLE = 2
        const val VIEW_TYPE_ITEM = 3
        const val VIEW_TYPE_SPACING = 4
        const val VIEW_TYPE_INVITE = 5
    }

    /**
     * Every method reads this list, and its order is the display order. updateFriendList and
     * refreshInviteEntry change it in place, so each change must be followed by a notify call.
     */
    private var items = mutableListOf<DataHolder<*>>()

    /**
     * Stays null until setListener runs. Every forward uses a safe call, so any event before then
     * is dropped.
     */
    private var listener: FriendListItemCallback? = null

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The payload is tested in the order shown. Anything unmatched, including a
        // TtFriendListItemBean or a null from an out-of-range position, falls to VIEW_TYPE_ITEM.
        return when (val data = items.getOrNull(position)?.data) {
            is ComponentHolder -> VIEW_TYPE_MAIN
            is VitalityInfo -> VIEW_TYPE_TITLE
            is EmptyHolderTwo -> VIEW_TYPE_INVITE
            is EmptyHolderOne -> VIEW_TYPE_SPACING
            else -> VIEW_TYPE_ITEM
        }
    }

    private fun bindMainHolder(holder: GardenGameMainHolder, position: Int) {
        LogFacade.info(logTag, "initGardenMainHolder")
        val item = items.getOrNull(position)
        // Leaves the holder unchanged if the payload is not a ComponentHolder.
        val componentHolder = item?.data as? ComponentHolder ?: return
        LogFacade.info(logTag, "initGardenMainHolder init")
        holder.binding.apply {
            contentLayout.let {
                // Clearing first keeps a recycled or rebound holder at one child. createView runs
                // again on every bind.
                it.removeAllViews()
                it.addView(componentHolder.component.createView())
            }
        }
    }

    private fun bindInviteNewUserHolder(holder: TtInviteNewUserHolder, position: Int) {
        holder.binding.tvInvite.setOnNoDoubleClickListener {
            // The config is read on each click rather than at bind time, so a changed switch takes
            // effect without a rebind. A missing configuration or switch counts as off.
            val configuration: AppConfiguration? = ConfigManager.getModuleConfigFlow().get()
            val isAvailable =
                configuration?.tt_ab_switch?.is_garden_invite_available ?: false
            if (!isAvailable) {
                ToastUtils.showText("邀请功能暂未开启，敬请期待")
                return@setOnNoDoubleClickListener
            }
            // Navigation and the tracking event happen only after the switch check passes.
            Router.buildRoute("/game/package/goto_invite")
                .navigate()

            EventTracker.trackEvent("cydanix_garden", "invite")
        }
    }

    private fun bindTitleHolder(holder: TtFriendListTitleHolder, position: Int) {
        val title = items.getOrNull(position)?.data as? VitalityInfo
            ?: return
        holder.binding.apply {
            // For example, curVit 3 and totalVit 10 show as "3/10".
            titleText.text = "${title.curVit}/${title.totalVit}"
            // Both handlers only forward: tapping the subtitle asks for onLoadMore, and tapping
            // the plus icon asks for onRefresh.
            subtitleText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    listener?.onLoadMore()
                }
            })
            ivPowerAdd.setOnNoDoubleClickListener {
                listener?.onRefresh()
            }
        }
    }

    private fun bindEmptyHolder(holder: TtFriendEmptyViewHolder, position: Int) {

    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (viewHolder) {
            is GardenGameMainHolder -> {
                bindMainHolder(viewHolder, position)
            }

            is TtInviteNewUserHolder -> {
                bindInviteNewUserHolder(viewHolder, position)
            }

            is TtFriendListTitleHolder -> {
                bindTitleHolder(viewHolder, position)
            }

            is TtFriendListViewHolder -> {
                // The listener is set again on every bind, so a recycled holder forwards to the
                // adapter's current callback rather than a stale one.
                viewHolder.setListener(object : TtFriendListViewHolder.Listener {
                    override fun onItemClick(bean: TtFriendListItemBean) {
                        listener?.onItemClick(bean)
                    }

                    override fun onItemExposed(bean: TtFriendListItemBean, rect: Rect) {
                        listener?.onItemExposed(bean, rect)
                    }
                })
                // The holder receives itself and the whole DataHolder at this position, not just
                // its payload.
                viewHolder.bind(viewHolder, items[position])
            }

            is TtFriendEmptyViewHolder -> {
                bindEmptyHolder(viewHolder, position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // An unknown view type falls to else and builds a friend row, which matches the default in
        // getItemViewType.
        return when (viewType) {
            VIEW_TYPE_MAIN -> {
                GardenGameMainHolder(
                    ItemGameGardenMainBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            VIEW_TYPE_TITLE -> {
                TtFriendListTitleHolder(
                    ItemTtFriendListTitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            VIEW_TYPE_SPACING -> {
                TtFriendEmptyViewHolder(
                    ItemTtFriendListEmptyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            VIEW_TYPE_INVITE -> {
                TtInviteNewUserHolder(
                    ItemTtFriendListInviteNewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                TtFriendListViewHolder.create(parent)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is TtFriendListViewHolder) {
            // The hook is registered again on each attach. It redraws only this holder's row, and
            // only while its adapter position is inside items, because that position is -1
            // (NO_POSITION) while the row is detached or awaiting layout.
            holder.setItemChangeListener {
                val position = holder.adapterPosition
                if (position >= 0 && position < items.size) {
                    notifyItemChanged(holder.adapterPosition)
                }
            }
        }
        if (holder is TtInviteNewUserHolder) {
            // The animation is set up and started on each attach. onViewDetachedFromWindow stops
            // it.
            holder.binding?.apply {
                svgaInvite.setmLoops(-1)
                svgaInvite.setmClearAfterDetached(false)
                svgaInvite.showEffect("game_garden_invite_btn.svga")
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is TtFriendListViewHolder) {
            // Friend rows release on detach. Attach registers the change hook again, so a row that
            // comes back without a rebind still gets updates.
            holder.release()
        }
        if (holder is TtInviteNewUserHolder) {
            holder.binding?.svgaInvite?.stopEffect()
        }
    }

    private fun getFriendItems(): List<DataHolder<*>> {
        // Only rows whose payload is a TtFriendListItemBean count as friends. Main, title, invite
        // and marker rows are ignored.
        return items.filter {
            it.data is TtFriendListItemBean
        }
    }

    private fun refreshInviteEntry() {
        // Keeps at most one EmptyHolderOne, appended at the end, while no friend rows exist, and
        // removes every marker once any friend exists. For example, [main, title] becomes [main,
        // title, marker], and a later update that adds two friends removes the marker.
        val isEmptyItem = getFriendItems().isEmpty()
        if (isEmptyItem) {
            // 没有好友时添加空标记
            val hasInviteItem = items.any { it.data is EmptyHolderOne }
            if (!hasInviteItem) {
                items.add(DataHolder(EmptyHolderOne()))
            }
        } else {
            // 空标记需要移除
            val validItems = items.filterNot { it.data is EmptyHolderOne }
            items.clear()
            items.addAll(validItems)
        }
    }

    suspend fun notifyItemChangedByData(bean: TtFriendListItemBean) {
        // Moves to the main thread before reading items and notifying, so callers may suspend from
        // any context.
        withContext(Dispatchers.Main) {
            val index = items.indexOfFirst {
                // Matches the payload by equality, takes only the first match, and does nothing if
                // there is no match.
                it.data == bean
            }
            if (index in 0 until items.size) {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * 更新数据时，需要过滤重复的item
     */
    fun updateFriendList(otherItems: List<DataHolder<*>>, isRefresh: Boolean) {
        // On refresh the old rows are dropped, so every incoming friend passes the duplicate check
        // below.
        if (isRefresh) {
            items.clear()
        }
        // Collects the ids of friend rows already held. A missing user_info or id becomes "", so
        // once one friend without an id is held, later friends without ids are filtered out.
        val freshUserList = items.filter {
            it.data is TtFriendListItemBean
        }.map {
            (it.data as TtFriendListItemBean).user_info?.id ?: ""
        }

        val freshUserIdSet = freshUserList.toSet()

        // 过滤掉已存在用户的item
        val filteredList = otherItems.filter {
            (it.data as? TtFriendListItemBean)
                ?.let {
                    // Rows that are not friends always pass. For example, with held ids {"a","b"}
                    // and incoming friends a and c plus a title row, c and the title are appended.
                    // Duplicates within otherItems itself are not checked against each other.
                    !freshUserIdSet.contains(it.user_info?.id ?: "")
                } ?: true
        }
        items.addAll(filteredList)
        refreshInviteEntry()
        // A full redraw is used because one call may clear, append and move the marker.
        notifyDataSetChanged()
    }

    fun setListener(listener: FriendListItemCallback) {
        // Replaces any earlier callback, since only one is held.
        this.listener = listener
    }

    class GardenGameTopMenuHolder protected constructor() :
        RecyclerView.ViewHolder(null as View)

    class GardenGameMainHolder(val binding: ItemGameGardenMainBinding) :
        RecyclerView.ViewHolder(binding.root)

    class TtFriendListTitleHolder(
        val binding: ItemTtFriendListTitleBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class TtFriendEmptyViewHolder(
        val binding: ItemTtFriendListEmptyBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class TtInviteNewUserHolder(
        val binding: ItemTtFriendListInviteNewBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
