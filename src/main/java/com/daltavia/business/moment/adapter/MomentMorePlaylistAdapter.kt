/*
 * RecyclerView adapter that shows each MomentTopEnterBean's icon and nickname in an inflated row
 * and shows a hot label on the first row only. Row clicks go through NoDoubleClickListener to the
 * optional itemClickListener. setData swaps the whole list and rebinds every row, and getItemCount
 * reads the size of that same list.
 */
package com.daltavia.business.moment.adapter

import app.image2.ImageLoader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.bean.MomentTopEnterBean
import com.daltavia.business.moment.databinding.ItemMorePlayListBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class MomentMorePlaylistAdapter : RecyclerView.Adapter<MomentMorePlaylistAdapter.ItemGameEnterHolder>() {

    @JvmField
    var itemClickListener: ((item: MomentTopEnterBean) -> Unit)? = null

    @JvmField
    var dataList: MutableList<MomentTopEnterBean>? = mutableListOf()

    override fun onBindViewHolder(holder: ItemGameEnterHolder, position: Int) {
        // If dataList is null this yields null and the row binds with null icon and text.
        val data = dataList?.get(position)
        val mBinding = holder.mBinding
        ImageLoader.load(mBinding.gameLogo, data?.icon)
        mBinding.gameName.text = data?.nickname
        // Visibility is set in both branches because holders are recycled; a row moved away from
        // position 0 must lose the label.
        mBinding.hotLabel.visibility = if (position == 0) View.VISIBLE else View.GONE

        // A new listener is attached on every bind so it captures the data of the row now shown,
        // not of a previously bound item.
        mBinding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // itemClickListener is read at click time, so a listener set after binding still
                // receives clicks.
                data?.let { itemClickListener?.invoke(it) }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemGameEnterHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val mBinding = ItemMorePlayListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemGameEnterHolder(mBinding)
    }

    fun setOnItemClickListener(listener: ((item: MomentTopEnterBean) -> Unit)?) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
        // Requires dataList to be non-null whenever the count is asked for.
        return dataList!!.size
    }

    fun setData(list: MutableList<MomentTopEnterBean>) {
        // The caller's list is kept by reference, so later changes to it appear only after another
        // notify.
        this.dataList = list
        notifyDataSetChanged()
    }

    class ItemGameEnterHolder(val mBinding: ItemMorePlayListBinding) : RecyclerView.ViewHolder(mBinding.root)
}
