/*
 * Shows a multi-choice list of strings in which each tap toggles an entry in listContentData, up
 * to maxSelect entries. When the dialog's button is pressed, the choices go to the listener. The
 * selection lives in the caller's mutable list, so each row reads its selected state from that
 * list, and the listener receives that same list object.
 */
package com.cydanix.member.icard.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.member.icard.adapter.ICardDoubleChoiceAdapter
import com.cydanix.member.icard.dialog.base.ICardChoiceMultiDialog
import app.common3.ToastUtils

class ICardCreateRouteSelectDialog(
    var listAllData: List<String>,
    var listContentData: MutableList<String>,
    var type: String,
    var maxSelect: Int,
    var listener: RouteSelectListener? = null
) : ICardChoiceMultiDialog<String>("", listAllData) {

    interface RouteSelectListener {
        fun onSelect(contents: List<String>)
    }

    override val adapter: RecyclerView.Adapter<*>?
        get() {
            return context?.let { context ->
                object : ICardDoubleChoiceAdapter<String>(context, listAllData) {
                    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                        val item = listAllData.getOrNull(position)
                        item?.let {
                            holder.titleView.text = it
                            // The selected state is worked out again on each bind, so a reused row
                            // never keeps another item's highlight.
                            holder.titleView.isSelected = listContentData.contains(item)
                            holder.titleView.setOnClickListener {
                                // An item not yet chosen is added while below the cap. Otherwise a
                                // chosen item is removed, or at the cap an unchosen one shows the
                                // limit toast and the list stays the same. For example, with
                                // maxSelect 2 and two items chosen, a third item only shows the
                                // toast.
                                if (isItemCanSelect(item)) {
                                    listContentData.add(item)
                                    holder.titleView.isSelected = true
                                } else {
                                    if (!holder.titleView.isSelected) ToastUtils.show("最多选择$maxSelect" + "个")
                                    listContentData.remove(item)
                                    holder.titleView.isSelected = false
                                }
                            }
                        }
                    }
                }
            }
        }

    override fun showBtn() = true

    /**
     * True only when content is absent and fewer than maxSelect entries are held, so a maxSelect
     * of zero or less blocks every addition.
     */
    fun isItemCanSelect(content: String?): Boolean =
        !listContentData.contains(content) && listContentData.size < maxSelect

    override fun onBtnClicked(view: View?) {
        listener?.onSelect(listContentData)
    }

    override val titleText: CharSequence
        get() = "选择" + type

    override val subTitleText: CharSequence
        get() = "最多可选${maxSelect}个"
}
