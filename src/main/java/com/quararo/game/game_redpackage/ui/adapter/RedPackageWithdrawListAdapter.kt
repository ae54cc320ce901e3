/*
 * Drives a RecyclerView of withdrawal options in which at most one bean is selected at a time.
 * getItemViewType maps each bean's stage_hint to a view type, onCreateViewHolder inflates the
 * matching binding and holder, and onBindViewHolder either binds the plain row itself or passes
 * the bean, the current selection and setSelectedItem to the other holders' update. Every
 * selection change goes through setSelectedItem, which stores the bean, redraws all rows and
 * reports it to the WithdrawListener. A listener registered before replaceItems therefore also
 * hears the initial selection.
 */
package com.quararo.game.game_redpackage.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.common3.ToastUtils
import app.config6.ConfigManager
import router.Router
import app.spine.dp as dpToPx
import com.quararo.game.game_redpackage.databinding.ItemRedPackageWithdrawListBinding
import com.quararo.game.game_redpackage.databinding.ItemRedPackageWithdrawSevenDayListBinding
import com.quararo.game.game_redpackage.ui.adapter.viewholder.GardenLevelExclusiveViewHolder
import com.quararo.game.game_redpackage.ui.adapter.viewholder.NewRegisterExclusiveViewHolder
import com.quararo.game.game_redpackage.ui.adapter.viewholder.RedPackageSevenDaySignViewHolder
import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.daltavia.core.common.listeners.NoDoubleClickListener

class RedPackageWithdrawListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<GameRedPackageWithdrawBean>()
    /**
     * Rows decide whether they are highlighted by comparing stage_id with this bean, not by
     * identity, so an equal bean from a newer list still shows as selected.
     */
    private var selectedBean: GameRedPackageWithdrawBean? = null
    private var itemListener: WithdrawListener? = null

    fun getSelectedBean(): GameRedPackageWithdrawBean? {
        return selectedBean
    }

    // 标记首次购买卡片是否激活
    fun markFirstPayActive(active: Boolean) {
        // Only the first bean with that hint is changed; if none matches, nothing changes but
        // every row is still redrawn.
        val list = items
        val bean = list.firstOrNull { it.stage_hint == "limit_first_158" }
        bean?.first_pay_active = active
        notifyDataSetChanged()
    }

    fun setWithdrawListener(listener: WithdrawListener?) {
        this.itemListener = listener
    }

    /**
     * The data is copied into the adapter's own list, so later edits to the caller's list do not
     * appear until the next replace; the selection step afterwards does the redraw and calls the
     * listener, even when the selection is null.
     */
    fun replaceItems(data: List<GameRedPackageWithdrawBean>, selectedBean: GameRedPackageWithdrawBean?) {
        items.clear()
        items.addAll(data)
        setSelectedItem(selectedBean)
    }

    fun setSelectedItem(selectedBean: GameRedPackageWithdrawBean?) {
        this.selectedBean = selectedBean
        notifyDataSetChanged()
        // The listener is called on every call, including a repeat of the same bean or a null
        // selection.
        itemListener?.onWithdraw(selectedBean)
    }

    fun bindListItem(holder: RedPackageListViewHolder, data: GameRedPackageWithdrawBean) {
        val binding = holder.binding
        val type = data
        binding.timeText.text = type.money_name.toString()
        val isSelected = type.stage_id == selectedBean?.stage_id
        binding.contentLayout.setNormalBackgroundColor(Color.parseColor("#FFFFFF"))
        // A selected row gets a 1 dp outline and any other row gets none; width and colour are set
        // for all three states, so the outline stays the same in every state.
        val w = if (isSelected) 1.dpToPx() else 0
        binding.contentLayout.setStateStrokeWidth(w, w, w)
        val strokeColor = Color.parseColor("#0095FF")
        binding.contentLayout.setStateStrokeColor(strokeColor, strokeColor, strokeColor)
        // Both views are hidden first because holders are reused; only the invite_new branch shows
        // them again.
        binding.titleText.visibility = View.GONE
        binding.tvGotoInvite.visibility = View.GONE
        when (data.stage_hint) {
            "invite_new" -> {
                binding.amountText.visibility = View.VISIBLE
                binding.statusText.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
                binding.tvGotoInvite.visibility = View.VISIBLE
                // With limit_times 0 the row asks the user to invite new users; with limit_times 3
                // it reads "剩余可提现次数：3".
                binding.titleText.text = if (data.limit_times == 0) "邀请拉新增加可提现次数" else "剩余可提现次数：" + data.limit_times
                binding.tvGotoInvite.setOnNoDoubleClickListener(
                    onClick = object : Function1<View, Unit> {
                        override fun invoke(view: View) {
                            // The config is read at click time, so a changed switch takes effect
                            // without rebinding; a missing config or switch counts as off and
                            // shows the toast.
                            val AppCon= ConfigManager.getModuleConfigHolder().get()
                            if(AppCon?.tt_ab_switch?.is_garden_invite_available ==true){
                                Router.buildRoute("/game/package/goto_invite").navigate()
                                AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
                                    AnalyticsEvent("mutual_click_template")
                                        .put("\$title", "redpackage_withdrawal")
                                        .put("\$element_content", "invite")
                                )
                            }else{
                                ToastUtils.showText("邀请功能暂未开启，敬请期待")
                            }


                        }
                    }
                )
            }
            "limit_first" -> {
                binding.amountText.visibility = View.GONE
                binding.statusText.visibility = View.VISIBLE
            }
            else -> {
                binding.amountText.visibility = View.GONE
                binding.statusText.visibility = View.GONE
            }
        }
        // The listener is replaced on each bind, so a click always selects the bean last bound to
        // this recycled view.
        binding.contentLayout.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                setSelectedItem(data)
            }
        })
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // A position outside the list falls back to type 1, the plain row.
        val data = items.getOrNull(position)
        return when (data?.stage_hint) {
            "limit_first_158" -> 3 // 花园等级专属卡片类型
            "limit_first_03" -> 4
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions with no bean leave the holder as it was.
        val data = items.getOrNull(position) ?: return
        when (holder) {
            is RedPackageListViewHolder -> {
                bindListItem(holder, data)
            }
            is GardenLevelExclusiveViewHolder -> {
                holder.update(holder, data, selectedBean, ::setSelectedItem)
            }
            is NewRegisterExclusiveViewHolder -> {
                holder.update(holder, data, selectedBean, ::setSelectedItem)
            }
            is RedPackageSevenDaySignViewHolder -> {
                holder.update(holder, data, selectedBean, ::setSelectedItem)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 2, 3 and 4 reuse the seven-day layout but use different holders; any other value
        // gets the plain list layout.
        return when (viewType) {
            2->{
                val binding = ItemRedPackageWithdrawSevenDayListBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                RedPackageSevenDaySignViewHolder(binding)
            }
            3 -> {
                val binding = ItemRedPackageWithdrawSevenDayListBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                GardenLevelExclusiveViewHolder(binding)
            }
            4 -> {
                val binding = ItemRedPackageWithdrawSevenDayListBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                NewRegisterExclusiveViewHolder(binding)
            }
            else -> {
                val binding = ItemRedPackageWithdrawListBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                RedPackageListViewHolder(binding)
            }
        }
    }

    class RedPackageListViewHolder(val binding: ItemRedPackageWithdrawListBinding) :
        RecyclerView.ViewHolder(binding.root)
}
