package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The number text of the family leader dialogs.
 */
class NumberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Shows num after prefix, e.g. showNum("x", 100) shows "x100". */
    fun showNum(prefix: String, num: Int) {
        text = "$prefix$num"
    }
}
