/*
 * Shows a list of GameItem or AreaItem entries, each with its name and a selected or unselected
 * icon, and records which entries the user taps. setData replaces the rows and redraws them.
 * onBindViewHolder sends each row by its runtime type to the matching binder. That binder sets the
 * name and icon and installs a click listener that adds the entry to, or removes it from,
 * selectedList. setData never clears selectedList, so choices stay after a reload, and
 * getSelectedItems exposes that same list.
 */
package com.cydanix.dranolor.dranolor_api.fleet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cydanix.feature.config.bean.AreaItem
import com.cydanix.feature.config.bean.GameItem
import com.cydanix.dranolor.dranolor_api.R

import app.common3.ToastUtils

/**
 * The cap is checked before single mode clears the list. With isSingleMode and maxSelect 1, once
 * one entry is chosen, tapping another shows the toast instead of replacing it.
 */
class PublicLiveFleetGameSelectAdapter<T>(
    private val isSingleMode: Boolean = false,
    private var maxSelect: Int = Int.MAX_VALUE
) : RecyclerView.Adapter<PublicLiveFleetGameSelectAdapter.FleetGameSelectViewHolder>() {
    private val dataList = mutableListOf<T>()
    /**
     * Membership is tested with contains and remove, so entries match by equals rather than by row
     * position.
     */
    private val selectedList = mutableListOf<T>()

    class FleetGameSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val selectIcon: ImageView = itemView.findViewById(R.id.iv_select)
        val nameText: TextView = itemView.findViewById(R.id.tv_name)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FleetGameSelectViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_fleet_game_select,
                parent,
                false
            )
        return FleetGameSelectViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: FleetGameSelectViewHolder, position: Int) {
        // The elvis return skips binding when T is nullable and the entry is null.
        val data = dataList[position] ?: return
        // Entries that are neither GameItem nor AreaItem get no name, icon or listener set here.
        if (data is GameItem) {
            bindGameItem(data, holder, position)
        } else if (data is AreaItem) {
            bindAreaItem(data, holder, position)
        }
    }

    fun bindGameItem(
        data: T,
        holder: FleetGameSelectViewHolder,
        position: Int
    ) {
        val gameName = (data as? GameItem)?.game_name
        holder.nameText.text = gameName
        // The icon is recomputed on every bind, so rebinding alone keeps it in step with
        // selectedList.
        holder.selectIcon.setImageResource(if (selectedList.contains(data)) R.drawable.ic_fleet_item_selected else R.drawable.ic_fleet_item_unselected)
        // Toggles the selection; single mode replaces the previous choice
        holder.itemView.setOnClickListener {
            if (selectedList.contains(data)) {
                selectedList.remove(data)
            } else {
                // Example: with maxSelect 3 and three chosen, a fourth tap toasts and changes
                // nothing. Deselecting is never limited.
                if (selectedList.size >= maxSelect) {
                    ToastUtils.showShortText("最多选择${maxSelect}个")
                    return@setOnClickListener
                }
                if (isSingleMode) {
                    selectedList.clear()
                }
                selectedList.add(data)
            }
            // The full redraw is needed because single mode can change the icon on a row other
            // than the tapped one.
            notifyDataSetChanged()
        }
    }

    fun bindAreaItem(
        data: T,
        holder: FleetGameSelectViewHolder,
        position: Int
    ) {
        val areaName = (data as? AreaItem)?.area_name
        holder.nameText.text = areaName
        holder.selectIcon.setImageResource(if (selectedList.contains(data)) R.drawable.ic_fleet_item_selected else R.drawable.ic_fleet_item_unselected)
        // Toggles the selection; single mode replaces the previous choice
        holder.itemView.setOnClickListener {
            if (selectedList.contains(data)) {
                selectedList.remove(data)
            } else {
                if (selectedList.size >= maxSelect) {
                    ToastUtils.showShortText("最多选择${maxSelect}个")
                    return@setOnClickListener
                }
                if (isSingleMode) {
                    selectedList.clear()
                }
                selectedList.add(data)
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = dataList.size

    fun setData(
        datas: List<T>
    ) {
        dataList.clear()
        dataList.addAll(datas)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, so later taps show up in it and any changes made by a caller
     * alter the selection.
     */
    fun getSelectedItems(): List<T> = selectedList
}
