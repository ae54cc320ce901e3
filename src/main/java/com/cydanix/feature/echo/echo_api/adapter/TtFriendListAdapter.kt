/*
 * A RecyclerView adapter that shows a friend list, where each row has an avatar, a nickname, a
 * wealth badge, and either an applying state or a relation label with a countdown or steal
 * animation. updateItems fills the backing list, and onBindViewHolder sets every view and stores
 * the bound item with a fresh CountDownController in the row's root tag. onViewAttachedToWindow
 * reads that tag to start the per-second countdown and the SVGA effect, and
 * onViewDetachedFromWindow cancels both. Row clicks are forwarded to the FriendItemListener given
 * through setListener; until one is set, clicks do nothing.
 */
package com.cydanix.feature.echo.echo_api.adapter

import app.image2.ImageLoader

import com.cydanix.feature.echo.echo_api.adapter.R

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common3.CountDownController
import router.Router
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.common.bean.bean.TtFriendListItemBean
import com.velneto.game.mining.databinding.EchoItemTtFriendListBinding
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.daltavia.core.common.listeners.NoDoubleClickListener
import wealth.WealthLevelMapper

class TtFriendListAdapter : RecyclerView.Adapter<TtFriendListAdapter.TtFriendListViewHolder>(){
    class TtFriendListViewHolder(val binding: EchoItemTtFriendListBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Backing list for every row. getItemList hands out this same instance, so later updateItems
     * calls show through any list a caller keeps.
     */
    private val items = mutableListOf<TtFriendListItemBean>()

    private var listener: FriendItemListener? = null

    /**
     * With update true the list is replaced; with false the new items are appended, so 10 rows
     * plus 5 more gives 15. notifyDataSetChanged then rebinds every visible row.
     */
    fun updateItems(items: List<TtFriendListItemBean>, update: Boolean) {
        if (update) {
            this.items.clear()
        }
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun getItemList(): List<TtFriendListItemBean> {
        return items
    }

    /**
     * Forwards to onItemClick; it is a no-op while no listener is set.
     */
    fun dispatchClick(item: TtFriendListItemBean) {
        listener?.onItemClick(item)
    }

    /**
     * A steal tap is reported through onItemLongClick, not through a separate callback.
     */
    fun dispatchSteal(item: TtFriendListItemBean) {
        listener?.onItemLongClick(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TtFriendListViewHolder {
        val binding = EchoItemTtFriendListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TtFriendListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TtFriendListViewHolder, position: Int) {
        // A position past the end of the list binds nothing instead of throwing.
        val item = items.getOrNull(position) ?: return
        val binding = holder.binding
        // The tag keeps the bound item together with its countdown for attach/detach handling
        ((binding.root.tag as? Pair<*, *>)?.second as? CountDownController)?.cancel()
        // A recycled holder gets a new controller here, after the old one is cancelled above. This
        // keeps a previous row's countdown from writing into textViewSecond.
        binding.root.tag = item to CountDownController()
        val user = item.user_info
        ImageLoader.loadUrl(binding.ivHeader, user?.avatar_url, isCircle = true)
        binding.textViewThird.text = user?.nickname
        binding.ivHeader.setOnNoDoubleClickListener {
            val room = item.room
            // Without a room id the avatar opens the member profile; otherwise it enters the live
            // room.
            if (room == null || room.id == null) {
                Router.buildRoute("/member/info")
                    .addParameter("id", item.user_info?.id)
                    .build()
            } else {
                // The avatar click builds a live-room route from the room id, with the fixed entry
                // values shown below.
                Router.buildRoute("/friend/live")
                    .addParameter("live_params", LiveParamsBean().apply {
                        room_id = room.id
                        n_type = 1
                        enter_type = "garden_friend_list"
                    })
                    .build()
            }
        }
        //富豪
        val wealthLv = user?.wealth_info?.wealth_lv?:0
        // wealthLv falls back to 0 when user, wealth_info or wealth_lv is null, and 0 or less
        // hides the whole badge frame.
        if (wealthLv > 0) {
            binding.frameLayout.visibility = View.VISIBLE
            binding.imageViewFirst.setImageResource(WealthLevelMapper.getLevelIcon(user?.wealth_info?.wealth_class))
            binding.textViewFirst.text = "Lv.${user?.wealth_info?.wealth_lv}"
        } else {
            binding.frameLayout.visibility = View.GONE
        }

        // Applying rows show the age with a gender icon in place of the relation layout, and they
        // never show the steal animation or countdown block.
        if (item.isApplying) {
            binding.stateTextViewThird.visibility = View.VISIBLE
            binding.linearLayout.visibility = View.GONE
            binding.stateTextViewThird.text = user?.age_str
            val resourceId = if (user?.isMale == true) R.drawable.echo_male_icon_small_size_icon else R.drawable.echo_female_icon_small_size_icon
            binding.stateTextViewThird.setCompoundDrawablesRelativeWithIntrinsicBounds(resourceId, 0, 0, 0)
            // stateTextViewFirst shows only for apply_state 3. Its click goes to dispatchClick.
            if (item.relation?.apply_state == 3) {
                binding.stateTextViewFirst.visibility = View.VISIBLE
            } else {
                binding.stateTextViewFirst.visibility = View.GONE
            }
            binding.svgaPackageCanStolen.visibility = View.GONE
            binding.stateLinearLayout.visibility = View.GONE
            binding.stateTextViewFirst.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dispatchClick(item)
                }
            })
        } else {
            binding.stateTextViewThird.visibility = View.GONE
            binding.linearLayout.visibility = View.VISIBLE
            val resourceId = if (user?.isMale == true) R.drawable.echo_male_icon_small_size_icon else R.drawable.echo_female_icon_small_size_icon
            binding.imageViewFourth.setImageResource(resourceId)
            // Relation codes 1 to 4 each set a label with a matching text and stroke colour. Any
            // other code, including null, clears the text and sets both colours to 0, so a
            // recycled row keeps no stale label.
            when (item.relation?.intimacy_relation) {
                1 -> {
                    binding.stateTextViewSecond.text = "CP"
                    binding.stateTextViewSecond.setTextColor(Color.parseColor("#FF488A"))
                    binding.stateTextViewSecond.setNormalStrokeColor(Color.parseColor("#FF488A"))
                }
                2 -> {
                    binding.stateTextViewSecond.text = "闺蜜"
                    binding.stateTextViewSecond.setTextColor(Color.parseColor("#AE48FF"))
                    binding.stateTextViewSecond.setNormalStrokeColor(Color.parseColor("#AE48FF"))
                }
                3 -> {
                    binding.stateTextViewSecond.text = "铁铁"
                    binding.stateTextViewSecond.setTextColor(Color.parseColor("#0095FF"))
                    binding.stateTextViewSecond.setNormalStrokeColor(Color.parseColor("#0095FF"))
                }
                4 -> {
                    binding.stateTextViewSecond.text = "知己"
                    binding.stateTextViewSecond.setTextColor(Color.parseColor("#FFB800"))
                    binding.stateTextViewSecond.setNormalStrokeColor(Color.parseColor("#FFB800"))
                }
                else -> {
                    binding.stateTextViewSecond.text = ""
                    binding.stateTextViewSecond.setTextColor(0)
                    binding.stateTextViewSecond.setNormalStrokeColor(0)
                }
            }
            binding.stateTextViewFirst.visibility = View.GONE
            // A positive countdown shows the timer block and hides the steal animation. The timer
            // text itself is filled only once the row is attached.
            if (item.countDownSeconds > 0) {
                binding.svgaPackageCanStolen.visibility = View.GONE
                binding.stateLinearLayout.visibility = View.VISIBLE
            } else {
                // With no countdown left, the steal animation shows only if the user has not been
                // stolen from and the item has garden time.
                if (user?.had_steal == true || !item.hasGardenTime) {
                    binding.svgaPackageCanStolen.visibility = View.GONE
                } else {
                    binding.svgaPackageCanStolen.visibility = View.VISIBLE
                }
                binding.stateLinearLayout.visibility = View.GONE
                // The steal listener is set even when the animation is hidden.
                binding.svgaPackageCanStolen.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        dispatchSteal(item)
                    }

                })
            }
        }
    }

    /**
     * This step relies on onBindViewHolder having stored the tag and set svgaPackageCanStolen's
     * visibility first.
     */
    override fun onViewAttachedToWindow(holder: TtFriendListViewHolder) {
        super.onViewAttachedToWindow(holder)
        val tag = holder.binding.root.tag
        if (tag is Pair<*, *>) {
            // A tag whose item is null returns here, before the controller or the animation is
            // touched.
            val item = tag.first as TtFriendListItemBean? ?: return
            val controller = tag.second as CountDownController
            // Unlike the bind step, this check also needs hasRelation. A countdown is run for
            // countDownSeconds * 1000 ms with a 1000 ms tick.
            if (item.hasRelation && item.countDownSeconds > 0) {
                // onTick treats its value as seconds and formats it as zero-padded mm:ss, so 125
                // gives 2 and 5, shown as "02:05". onFinish asks for this row to be rebound, so
                // onBindViewHolder recomputes its views from the item.
                controller.start(item.countDownSeconds * 1000, 1000,
                        onTick =  {
                            val minute = it / 60
                            val minuteStr = if (minute < 10) "0${minute}" else "$minute"
                            val second = it % 60
                            val secondStr = if (second < 10) "0${second}" else "$second"
                            holder.binding.textViewSecond.text =  "$minuteStr:$secondStr"
                        },
                        onFinish = {
                            notifyItemChanged(items.indexOf(item))
                        })
            } else {
                controller.cancel()
            }

            // The effect follows the visibility chosen during bind: a visible animation plays, and
            // a hidden one is stopped.
            if (holder.binding.svgaPackageCanStolen.visibility == View.VISIBLE) {
                holder.binding.svgaPackageCanStolen.setmLoops(-1)
                holder.binding.svgaPackageCanStolen.showEffect("red_packet_steal_full.svga")
            } else {
                holder.binding.svgaPackageCanStolen.stopEffect()
            }
        }
    }

    /**
     * A row that leaves the window stops its countdown and animation, so off-screen rows run no
     * timers.
     */
    override fun onViewDetachedFromWindow(holder: TtFriendListViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val tag = holder.binding.root.tag
        if (tag is Pair<*, *>) {
            // Both steps run only when the tag holds a controller.
            val controller = tag.second as CountDownController?
            controller?.let {
                controller.cancel()
                holder.binding.svgaPackageCanStolen.stopEffect()
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces any earlier listener. dispatchClick and dispatchSteal reach only the one set here.
     */
    fun setListener(listener: FriendItemListener) {
        this.listener = listener
    }
}
