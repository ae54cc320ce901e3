package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The combo slot of a gift row in the live chat list.
 */
class ComboItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
