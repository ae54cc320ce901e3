/*
 * Shows a horizontal strip of the popularity ranking list plus the viewer's own rank and score,
 * and stays hidden until bindData gets usable data. The binding is inflated into this layout by
 * its property initializer, which runs before either constructor body, so initView can attach the
 * nested adapter to the RecyclerView. bindData pushes hot_list into KtvPopularRankAdapter and
 * reuses its formatScore for the viewer's score. setOnClickAvatarAction hands a callback to that
 * adapter, which calls it with the tapped row's item.
 */
package com.cydanix.dranolor.dranolor_api.view.ktvrain

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dranolor.state.DranoLorState
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.bean.ktvrain.PublicLiveKtvPopularRankBean
import com.cydanix.dranolor.dranolor_api.bean.ktvrain.PublicLiveKtvPopularRankData
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveViewKtvPopularRankBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitSVGAImageView

/** K歌房活力榜 */
class PublicLiveKtvPopularRankView : ConstraintLayout {

    private val TAG = PublicLiveKtvPopularRankView::class.java.simpleName
    /**
     * Created in initView during construction, so it is non-null by the time bindData or
     * setOnClickAvatarAction run.
     */
    private var mAdapter: KtvPopularRankAdapter? = null
    private var mBinding: PublicLiveViewKtvPopularRankBinding? =
        PublicLiveViewKtvPopularRankBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context) {
        // Starts hidden; only bindData with a non-empty hot_list and a myself entry makes it
        // visible.
        visibility = View.GONE
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        visibility = View.GONE
        initView()
    }

    private fun initView() {
        // 初始化Adapter
        mAdapter = KtvPopularRankAdapter()
        // 初始化RecycleView
        mBinding?.recyclerList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding?.recyclerList?.adapter = mAdapter
    }


    /** 绑定数据*/
    fun bindData(data: PublicLiveKtvPopularRankData?) {
        // 特定房间类型下不显示活力榜
        if (DranoLorState.getCurrentRoom()?.show_type == 12 || DranoLorState.getCurrentRoom()?.show_type == 14) {
            // When the current room's show_type is 12 or 14, the strip is hidden before any data
            // is read.
            visibility = View.GONE
            return
        }
        val list = data?.hot_list
        // 活力榜top 或 个人排名 数据为空，需要隐藏活力榜
        if (list.isNullOrEmpty() || data?.myself == null) {
            // Both the top list and the viewer's own entry are required; for example, a list of
            // three items with myself null still hides the strip.
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        mAdapter?.setData(list)
        val myself = data?.myself
        // A rank of zero, a negative rank or a null rank shows 未上榜; for example, rank 5 gives 当前:
        // 5.
        val rank = if ((myself?.rank ?: -1) > 0) myself?.rank.toString() else "未上榜"
        mBinding?.textRank?.text = "当前: $rank"
        // A null score is formatted as 0, giving "0".
        val score = mAdapter?.formatScore(myself?.score ?: 0L)
        mBinding?.textScore?.text = score
    }

    /**
     * 头像点击回调
     * @param call 点击头像时调用，参数为点击的数据项
     * */
    fun setOnClickAvatarAction(call: ((PublicLiveKtvPopularRankBean) -> Unit)?) {
        // The callback is stored on the adapter and read at tap time, so it can be set before or
        // after bindData.
        mAdapter?.setOnClickAvatarListener(call)
    }

    class KtvPopularRankAdapter :
        RecyclerView.Adapter<KtvPopularRankAdapter.KtvPopularRankViewHolder>() {
        private val items = arrayListOf<PublicLiveKtvPopularRankBean>()
        private var clickAvatarListener: ((PublicLiveKtvPopularRankBean) -> Unit)? = null // 头像点击的监听器

        /** 格式化活力值*/
        fun formatScore(score: Long): String? {
            // Integer division truncates. 1500 gives 1k, 25000 gives 2w, 999999 gives 99w, and
            // anything above that gives 99w+. Values below 1000, including negatives, print as
            // they are.
            return if (score in 1000..9999) "${score / 1000}k"
            else if (score in 10000..999999) "${score / 10000}w"
            else if (score > 999999) "99w+"
            else score.toString()
        }

        fun setOnClickAvatarListener(listener: ((PublicLiveKtvPopularRankBean) -> Unit)?) {
            clickAvatarListener = listener
        }

        class KtvPopularRankViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val avatarView = itemView.findViewById<ImageView>(DranoLorApiConstants.rankAvatar)
            val scoreView = itemView.findViewById<TextView>(DranoLorApiConstants.rankScore)
            val rankBadge = itemView.findViewById<View>(DranoLorApiConstants.rankBadge)
            val liveBadge = itemView.findViewById<View>(DranoLorApiConstants.liveBadge)
            val effectView = itemView.findViewById<UiKitSVGAImageView>(DranoLorApiConstants.liveEffect)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): KtvPopularRankViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(DranolorApiResourceIds.layoutKtvPopularRankItem, parent, false)
            return KtvPopularRankViewHolder(view)
        }

        override fun onBindViewHolder(holder: KtvPopularRankViewHolder, position: Int) {
            val data = items[position]
            ImageLoader.load(holder.avatarView, data.avatar, isCircle = true)
            holder.scoreView?.text = formatScore(data.score ?: 0L)
            // Only status 1 counts as live; a null or any other status takes the non-live branch.
            val isLive = data.status == 1
            // 直播中状态UI处理
            if (isLive) {
                holder.rankBadge?.visibility = View.VISIBLE
                holder.liveBadge?.visibility = View.VISIBLE
                holder.effectView?.visibility = View.VISIBLE
                // The live effect gets a loop count of -1. The else branch stops the effect so a
                // recycled holder does not keep animating for a non-live item.
                holder.effectView?.setmLoops(-1)
                holder.effectView?.showEffect("live_status_white.svga")
            } else {
                // INVISIBLE keeps the badge's space while hidden, unlike the GONE views below.
                holder.rankBadge?.visibility = View.INVISIBLE
                holder.liveBadge?.visibility = View.GONE
                holder.effectView?.visibility = View.GONE
                holder.effectView?.stopEffect()
            }
            // The listener is replaced on every bind, so a recycled holder reports the item now at
            // this position.
            holder.avatarView?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    clickAvatarListener?.invoke(data)
                }
            })
        }

        override fun getItemCount(): Int {
            return items.size
        }

        fun setData(list: List<PublicLiveKtvPopularRankBean>?) {
            // A null list is ignored and keeps the current items. Otherwise the whole list is
            // replaced and every row is rebound.
            if (list != null) {
                items.clear()
                items.addAll(list)
                notifyDataSetChanged()
            }
        }
    }
}
