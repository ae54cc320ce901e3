package com.cydanix.member.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.daltavia.core.uikit.view.UiKitSwitchButton

/**
 * A settings row with a switch: the title (the layout's android:text) and a UiKitSwitchButton that
 * the row's toggleSwitch and state listener go to.
 */
open class MoreCommonSwitchItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context)
    private val switchButton = UiKitSwitchButton(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        titleView.text = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run { getText(0).also { recycle() } }
        titleView.textSize = 15f
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(switchButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun toggleSwitch(checked: Boolean) {
        switchButton.toggleSwitch(checked)
    }

    fun setOnStateChangedListener(listener: UiKitSwitchButton.OnStateChangedListener?) {
        switchButton.setOnStateChangedListener(listener)
    }
}
