/*
 * Shows a fixed grid of six album cells. The first cells hold uploaded photos from listData, in
 * order, and the rest show category or plus icons that start the add action. Taps go out through
 * the two callbacks. Nothing here changes listData, so additions and deletions reach the grid only
 * after the caller updates the list and notifies the adapter.
 */
package cn.com.elradex.login.captcha.mvp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.login.captcha.R
import cn.com.elradex.login.captcha.bean.UploadFileResultBean
import cn.com.elradex.login.captcha.databinding.LoginItemAlbumListBinding
import app.image2.ImageLoader
import app.image2.ScaleType as ImageScaleType
import app.util7.dp
import app.view.click.DebouncedClickListener
internal class AlbumListAdapter(
    private val context: Context?,
    private val listData: MutableList<UploadFileResultBean>,
    val itemClickAction: () -> Unit,
    val itemDeleteAction: (position: Int) -> Unit
) :
    RecyclerView.Adapter<AlbumListAdapter.ItemViewHolder>() {
    /**
     * One icon per cell: it is the placeholder while a photo cell loads and the image of an empty
     * cell. Its six entries match getItemCount.
     */
    private val iconIds = arrayOf(
        R.drawable.login_ic_album_life,
        R.drawable.login_ic_album_interest,
        R.drawable.login_ic_album_travel,
        R.drawable.login_ic_album_plus,
        R.drawable.login_ic_album_plus,
        R.drawable.login_ic_album_plus
    )

    override fun getItemCount(): Int {
        return 6
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LoginItemAlbumListBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // With two uploads, positions 0 and 1 show photos with a delete button and positions 2 to
        // 5 show icons. Entries past index 5 are never shown.
        if (position < listData.size) {
            // Clears any listener a recycled holder kept from the empty-cell branch, so tapping a
            // photo does not start the add action.
            holder.binding.root.setOnClickListener(null)
            listData[position].also {
                ImageLoader.loadImage(
                    holder.binding.imageView,
                    it.path,
                    iconIds[position],
                    radius = 8.dp,
                    scaleType = ImageScaleType.CENTER_CROP
                )
                holder.binding.deleteImage.isVisible = true
                holder.binding.deleteImage.setOnClickListener {
                    itemDeleteAction.invoke(position)
                }
            }
        } else {
            // Hidden because a recycled holder may still show the delete button from an earlier
            // photo binding.
            holder.binding.deleteImage.isGone = true
            holder.binding.imageView.setImageResource(iconIds[position])
            holder.binding.root.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    itemClickAction.invoke()
                }
            })
        }
    }

    class ItemViewHolder(
        val binding: LoginItemAlbumListBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
