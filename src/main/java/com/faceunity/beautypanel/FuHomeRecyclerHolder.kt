/*
 * Holds the generated row binding, so the filter adapter can reach the row's views directly.
 */
package com.faceunity.beautypanel

import androidx.recyclerview.widget.RecyclerView

import com.faceunity.faceunitylibrary.databinding.LayoutBeautyControlRecyclerBinding

class FuHomeRecyclerHolder(val binding: LayoutBeautyControlRecyclerBinding) :
    RecyclerView.ViewHolder(binding.root) {
}
