/*
 * Backs a RecyclerView with an item list and hands each item and its position to the holder's
 * bind.
 */
package com.cydanix.view

import androidx.recyclerview.widget.RecyclerView

/**
 * 简单的adapter基类
 * */
abstract class SimpleRecyclerViewAdapter<T> : RecyclerView.Adapter<SimpleRecyclerViewHolder<T>>() {

    val items:ArrayList<T> = arrayListOf()

    override fun onBindViewHolder(holderRecycler: SimpleRecyclerViewHolder<T>, position: Int) {
        holderRecycler.bind(items.get(position), position)
    }

    override fun getItemCount(): Int = items.size

    /**
     * 设置数据源
     * */
    fun setData(list:List<T>?){
        // Null or empty input returns early, so the items on screen stay as they were and the list
        // cannot be emptied through this method.
        if (list.isNullOrEmpty()){
            return
        }
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * 添加
     * */
    fun addData(list: List<T>?){
        if (list.isNullOrEmpty()){
            return
        }
        items.addAll(list)
        // notifyDataSetChanged refreshes every row, not only the appended range.
        notifyDataSetChanged()
    }

}
