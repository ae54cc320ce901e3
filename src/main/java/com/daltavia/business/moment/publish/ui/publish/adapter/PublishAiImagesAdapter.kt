/*
 * Shows local media images and lets the user toggle which are selected. allMedia holds every
 * displayed item and selectedMedia holds the chosen ones; updateMedia replaces both and redraws. A
 * tap on an image checks canSelect, adds or removes the item, hands the live selection list to the
 * listener, and rebinds that row. getCombinedMedia joins both lists for callers that need the
 * whole set.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.daltavia.business.moment.publish.databinding.ItemPublishAiImageBinding
import java.io.File
import app.log6.LogFacade
import app.common3.ToastUtils
import uikit.CommonDrawables
import com.cydanix.dpToPx
import app.image2.ImageLoader

class PublishAiImagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface SelectionListener {
        fun onSelectionChanged(selected: List<LocalMedia>)
    }

    private val allMedia = ArrayList<LocalMedia>()
    private val selectedMedia = ArrayList<LocalMedia>()
    /**
     * The JvmName gives the property setter a different JVM name, so it does not clash with
     * setListener below, which has the same parameter type.
     */
    @set:JvmName("setListenerValue") var listener: SelectionListener? = null

    /**
     * This returns the internal list itself, not a copy, so later taps show through in any
     * reference a caller keeps.
     */
    fun getSelectedMedia(): List<LocalMedia> = selectedMedia

    /**
     * This builds a new list and does not remove duplicates: all [A, B] with selected [B] gives
     * [A, B, B].
     */
    fun getCombinedMedia(): List<LocalMedia> = allMedia + selectedMedia

    fun updateMedia(allItems: List<LocalMedia>?, selectedItems: List<LocalMedia>?) {
        allMedia.clear()
        if (allItems != null) {
            allMedia.addAll(allItems)
        }
        selectedMedia.clear()
        if (selectedItems != null) {
            // GIFs are dropped here. Selected items are not checked against allItems, so a
            // selected item may have no row.
            selectedMedia.addAll(selectedItems.filter { canSelect(it) })
        }
        notifyDataSetChanged()
    }

    fun setListener(listener: SelectionListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return allMedia.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemPublishAiImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TextViewHolder
        // A position outside allMedia binds nothing.
        val media = allMedia.getOrNull(position) ?: return
        ImageLoader.loadFile(
            viewHolder.binding.firstImage,
            File(media.path),
            placeHolder = CommonDrawables.placeholder,
            cornerRadius = 8.dpToPx()
        )

        // Selection is matched with LocalMedia's equals, through contains.
        if (selectedMedia.contains(media)) {
            viewHolder.binding.container.setBackgroundResource(CommonDrawables.selectedBackground)
            viewHolder.binding.secondImage.visibility = View.VISIBLE
        } else {
            viewHolder.binding.container.setBackgroundResource(0)
            viewHolder.binding.secondImage.visibility = View.GONE
        }

        viewHolder.binding.firstImage.setOnClickListener {
            // Items that cannot be selected show a toast and leave the selection unchanged.
            if (!canSelect(media)) {
                ToastUtils.showToast("暂不支持选择该类型")
                return@setOnClickListener
            }
            if (!selectedMedia.contains(media)) {
                selectedMedia.add(media)
            } else {
                selectedMedia.remove(media)
            }
            // The listener receives the same mutable list the adapter keeps changing.
            listener?.onSelectionChanged(selectedMedia)
            // Only the tapped row changes its look, so only that row is rebound.
            notifyItemChanged(position)
        }
    }

    class TextViewHolder(var binding: ItemPublishAiImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    // GIFs cannot be selected
    private fun canSelect(item: LocalMedia): Boolean {
        /**
         * Every check is logged at debug level, so it runs once per tap and once per incoming
         * selected item in updateMedia.
         */
        LogFacade.d(
            "PublishAiImagesAdapter",
            "canSelect::item.pictureType = ${item.pictureType},name=${item.getPath()}"
        )
        return !PictureMimeType.isGif(item.pictureType)
    }
}
