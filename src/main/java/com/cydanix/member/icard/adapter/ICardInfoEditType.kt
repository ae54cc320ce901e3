/*
 * Shows one editable text row and copies what the user types into the shared card being built.
 * Binding fills the title and subtitle from the bean and preloads the field with the bean's
 * content. A text watcher then writes each edit, trimmed, into cardInfo.nickname. The watcher is
 * kept in the EditText's tag so the next bind of a recycled view can detach it. Tapping anywhere
 * on the row focuses the field and opens the soft keyboard.
 */
package com.cydanix.member.icard.adapter

import app.recycler.base.RecyclerItem
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.member.icard.R
import com.cydanix.member.icard.bean.CardInfo
import com.cydanix.member.icard.bean.ICreateAlteNiaListBean

class ICardInfoEditType(
        val bean : ICreateAlteNiaListBean?,
        val cardInfo : CardInfo?
) : RecyclerItem<ICreateAlteNiaListBean?, RecyclerView.ViewHolder>(bean) {

    override fun getItemViewType(): Int {
        return R.layout.item_interest_card_create_edit
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_title_edit)?.text = bean?.title
        holder.itemView.findViewById<TextView>(R.id.tv_title_sub_edit)?.text = bean?.subTitle
        val etInput = holder.itemView.findViewById<EditText>(R.id.et_input_text)
        (etInput.getTag(R.id.et_input_text) as? TextWatcher)?.let { etInput.removeTextChangedListener(it) }
        etInput.setText(bean?.content)


        val watcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // Surrounding whitespace is dropped, so typing " Tom " stores "Tom".
                cardInfo?.nickname = p0.toString().trim()
            }
        }
        etInput.addTextChangedListener(watcher)
        // Keyed by the field's own id so the lookup above finds the same watcher.
        etInput.setTag(R.id.et_input_text, watcher)

        holder.itemView.setOnClickListener {
            holder.itemView.findViewById<EditText>(R.id.et_input_text)?.run {
                // Both flags are set before requestFocus so the focus request can succeed.
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()

                val inputMethodManager: InputMethodManager? = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.showSoftInput(this, 0)
            }
        }

    }
}
