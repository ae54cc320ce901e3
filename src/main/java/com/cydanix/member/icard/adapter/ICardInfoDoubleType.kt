/*
 * Shows a row with a title, a required marker and a horizontal list of the currently chosen tags.
 * Tapping the row opens a selection dialog seeded with those tags. When a selection is made,
 * RouteSelectCallback writes it to three places: the bean's contentList, the nested list adapter,
 * and the CardInfo list chosen by dataType. data2.contentList is the shared state; it is replaced
 * in place rather than swapped for a new object.
 */
package com.cydanix.member.icard.adapter

import com.cydanix.member.icard.adapter.R

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.icard.adapter.TextItemAdapter
import app.recycler.base.RecyclerItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.member.icard.bean.CardInfo
import com.cydanix.member.icard.bean.ICreateAlteNiaListBean
import com.cydanix.member.icard.dialog.ICardCreateRouteSelectDialog
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter

/**
 * 每行可选多个的标签组
 */
class ICardInfoDoubleType(
	val context: Context,
	val data2: ICreateAlteNiaListBean?,
	val cardInfo: CardInfo?,
) : RecyclerItem<ICreateAlteNiaListBean?, RecyclerView.ViewHolder>(data2) {

	override fun getItemViewType(): Int {
		return R.layout.double_type_item
	}

	/**
	 * Each bind creates a new layout manager and a new adapter for the nested list, so a recycled
	 * holder never keeps the previous row's tags.
	 */
	override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
		holder.itemView.findViewById<TextView>(R.id.TYPE_TITLE).text = data2?.title
		// The marker shows only when isMust is true; a null bean or flag hides it.
		holder.itemView.findViewById<ImageView>(R.id.MUST_ICON).visibility =
			if (data2?.isMust == true) View.VISIBLE else View.GONE

		val rvList = holder.itemView.findViewById<RecyclerView>(R.id.CHOICE_RECYCLER)
		rvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
		val listAdapter = object : UiKitRecyclerViewAdapter(context) {
			override fun createItemTypeAt(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder> {
				// A position past the end of dataItems yields a null item instead of throwing.
				val itemData = dataItems.getOrNull(position) as? String
				return TextItemAdapter(itemData)
			}
		}
		rvList.adapter = listAdapter
		// createItem reads dataItems by position, so dataItems starts with the same order and size
		// as contentList.
		listAdapter.dataItems.clear()
		listAdapter.dataItems.addAll(data2?.contentList ?: ArrayList())
		listAdapter.notifyDataSetChanged()

		// The listener is replaced on each bind and captures this bind's listAdapter, so the
		// dialog result updates the list that is on screen.
		holder.itemView.setOnClickListener {
			showRouteSelectDialog(listAdapter)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
		}
	}

	/**
	 * Nothing happens unless the context is an AppCompatActivity, which is needed for
	 * supportFragmentManager, and allSelectList is non-null.
	 */
	private fun showRouteSelectDialog(listAdapter: UiKitRecyclerViewAdapter) {
		if (context is AppCompatActivity) {
			val allSelectList = data2?.allSelectList
			if (allSelectList != null) {
				// The dialog gets a separate copy of contentList, so the bean changes only through
				// onSelect.
				val selected = mutableListOf<String>().apply {
					addAll(data2?.contentList ?: ArrayList<String>())
				}
				// A missing maxSelect is passed to the dialog as 0.
				ICardCreateRouteSelectDialog(allSelectList, selected, data2?.title ?: "", data2?.maxSelect ?: 0, RouteSelectCallback(this, listAdapter))
					.also { dialog ->
						dialog.enableBtn = true
						dialog.show(context.supportFragmentManager, "CreateCardSelectRouteDialog")
					}
			}
		}
	}

	/**
	 * Holds the row and its nested adapter so that the result can update both the bean and the
	 * visible list.
	 */
	private class RouteSelectCallback(
		private val type: ICardInfoDoubleType,
		private val adapter: UiKitRecyclerViewAdapter
	) :
		ICardCreateRouteSelectDialog.RouteSelectListener {
		override fun onSelect(listContentData: List<String>) {
			// If contentList is null, the bean keeps no record of the choice, but the adapter and
			// CardInfo are still updated.
			type.data2?.contentList?.also {
				it.clear()
				it.addAll(listContentData)
			}
			adapter.dataItems.clear()
			adapter.dataItems.addAll(listContentData)
			adapter.notifyDataSetChanged()

			// dataType picks the CardInfo field to fill; any other value, null included, goes to
			// fixed_route. For example, "fixed_theme" with ["a","b"] sets fixed_theme to a new
			// list holding a and b. Each branch creates a fresh ArrayList, so CardInfo never
			// shares a list with the dialog. A null cardInfo leaves everything unchanged.
			when (type.data2?.dataType) {
				"fixed_style" -> {
					type.cardInfo?.fixed_style = ArrayList<String>()
					type.cardInfo?.fixed_style?.addAll(listContentData)
				}
				"fixed_theme" -> {
					type.cardInfo?.fixed_theme = ArrayList<String>()
					type.cardInfo?.fixed_theme?.addAll(listContentData)
				}
				"fixed_role" -> {
					type.cardInfo?.fixed_role = ArrayList<String>()
					type.cardInfo?.fixed_role?.addAll(listContentData)
				}
				"fixed_grading" -> {
					type.cardInfo?.fixed_grading = ArrayList<String>()
					type.cardInfo?.fixed_grading?.addAll(listContentData)
				}
				"fixed_use_goal" -> {
					type.cardInfo?.fixed_use_goal = ArrayList<String>()
					type.cardInfo?.fixed_use_goal?.addAll(listContentData)
				}
				else -> {
					type.cardInfo?.fixed_route = ArrayList<String>()
					type.cardInfo?.fixed_route?.addAll(listContentData)
				}
			}
		}
	}
}
