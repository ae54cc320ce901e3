package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.daltavia.core.uikit.view.UikitDynamicAddView
import com.cydanix.core.common.data.member.Member

/**
 * The notice of two members who held hands. It shows as a banner at the top of the parent for the given time and then removes
 * itself.
 */
class GlobalHandHoldFloatView : UikitDynamicAddView {

    private val textView = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 13f
        gravity = Gravity.CENTER_VERTICAL
        setPadding(24, 16, 24, 16)
        setBackgroundColor(Color.parseColor("#CC6A4CFF"))
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    init {
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun bindData(member1: Member?, member2: Member?, content: String?, bgUrl: String?, effectId: String?) {
        textView.text = content ?: "${member1?.nickname ?: ""} 和 ${member2?.nickname ?: ""} 牵手成功"
    }

    fun show(duration: Long) {
        visibility = VISIBLE
        postDelayed({ detachParent() }, duration)
    }
}
