/*
 * Lists CP room background choices, each row showing its image, the remaining validity of one
 * shared deadline, and a select button. setData replaces the list and redraws every row.
 * onBindViewHolder styles each row by whether its item is in use. The listener given to
 * setOnItemClickListener fires only for items that are not in use.
 */
package com.cydanix.dranolor.dranolor_api.ui

import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemCpRoomBgBinding
import live.room.model.CpRoomBgItem

class CpRoomBgAdapter : RecyclerView.Adapter<CpRoomBgAdapter.BgViewHolder>() {

	class BgViewHolder(val binding: PublicLiveItemCpRoomBgBinding) : RecyclerView.ViewHolder(binding.root)

	val items = mutableListOf<CpRoomBgItem>()
	/**
	 * One expiry in Unix seconds shared by all rows; 0 or less hides the remaining-time label.
	 */
	var deadline: Long = 0
	private var onItemClickListener:((CpRoomBgItem)->Unit)? = null

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BgViewHolder {
		val binding = PublicLiveItemCpRoomBgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return BgViewHolder(binding)
	}

	override fun onBindViewHolder(holder: BgViewHolder, position: Int) {
		val item = items[position]
		val binding = holder.binding
		val context = binding.root.context
		val density = context.resources.displayMetrics.density
		val currentTime = System.currentTimeMillis()/1000
		// Seconds left, clamped at zero so that a past deadline hides the label.
		val expire = if (deadline > 0) (deadline - currentTime).coerceAtLeast(0) else 0L

		if (expire > 0) {
			binding.textView.visibility = View.VISIBLE
			// Rounds up in both units. For example, 90000 s shows 2 days, and 3601 s shows 2
			// hours. Exactly 86400 s falls to the hour branch and shows 24 hours.
			binding.textView.text = if (expire > 86400) {
				val day = ((expire + 86400 - 1) / 86400).toInt()
				"剩余有效期:${day}天"
			} else {
				val hour = ((expire + 3600 - 1) / 3600).toInt()
				"剩余有效期:${hour}小时"
			}
		} else {
			binding.textView.visibility = View.GONE
		}

		// The stroke is 2dp and the padding is twice that, so the image sits inside the highlight
		// border. At density 3 this gives a 6 px stroke and 12 px padding.
		val widthPx = 2 * density
		val widthInt = widthPx.toInt()
		val paddingInt = widthInt + widthInt
		if (item.isInUse) {
			binding.stateLayout.setNormalStrokeWidth(widthInt)
			binding.stateLayout.setNormalStrokeColor(Color.parseColor("#0BE2FF"))
			binding.stateLayout.setNormalBackgroundColor(Color.WHITE)
			binding.stateLayout.setPadding(paddingInt, paddingInt, paddingInt, paddingInt)
			// Rounds the in-use image to 12dp corners inside the padded frame.
			binding.imageView.outlineProvider = object : ViewOutlineProvider() {
				override fun getOutline(view: View, outline: Outline) {
					outline.setRoundRect(0, 0, view.width, view.height, density*12f)
				}
			}
			binding.imageView.clipToOutline = true
			ImageLoader.loadUrl(binding.imageView, item.imgUrl)
		} else {
			// Each branch sets every property the other one changes, because a recycled holder may
			// still carry the previous row's styling.
			binding.stateLayout.setNormalStrokeWidth(0)
			binding.stateLayout.setNormalStrokeColor(Color.TRANSPARENT)
			binding.stateLayout.setNormalBackgroundColor(Color.TRANSPARENT)
			binding.stateLayout.setPadding(0, 0, 0, 0)
			binding.imageView.clipToOutline = false
			ImageLoader.loadUrl(binding.imageView, item.imgUrl)
		}

		val radius = density*22f
		if (item.isInUse) {
			binding.button.text = "使用中"
			binding.button.setTextColor(Color.WHITE)
			// The in-use button gets a two-colour gradient pill with a wider minimum width (68dp)
			// than the select button (56dp).
			val drawable = GradientDrawable(
				GradientDrawable.Orientation.RIGHT_LEFT,
				intArrayOf(
					Color.parseColor("#0BE2FF"),
					Color.parseColor("#0194FF")
				)
			)
			drawable.cornerRadius = radius
			binding.button.background = drawable
			binding.button.minWidth = (density*68).toInt()
		} else {
			binding.button.text = "选择"
			binding.button.setTextColor(Color.parseColor("#0095FF"))
			val drawable = GradientDrawable()
			drawable.setColor(Color.WHITE)
			drawable.cornerRadius = radius
			drawable.setStroke((density*0.5f).toInt(), Color.parseColor("#29000000"))
			binding.button.background = drawable
			binding.button.minWidth = (density*56).toInt()
		}

		// A new listener is set on each bind so that it refers to the current item; tapping the
		// in-use item does nothing.
		binding.button.setOnClickListener {
			if (!item.isInUse) {
				onItemClickListener?.invoke(item)
			}
		}
	}

	fun setOnItemClickListener(listener: (CpRoomBgItem) -> Unit) {
		onItemClickListener = listener
	}

	override fun getItemCount(): Int {
		return items.size
	}

	fun setData(list: List<CpRoomBgItem>) {
		items.clear()
		items.addAll(list)
		// Refreshes the whole list, so every row is rebound and its remaining time is recomputed.
		notifyDataSetChanged()
	}
}
