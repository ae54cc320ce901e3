/*
 * Shows a list of saved text snippets whose rows swipe open to show delete and share actions, with
 * a tappable body in each row. setData and removeItem change the backing list and redraw every
 * row. Each bind passes taps to caller-set listeners along with that row's bean.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_api.databinding.MsgItemUsefulChatTextBinding
import com.cydanix.msg.msg_common.bean.CommonUseTextBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class UsefulChatTextAdapter : RecyclerView.Adapter<UsefulChatTextAdapter.ItemViewHolder>() {
    var onShareListener: ((CommonUseTextBean) -> Unit)? = null
    var onDeleteListener: ((CommonUseTextBean) -> Unit)? = null
    /**
     * This is private, so it is set only through setContentClickListener and read through
     * getContentClickListener when the body is tapped.
     */
    private var onContentClickListener: ((CommonUseTextBean) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun removeItem(item: CommonUseTextBean) {
        // This removes the first bean equal to item, and notifyDataSetChanged then rebinds every
        // visible row instead of animating a single removal.
        val indexOf = items.indexOf(item)
        items.removeAt(indexOf)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, i: Int) {
        val data = items[i]
        holder.binding.apply {
            thirdText.text = data.text
            // Listeners are looked up when tapped, so a null share or delete listener makes the
            // tap do nothing.
            secondText.setOnClickListener {
                onShareListener?.invoke(data)
            }
            firstText.setOnClickListener {
                revealLayout.close(true)
                onDeleteListener?.invoke(data)
            }
            // Only the body tap is wrapped in NoDoubleClickListener; the share and delete taps use
            // plain click listeners.
            thirdText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    val contentClickListener = getContentClickListener()
                    if (null != contentClickListener) {
                        contentClickListener(data)
                    }
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ItemViewHolder {
        val binding = MsgItemUsefulChatTextBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ItemViewHolder(binding.root)
    }

    /**
     * It is declared after the methods that use it, but property initializers run at construction,
     * so it exists before any call.
     */
    private var items = ArrayList<CommonUseTextBean>()

    fun getList(): List<CommonUseTextBean> {
        return items
    }

    fun setDeleteListener(listener: ((CommonUseTextBean) -> Unit)?) {
        onDeleteListener = listener
    }

    fun setShareListener(listener: ((CommonUseTextBean) -> Unit)?) {
        onShareListener = listener
    }

    fun setContentClickListener(listener: ((CommonUseTextBean) -> Unit)?) {
        onContentClickListener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<CommonUseTextBean>) {
        // The elements are copied in, so later changes to the caller's list do not show until
        // setData runs again.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    class ItemViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        var binding: MsgItemUsefulChatTextBinding = MsgItemUsefulChatTextBinding.bind(rootView)
    }

    fun getContentClickListener(): ((CommonUseTextBean) -> Unit)? {
        return onContentClickListener
    }
}
