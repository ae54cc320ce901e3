/*
 * Displays one fixed string in the itemText view. The row's layout id doubles as its view type,
 * and binding only copies the text.
 */
package app.icard.adapter

import com.cydanix.member.icard.R
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.recycler.base.RecyclerItem

class TextItemAdapter(
    private val text: String?,
) : RecyclerItem<String?, RecyclerView.ViewHolder>(text) {

    override fun getItemViewType(): Int {
        return R.layout.icard_item_text
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        // A null text shows an empty TextView.
        holder.itemView.findViewById<TextView>(R.id.itemText)?.text = text
    }

}
