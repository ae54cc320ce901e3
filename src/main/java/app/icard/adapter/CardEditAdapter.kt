/*
 * Binds a text-entry row that copies whatever the user types, trimmed, into cardInfo.nickname on
 * every edit. RecyclerView reuses holders, so the watcher attached at the last bind is kept as a
 * view tag and removed before the row's saved content is loaded. This keeps the load from writing
 * into nickname and leaves each EditText with one watcher from this adapter. Tapping anywhere on
 * the row focuses the field and asks for the soft keyboard.
 */
package app.icard.adapter

import com.cydanix.member.icard.R
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.recycler.base.RecyclerItem
import com.cydanix.member.icard.bean.CardInfo
import com.cydanix.member.icard.bean.ICreateAlteNiaListBean

class CardEditAdapter(
    data: ICreateAlteNiaListBean?,
    val cardInfo: CardInfo?,
) : RecyclerItem<ICreateAlteNiaListBean?, RecyclerView.ViewHolder>(data) {

    override fun getItemViewType(): Int {
        return R.layout.icard_item_edit
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.editTitle)?.let { tv ->
            tv.text = data?.title
        }
        holder.itemView.findViewById<TextView>(R.id.editSubTitle)?.let { tv ->
            tv.text = data?.subTitle
        }
        // The old watcher is detached before setText. Otherwise loading this row's content would
        // fire the previous watcher and overwrite nickname.
        holder.itemView.findViewById<EditText>(R.id.contentEdit)?.let { editText ->
            (editText.getTag(R.id.contentEdit) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
            // This runs while no watcher is attached, so the initial fill does not change
            // cardInfo.
            editText.setText(data?.content)
        }

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // trim strips leading and trailing whitespace, so "  Ann " is stored as "Ann".
                cardInfo?.nickname = s.toString().trim()
            }
        }
        holder.itemView.findViewById<EditText>(R.id.contentEdit)?.let { editText ->
            editText.addTextChangedListener(watcher)
            // The watcher is saved under the EditText's own id, which lets the next bind find and
            // remove it.
            editText.setTag(R.id.contentEdit, watcher)
        }

        holder.itemView.setOnClickListener {
            holder.itemView.findViewById<EditText>(R.id.contentEdit)?.apply {
                // Focusability is set before requestFocus, because requestFocus has no effect on a
                // view that cannot take focus.
                isFocusable = true
                isFocusableInTouchMode = true

                requestFocus()
                (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                    this,
                    0
                )
            }
        }
    }

}
