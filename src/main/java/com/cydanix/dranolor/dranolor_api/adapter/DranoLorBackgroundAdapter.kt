/*
 * Shows a selectable grid or list of backgrounds, optionally followed by one extra upload tile at
 * the end. setData replaces the items and the selection, while setSelectedId and
 * markBackgroundBought change state in place. Each of these calls redraws every row through
 * notifyDataSetChanged. When a row is bound, its price or bought label and its selection highlight
 * are chosen, and clicks are forwarded to the one BackgroundSelectListener.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.isNullish
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.bean.DranoLorBackgroundItemBean
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorItemBackgroundSelectBinding
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorItemBackgroundSelectUploadBinding

/**
 * canUpload is only set at construction and decides whether getItemCount adds the trailing upload
 * slot.
 */
class DranoLorBackgroundAdapter(
    private var canUpload: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: BackgroundSelectListener? = null
    /**
     * A null value means no row is highlighted; it is compared with bean.id when a row is bound.
     */
    private var selectedId: Int? = null
    private var items = ArrayList<DranoLorBackgroundItemBean>()

    fun setSelectedId(id: Int?) {
        this.selectedId = id
        notifyDataSetChanged()
    }

    /**
     * Only the first item with a matching id is changed; if none matches, nothing is marked and no
     * redraw happens.
     */
    fun markBackgroundBought(id: Int?) {
        items.find { it.id == id }?.let {
            it.is_buy = true
            notifyDataSetChanged()
        }
    }

    /**
     * A null list leaves the adapter empty, and the selection is replaced even when selectId is
     * not in the new list.
     */
    fun setData(list: List<DranoLorBackgroundItemBean>?, selectId: Int?) {
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        selectedId = selectId
        notifyDataSetChanged()
    }

    fun setListener(listener: BackgroundSelectListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        // For example, 5 backgrounds with canUpload gives 6 rows, and position 5 is the upload
        // tile.
        return if (canUpload) items.size + 1 else items.size
    }

    // The position right after the last background is the upload entry (view type 1)
    override fun getItemViewType(position: Int): Int {
        return if (position == items.size) 1 else 0
    }

    /**
     * Rows are told apart by holder class, which onCreateViewHolder picks from the view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is UploadItemHolder) {
            holder.binding.run {
                textHint.text = "自定义"
                textValue.text = "小猪劵x10"
                // The upload tile has fixed hint and price text and hides the label that
                // background rows use as their selection marker.
                textLabel.visibility = View.GONE
                root.setOnClickListener {
                    listener?.onUploadClick()
                }
            }
        } else if (holder is BackgroundItemHolder) {
            holder.binding.run {
                textLabel.visibility = View.VISIBLE
                imageIcon.scaleType = ImageView.ScaleType.CENTER_CROP
                val bean = items[i]
                ImageLoader.loadUrl(imageIcon, bean.img_url)
                textHint.text = if (!bean.name.isNullish) bean.name else "自定义"
                // A bought item with id 0 shows no value text, and any other bought item shows the
                // purchased text. An unbought item shows its price, with null treated as 0; for
                // example, price 3 gives "小猪劵x3".
                if (bean.is_buy == true) {
                    when (bean.id) {
                        0 -> {
                            textValue.text = ""
                        }
                        else -> {
                            textValue.text = "已购买"
                        }
                    }
                } else {
                    textValue.text = "小猪劵x${bean.price ?: 0}"
                }
                // A row is highlighted only when selectedId is non-null and equal to bean.id, so a
                // null selection never highlights a row, even one whose id is null.
                textLabel.isSelected = selectedId.let {
                    it != null && it == bean.id
                }
                // The listener is read at click time, so a later setListener also applies to rows
                // that are already bound.
                root.setOnClickListener {
                    listener?.onItemClick(bean)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = DranoLorItemBackgroundSelectUploadBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            UploadItemHolder(binding)
        } else {
            val binding = DranoLorItemBackgroundSelectBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            BackgroundItemHolder(binding)
        }
    }

    interface BackgroundSelectListener {
        fun onUploadClick()

        fun onItemClick(bean: DranoLorBackgroundItemBean)
    }

    class BackgroundItemHolder(val binding: DranoLorItemBackgroundSelectBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    class UploadItemHolder(val binding: DranoLorItemBackgroundSelectUploadBinding) :
        RecyclerView.ViewHolder(binding.root)

}
