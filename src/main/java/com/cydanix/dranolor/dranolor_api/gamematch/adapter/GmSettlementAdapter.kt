/*
 * Shows each member's post-match score card in a RecyclerView, backed by the adapter's own list of
 * GmMemberScore. setData fills or extends that list, and bindItem styles every card according to
 * whether it belongs to the signed-in user and to its follow and praise flags. A follow tap is
 * passed to the listener given to setItemClickListener. A praise tap opens the gift-sending route
 * from inside the adapter and flips the row through markSent when that route reports success.
 * has_follow only changes through markFollowed.
 */
package com.cydanix.dranolor.dranolor_api.gamematch.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.ItemListGmSettlementBinding
import result.LiveResult
import com.cydanix.dranolor.dranolor_api.gamematch.bean.GmMemberScore
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.config6.ConfigManager
import app.image2.ImageLoader
import parameter.ParameterType
import router.Router
import app.session.AuthSession
import app.common3.ToastUtils

class GmSettlementAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val scores: ArrayList<GmMemberScore> = ArrayList()

    private var itemClickListener: ((GmMemberScore) -> Unit)? = null
    fun setItemClickListener(listener: ((GmMemberScore) -> Unit)?) {
        this.itemClickListener = listener
    }

    /**
     * Read once when the adapter is built, with a null id turned into an empty string; the checks
     * in bindItem instead ask AuthSession again on every bind.
     */
    private val currentUserId: String = AuthSession.getUserId().orEmpty()

    override fun getItemCount(): Int {
        return scores.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val item = getItem(i)
        // onCreateViewHolder only ever returns ItemHolder, so this check just guards the smart
        // cast.
        if (holder is ItemHolder) bindItem(holder, item, i)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The when has only an else branch, so every viewType inflates the same row layout,
        // without attaching it, since RecyclerView adds the view itself.
        val view = when (viewType) {
            else -> ItemListGmSettlementBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        }
        return ItemHolder(view)
    }

    fun getItem(i: Int): GmMemberScore {
        return scores[i]
    }

    @SuppressLint("SetTextI18n")
    private fun bindItem(itemHolder: ItemHolder, item: GmMemberScore, i: Int) {
        val binding = itemHolder.binding
        // Both branches set every corner marker and the follow button because rows are recycled;
        // setting only one side would leave a reused row showing the previous member's state.
        if (item.id == AuthSession.getUserId()) {
            makeVisible(binding.ivSelectedTopLeft)
            makeVisible(binding.ivSelectedTopRight)
            makeVisible(binding.ivSelectedBottomLeft)
            makeVisible(binding.ivSelectedBottomRight)
            gone(binding.tvFollow)
        } else {
            gone(binding.ivSelectedTopLeft)
            gone(binding.ivSelectedTopRight)
            gone(binding.ivSelectedBottomLeft)
            gone(binding.ivSelectedBottomRight)
            makeVisible(binding.tvFollow)
        }
        // AVATAR
        ImageLoader.loadUrl(binding.firstImage, item.avatar, isCircle = true)
        // FRAME
        makeVisible(binding.flAvatar)
        // RANK
        binding.thirdText.text = item.rank?.toString() ?: "-"
        // NICKNAME
        binding.firstText.text = item.nickname ?: ""

        // 游戏分数
        binding.fourthText.text = "游戏分数：" + item.score
        // FOLLOW
        binding.tvFollow.visibility =
            if (item.id == AuthSession.getUserId()) View.GONE else View.VISIBLE
        // Praise is offered only to human members who are not the current user, so an AI member's
        // row or one's own row hides stateLayout.
        val showPraise = !item.is_ai && item.id != currentUserId
        binding.tvFollow.text =
            if (item.has_follow) "已关注" else "+关注"
        binding.tvFollow.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Taps on a followed row do nothing; the label stays "+关注" until markFollowed sets
                // has_follow and rebinds the row.
                if (item.has_follow.not()) itemClickListener?.invoke(item)
            }
        })
        // PRAISE
        binding.stateLayout.visibility = if (showPraise) View.VISIBLE else View.GONE
        // Icon and text colour are both chosen from has_send on every bind, again so a recycled
        // row cannot keep a stale look.
        if (item.has_send) {
            binding.thirdImage.setImageResource(R.drawable.ic_gm_praise_sent)
            binding.secondText.setTextColor(Color.parseColor("#FFEC4B"))
        } else {
            binding.thirdImage.setImageResource(R.drawable.ic_gm_praise_unsent)
            binding.secondText.setTextColor(Color.parseColor("#FFCED3"))
        }
        binding.stateLayout.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Rows already marked sent ignore taps, so the gift route opens at most once per
                // row until the data is replaced.
                if (item.has_send.not()) {
                    sendPraiseGift(item.id.orEmpty())
                }
            }
        })
    }

    // Sends the configured praise gift to the target and marks it as sent on success
    private fun sendPraiseGift(targetId: String) {
        // The module config holder is tried first; the general configuration holder is used only
        // when that yields null.
        val config = ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
            ?: (ConfigManager.getConfigurationHolder().get() as AppConfiguration?)
        val id = config?.game_player_match?.game_praise_gift_id
        // A missing config or a gift id of null or 0 counts as unconfigured, so the user gets a
        // toast and no navigation happens.
        if (config == null || id == null || id == 0) {
            ToastUtils.showToast("没有获取到配置")
            return
        }
        val giftInfo = Gift().also {
            it.id = id
            it.cost_type = 0
        }

        // The row is marked as sent only when navigate returns the route's LiveResult and it reports
        // success.
        val result = Router.build("/live/gift/activity/send")
            .withParam("gift", giftInfo)
            .withParam("targets", listOf(targetId), ParameterType.JSON)
            .withParam("come_from", "game_match_praise")
            .navigate()
        (result as? LiveResult<Boolean?>)?.enqueue { success ->
            if (success == true) {
                markSent(targetId)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(extra: List<GmMemberScore>?, refresh: Boolean) {
        // A null list leaves the rows untouched even when refresh is true. Otherwise refresh
        // replaces the rows and false appends, so 3 rows plus setData(two items, false) gives 5.
        // The whole list is then rebound.
        if (extra == null) return
        if (refresh) scores.clear()
        scores.addAll(extra)
        notifyDataSetChanged()
    }

    fun markFollowed(targetId: String) {
        // The loop does not stop at the first match, so every row with that id is updated and
        // notified at its own index.
        scores.forEachIndexed { index, score ->
            if (targetId == score.id) {
                score.has_follow = true
                notifyItemChanged(index)
            }
        }
    }

    fun markSent(targetId: String?) {
        // A null id changes nothing and notifies nothing.
        if (targetId == null) return

        scores.forEachIndexed { index, score ->
            if (targetId == score.id) {
                score.has_send = true
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Keeps the binding so bindItem can reach each view of the row directly.
     */
    class ItemHolder(val binding: ItemListGmSettlementBinding) : RecyclerView.ViewHolder(binding.root)
}
