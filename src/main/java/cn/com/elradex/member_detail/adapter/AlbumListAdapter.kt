/*
 * Feeds a RecyclerView of album thumbnails from beans, loading each bean's imageUrl with 6.dp
 * corners and center crop, showing ivBg only on beans whose isSelect is true, and passing taps to
 * onItemClick. The three lateinit properties must all be set before the adapter is attached, or
 * the first inflate or count throws.
 */
package cn.com.elradex.member_detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.member_detail.bean.AlbumBean
import cn.com.elradex.member_detail.databinding.ItemListAlbumBinding
import app.util7.dp
import app.image2.ScaleType as ImageScaleType
import lib.common.base.ui.image.load

class AlbumListAdapter : RecyclerView.Adapter<AlbumListAdapter.ItemViewHolder>() {
    lateinit var beans: List<AlbumBean>
    lateinit var onItemClick: ((position: Int) -> Unit)
    lateinit var context: Context

    class ItemViewHolder(val binding: ItemListAlbumBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        return ItemViewHolder(
                ItemListAlbumBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                )
        )
    }

    override fun getItemCount() = beans.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val bean = beans[position]
        holder.binding.imageAlbum.load(
                bean.imageUrl,
                cornerRadius = 6.dp,
                scaleType = ImageScaleType.CENTER_CROP
        )

        // INVISIBLE rather than GONE keeps the overlay's space, so an item does not change size
        // when its selection toggles.
        if (bean.isSelect) {
            holder.binding.ivBg.visibility = View.VISIBLE
        } else {
            holder.binding.ivBg.visibility = View.INVISIBLE
        }

        // With five beans, position 0 gets margins (15.dp, 10), position 4 gets (10, 15.dp) and
        // the rest (10, 10). A single bean matches position 0 first, so only its start margin is
        // widened.
        if (position == 0) {
            holder.binding.root.setItemMargins(15.dp, 10)
        } else if (position == beans.lastIndex) {
            holder.binding.root.setItemMargins(10, 15.dp)
        } else {
            holder.binding.root.setItemMargins(10, 10)
        }

        // The listener is set again on every bind, so a recycled view reports the position it was
        // last bound to.
        holder.binding.root.setOnClickListener {
            onItemClick(position)
        }
    }

    /**
     * Only MarginLayoutParams are changed; assigning layoutParams back makes the view lay itself
     * out again with the new margins.
     */
    fun ViewGroup.setItemMargins(start: Int, end: Int) {
        val params = layoutParams
        (params as? ViewGroup.MarginLayoutParams)?.also {
            it.marginStart = start
            it.marginEnd = end
        }
        layoutParams = params
    }
}
