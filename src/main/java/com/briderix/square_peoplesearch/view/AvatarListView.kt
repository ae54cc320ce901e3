/*
 * Shows a horizontal row of circular avatar images, one per string, in a RecyclerView inflated
 * into this FrameLayout at construction. The inner adapter reads the view's own list and
 * avatarSize directly, so setList and setAvatarItemSize steer it. Items are laid out in reverse
 * and overlap through negative start margins.
 */
package com.briderix.square_peoplesearch.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briderix.square_peoplesearch.R
import com.briderix.square_peoplesearch.databinding.ItemAvatarListBinding
import com.briderix.square_peoplesearch.databinding.ViewAvatarListBinding
import app.util7.ScreenUtils as DensityUtils
import app.image2.ImageLoader
import app.image2.ScaleType

class AvatarListView constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var binding: ViewAvatarListBinding? = null
    /**
     * Owned copy of the caller's strings; setList clears and refills it, so later changes to the
     * passed list don't reach the adapter.
     */
    private val list = arrayListOf<String>()
    private var adapter: ItemAdapter? = null

    /*item的大小*/
    private var avatarSize = DensityUtils.dp(24)

    init {
        inflateView()
    }

    private fun initRecyclerView() {
        binding?.run {
            //反向item
            recyclerView.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, true
            )
            adapter = ItemAdapter()
            recyclerView.adapter = adapter
        }
    }

    private fun inflateView() {
        if (binding == null) {
            // Inflating with this as parent attaches the layout inside the FrameLayout; the null
            // check keeps it from being added twice.
            val view = View.inflate(context, R.layout.view_avatar_list, this)
            binding = ViewAvatarListBinding.bind(view)
            initRecyclerView()
        }
    }

    /**
     * Takes dp and stores pixels, e.g. 32 becomes dp(32); the size is applied only in
     * onCreateViewHolder, so holders already created keep the old size.
     */
    fun setAvatarItemSize(size: Int) {
        avatarSize = DensityUtils.dp(size)
    }

    fun setList(list: List<String>) {
        this.list.clear()
        this.list.addAll(list)
        // Rebinds every row, which also recomputes the margins, since the last index may change
        // with the new list.
        adapter?.notifyDataSetChanged()
    }

    class ItemViewHolder(val binding: ItemAvatarListBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ItemAdapter() : RecyclerView.Adapter<ItemViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): ItemViewHolder {
            val binding =
                ItemAvatarListBinding.inflate(LayoutInflater.from(context), parent, false).apply {
                    //修改item大小
                    val params = ivAvatar.layoutParams
                    params.width = avatarSize
                    params.height = avatarSize
                    ivAvatar.layoutParams = params
                }
            return ItemViewHolder(binding)
        }

        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            ImageLoader.loadImage(
                holder.binding.ivAvatar, list[position], isCircle = true, scaleType = ScaleType.CENTER_CROP
            )
            val itemView = holder.itemView
            // Both branches are needed because recycled holders must reset a margin set earlier.
            // With three items, positions 0 and 1 get -6dp, and position 2, at the far end of the
            // reversed row, gets 0.
            if (position == list.lastIndex) {
                val params = itemView.layoutParams as RecyclerView.LayoutParams
                params.marginStart = 0
            } else {
                val params = itemView.layoutParams as RecyclerView.LayoutParams
                params.marginStart = DensityUtils.dp(-6)
            }
        }
    }


}
