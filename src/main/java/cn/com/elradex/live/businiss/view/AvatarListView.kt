/*
 * Shows a horizontal row of overlapping circular avatars loaded from image strings. Construction
 * inflates the layout once and binds a RecyclerView whose adapter reads the shared avatars list
 * and avatarSize. setList copies new strings into that list and rebinds every row. Each row click
 * goes to the listener set through setOnClickViewListener, which is read at click time, so a later
 * listener replaces an earlier one.
 */
package cn.com.elradex.live.businiss.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.elradex.live.businiss.R
import cn.com.elradex.live.businiss.databinding.LiveItemAvatarListBinding
import cn.com.elradex.live.businiss.databinding.LiveViewAvatarListBinding

import app.util7.ScreenUtils as DensityUtils
import app.image2.ImageLoader
import app.image2.ScaleType as ImageScaleType
/**
 * 横向排列、相互叠压的头像列表
 */
class AvatarListView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var adapter: ItemAdapter? = null
    /**
     * Read only when a row is created, so setAvatarItemSize must run before rows exist; rows
     * already created keep the old size. Both this default and setAvatarItemSize pass the size
     * through dp2px.
     */
    private var avatarSize = DensityUtils.dp2px(24)

    private val avatars = arrayListOf<String>()

    private var binding: LiveViewAvatarListBinding? = null

    private var listener: OnAvatarClickListener? = null

    init {
        initViews()
    }

    private fun setupRecycler() {
        binding?.let {
            // The reverse horizontal layout puts position 0 at the end edge and lays later
            // positions out toward the start, so the last position sits at the start edge.
            it.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
            adapter = ItemAdapter()
            it.recyclerView.adapter = adapter
        }
    }

    inner class ItemAdapter : RecyclerView.Adapter<ItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(LiveItemAvatarListBinding.inflate(LayoutInflater.from(context), parent, false).apply {
                ivAvatar.layoutParams = this.ivAvatar.layoutParams.apply {
                    this.width = avatarSize
                    this.height = avatarSize
                }
            })
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            ImageLoader.load(holder.binding.ivAvatar, avatars[position], isCircle = true, scaleType = ImageScaleType.CENTER_CROP)
            // Every row except the last gets a negative start margin that pulls it 6 into the
            // neighbour on its start side, which holds the next position. The last row, at the
            // start edge, keeps a zero margin so it does not reach past that edge.
            if (position == avatars.lastIndex) {
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).marginStart = 0
            } else {
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).marginStart = DensityUtils.dp2px(-6)
            }
            holder.itemView.setOnClickListener {
                listener?.onAvatarClick()
            }
        }

        override fun getItemCount(): Int {
            return avatars.size
        }
    }

    class ItemViewHolder(val binding: LiveItemAvatarListBinding) : RecyclerView.ViewHolder(binding.root)

    private fun initViews() {
        /**
         * The guard limits inflation and adapter setup to a single run. inflate attaches the
         * layout to this view before bind looks up its children.
         */
        if (binding == null) {
            inflate(context, R.layout.live_view_avatar_list, this)
            binding = LiveViewAvatarListBinding.bind(this)
            setupRecycler()
        }
    }

    fun setAvatarItemSize(size: Int) {
        this.avatarSize = DensityUtils.dp2px(size)
    }

    fun setList(list: List<String>) {
        // The caller's list is copied, so later changes to it are not shown until setList is
        // called again.
        avatars.clear()
        avatars.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    fun setOnClickViewListener(listener: OnAvatarClickListener) {
        this.listener = listener
    }

    interface OnAvatarClickListener {
        fun onAvatarClick()
    }
}
