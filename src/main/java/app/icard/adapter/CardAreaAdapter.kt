/*
 * Binds one selectable field row: it shows the row's title, a required-field icon and the current
 * value, and it draws the value's background only when the value is non-empty. Tapping the row
 * opens ICardCreateAreaSelectDialog with the row's allSelectList. The chosen key is written back
 * into the row bean and into the shared CardInfo. Rows whose dataType is "fixed_grading" read and
 * store their value as a list (contentList and cardInfo.fixed_grading). Every other row uses a
 * single string (content and cardInfo.fixed_area).
 */
package app.icard.adapter

import com.cydanix.member.icard.R
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.recycler.base.RecyclerItem
import com.cydanix.member.icard.bean.CardInfo
import com.cydanix.member.icard.bean.ICreateAlteNiaListBean
import com.cydanix.member.icard.dialog.ICardCreateAreaSelectDialog

class CardAreaAdapter(
    private val context: Context,
    data: ICreateAlteNiaListBean?,
    val cardInfo: CardInfo?,
) : RecyclerItem<ICreateAlteNiaListBean?, RecyclerView.ViewHolder>(data) {

    override fun getItemViewType(): Int {
        return R.layout.icard_item_area
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.areaTitle)?.text = data?.title

        holder.itemView.findViewById<ImageView>(R.id.mustIcon)?.run {
            // The icon shows only when isMust is exactly true. Both null and false give GONE, so
            // the icon also takes no layout space.
            visibility = if (data?.isMust == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        holder.itemView.findViewById<TextView>(R.id.areaContent)?.run {
            // Grading rows display only the first entry of contentList. getOrNull(0) gives null
            // for an empty or null list, which clears the text and drops the background.
            if (data?.dataType == "fixed_grading") {
                val content = data?.contentList?.getOrNull(0)
                // TextUtils.isEmpty treats null and "" the same, so either one leaves the field
                // without a background.
                background = if (TextUtils.isEmpty(content))null else context.resources.getDrawable(R.drawable.icard_content_background)
                text = data?.contentList?.getOrNull(0)
            } else {
                background =
                    if (TextUtils.isEmpty(data?.content)) null else context.resources.getDrawable(R.drawable.icard_content_background)
                text = data?.content
            }
        }

        holder.itemView.setOnClickListener {
            // The dialog needs the activity's supportFragmentManager. With any other context, or
            // with a null allSelectList, the tap does nothing.
            if (context is AppCompatActivity) {
                data?.allSelectList?.let {
                    ICardCreateAreaSelectDialog(
                        it,
                        data?.title,
                        object : ICardCreateAreaSelectDialog.AreaSelectListener {
                            override fun onSelect(key: String?) {
                                holder.itemView.findViewById<TextView>(R.id.areaContent)?.run {
                                    // The key goes into content for every row type, then the view
                                    // is refreshed from it, so the new value shows at once.
                                    data?.content = key
                                    background =
                                        if (TextUtils.isEmpty(data?.content)) null else context.resources.getDrawable(
                                            R.drawable.icard_content_background
                                        )
                                    text = data?.content
                                }
                                // Grading rows start fixed_grading as a fresh list on each
                                // selection, so it holds at most one entry. For example, key "A"
                                // gives contentList ["A"] and fixed_grading ["A"], while key null
                                // leaves both lists empty.
                                if (data?.dataType == "fixed_grading") {
                                    cardInfo?.fixed_grading = ArrayList()
                                    data?.contentList = if (key == null) ArrayList() else arrayListOf(key)
                                    if (key != null)
                                        cardInfo?.fixed_grading?.add(key)
                                } else {
                                    // Non-grading rows copy content into fixed_area, and a null
                                    // key stores null there.
                                    cardInfo?.fixed_area = data?.content
                                }
                            }
                        }).show(context.supportFragmentManager, "CreateCardSelectAreaDialog")
                }
            }
        }
    }

}
