package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.daltavia.core.uikit.view.UikitDynamicAddView
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/**
 * The notice of a high-value gift sent in a room. It shows as a banner at the top of the parent for the given time and then removes
 * itself.
 */
class PublicLiveHighPriceGiftFloatView : UikitDynamicAddView {
    class HighPriceGiftViewData : BaseBean() {
        var sender: Member? = null
        var room_name: String? = null
        var bg_url: String? = null
    }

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

    fun bindData(data: HighPriceGiftViewData?) {
        textView.text = "${data?.sender?.nickname ?: ""} 在 ${data?.room_name ?: ""} 送出了超值礼物"
    }

    fun show(duration: Long) {
        visibility = VISIBLE
        postDelayed({ detachParent() }, duration)
    }
}
