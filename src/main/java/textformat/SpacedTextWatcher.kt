package textformat

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Groups the text of [editText] into blocks of [groupSize] characters split by one space, as typed
 * (a bank card number "6222021234" shows as "6222 0212 34"). Subclasses call super.afterTextChanged
 * first and then read the regrouped text.
 */
open class SpacedTextWatcher(private val editText: EditText, private val groupSize: Int) : TextWatcher {

    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null || groupSize <= 0) return
        val plain = s.toString().replace(" ", "")
        val grouped = StringBuilder()
        plain.forEachIndexed { index, c ->
            if (index > 0 && index % groupSize == 0) grouped.append(' ')
            grouped.append(c)
        }
        val text = grouped.toString()
        if (text != s.toString()) {
            formatting = true
            editText.setText(text)
            editText.setSelection(text.length)
            formatting = false
        }
    }
}
