/*
 * Shows a single-choice list of plain strings, passes the tapped string to an optional listener
 * and then closes itself. The list and the title come from the constructor arguments: the title is
 * a fixed prefix joined to type, and the subtitle is empty.
 */
package com.cydanix.member.icard.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.member.icard.adapter.ICardSingleChoiceAdapter
import com.cydanix.member.icard.dialog.base.ICardChoiceSingleDialog
import java.util.ArrayList

class ICardCreateAreaSelectDialog(
    var listData: List<String>,
    var type: String?,
    var listener: AreaSelectListener? = null
) : ICardChoiceSingleDialog<String>("", "", listData, 0) {

    /**
     * Builds an empty list with no listener, so the title is just the prefix because type is
     * empty.
     */
    constructor() : this(ArrayList<String>(), "", null)

    interface AreaSelectListener {
        fun onSelect(item: String?)
    }

    override val adapter: RecyclerView.Adapter<*>?
        get() {
            // The adapter is null whenever context is null.
            return context?.let { context ->
                object : ICardSingleChoiceAdapter<String>(context, listData) {
                    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                        val item = listData.getOrNull(position)
                        // Rows show text only, so the icon is hidden at every position.
                        holder.iconView?.visibility = View.GONE
                        holder.titleView?.text = item
                        holder.itemView.setOnClickListener {
                            // The item is null only when the position falls outside listData, and
                            // the listener is still called with that null.
                            listener?.onSelect(item)
                            dismiss()
                        }
                    }
                }
            }
        }

    override val titleText: CharSequence
        get() = "选择" + type

    override val subTitleText: CharSequence
        get() = ""
}
