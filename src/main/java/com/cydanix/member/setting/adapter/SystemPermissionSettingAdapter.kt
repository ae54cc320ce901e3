/*
 * Lists system permission entries. Each row shows a name, a description and a status label chosen
 * from permissionIsOpen, and row taps go to a single outside listener. Data arrive only through
 * setData, which replaces the whole list and redraws every row. Until then the list is empty and
 * no rows appear.
 */
package com.cydanix.member.setting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.member.setting.bean.SystemPermissionSettingBean
import com.cydanix.member.setting.databinding.ItemSystemPermissionSettingBinding
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener

class SystemPermissionSettingAdapter : RecyclerView.Adapter<SystemPermissionSettingAdapter.ItemSystemPermissionHolder>() {

    /**
     * setData copies entries into this list, so later changes to the caller's list do not reach
     * the rows.
     */
    private var permissions: MutableList<SystemPermissionSettingBean> = mutableListOf()
    private var itemClickListener: ((SystemPermissionSettingBean?) -> Unit)? = null

    override fun onBindViewHolder(holder: ItemSystemPermissionHolder, position: Int) {
        // For an out-of-range position, getOrNull returns null instead of throwing, and the text
        // fields then receive null.
        val permissionItem = permissions.getOrNull(position)
        val binding = holder.binding
        binding.descText.text = permissionItem?.permissionDesc
        binding.titleText.text = permissionItem?.permissionName
        // Only an explicit true shows the opened label. False or a missing item shows the
        // go-to-settings label.
        binding.statusText.text = if (permissionItem?.permissionIsOpen == true) "已开启" else "去设置"
        // The whole row is clickable. The listener is set again on each bind, so a recycled row
        // reports its current item.
        binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                itemClickListener?.invoke(permissionItem)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemSystemPermissionHolder {
        val binding = ItemSystemPermissionSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemSystemPermissionHolder(binding)
    }

    fun setItemClickListener(listener: ((SystemPermissionSettingBean?) -> Unit)?) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return permissions.size
    }

    fun setData(list: List<SystemPermissionSettingBean>) {
        // Clearing first makes this a full replacement rather than an append. notifyDataSetChanged
        // then rebinds every row.
        permissions.clear()
        permissions.addAll(list)
        notifyDataSetChanged()
    }

    class ItemSystemPermissionHolder(var binding: ItemSystemPermissionSettingBinding) : RecyclerView.ViewHolder(binding.root)

}
