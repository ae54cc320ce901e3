/*
 * Shows avatar tiles built from (view type, URL) pairs. View type 1 builds a selector tile, and
 * every other value builds an avatar tile. Selection is a single index in selectedPosition, where
 * -1 means none. Selecting rebinds every row, so the chosen avatar shows its icon at full opacity
 * while the others dim, and then the chosen URL goes to the item listener. The selector tile
 * ignores its URL and only calls the selector listener.
 */
package com.cydanix.feature.member.avatar.upload

import com.cydanix.feature.member.avatar.upload.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.member.avatar.databinding.MemberItemSysAvatarBinding
import app.image2.ImageLoader
import java.util.concurrent.atomic.AtomicInteger
import app.common3.ToastUtils

class SingleImageAdapter(private val data: List<Pair<Int, String>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        val AVATAR_VIEW_TYPE = 0
        const val SELECTOR_VIEW_TYPE = 1
    }

    /**
     * Holds the selected adapter position, or -1 when nothing is selected.
     */
    private var selectedPosition = AtomicInteger(-1)
    private var onItemClickListener: ((String) -> Unit)? = null
    fun setOnItemClickListener(listener: (String) -> Unit) {
        this.onItemClickListener = listener
    }

    fun clearSelection() {
        // Resets the selection without calling the item listener.
        selectedPosition = AtomicInteger(-1)
        notifyDataSetChanged()
    }

    fun selectPosition(position: Int) {
        // Selecting the current position again does nothing, so the listener is not called twice.
        if (selectedPosition.get() != position) {
            selectedPosition.set(position)
            notifyDataSetChanged()
            // A position outside the data still reaches the listener, with an empty string.
            onItemClickListener?.invoke(data.getOrNull(position)?.second ?: "")
        }
    }

    private var onSelectorClickListener: (() -> Unit)? = null
    fun setOnSelectorClickListener(listener: () -> Unit) {
        this.onSelectorClickListener = listener
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // The first pair value is the view type, which onCreateViewHolder compares with
        // SELECTOR_VIEW_TYPE.
        return data[position].first
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val url: String = data[position].second
        if (holder is AvatarHolder) {
            val mHolder = holder
            // The click handler reads the URL back from the tag. A blank URL shows a toast instead
            // of selecting.
            mHolder.binding.avatarImage.tag = url
            ImageLoader.loadUrl(mHolder.binding.avatarImage, url, R.drawable.placeholder, true)
            // Dim the other avatars once one has been selected
            if (position == selectedPosition.get()) {
                // The selected icon marks the selected avatar.
                mHolder.binding.selectedIcon.visibility = View.VISIBLE
                mHolder.binding.avatarImage.alpha = 1f
            } else {
                mHolder.binding.selectedIcon.visibility = View.GONE
                // Before any selection, every avatar stays at full opacity. After a selection, the
                // unselected ones dim to 0.75.
                if (selectedPosition.get() < 0) {
                    mHolder.binding.avatarImage.alpha = 1f
                } else {
                    mHolder.binding.avatarImage.alpha = 0.75f
                }
            }
            mHolder.binding.avatarImage.setOnClickListener { v ->
                if (v.tag is String && !v.tag.toString().isBlank()) {
                    selectPosition(position)
                } else {
                    ToastUtils.showToast("图片资源错误")
                }
            }
        }
    }

    /**
     * Set up once in init. onBindViewHolder skips this holder, so its icon and image are never
     * overwritten.
     */
    inner class SelectorHolder(val binding: MemberItemSysAvatarBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.selectedIcon.visibility = View.GONE
            binding.avatarImage.setImageResource(R.drawable.selector_icon)
            // The listener is read at click time, so it can be set after the holder is built.
            binding.avatarImage.setOnClickListener { onSelectorClickListener?.invoke() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mBinding = MemberItemSysAvatarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return if (viewType == SELECTOR_VIEW_TYPE) {
            SelectorHolder(mBinding)
        } else {
            AvatarHolder(mBinding)
        }
    }

    /**
     * A nested class, not inner, because it uses no adapter state.
     */
    class AvatarHolder(val binding: MemberItemSysAvatarBinding) : RecyclerView.ViewHolder(binding.root)
}
