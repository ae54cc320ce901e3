package app.icard.adapter

import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.altenia.route.ICardLayoutIds
import app.altenia.route.ICardViewIds
import app.recycler.base.RecyclerItem

/**
 * Static text row. Binding a null text clears the view.
 */
class TextItemAdapter(
    private val text: String?,
) : RecyclerItem<String?, RecyclerView.ViewHolder>(text) {

    override fun getItemViewType(): Int {
        return ICardLayoutIds.textItem
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(ICardViewIds.itemText).text = text
    }

}
