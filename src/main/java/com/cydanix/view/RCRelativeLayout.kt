package com.cydanix.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * The round-cornered video container of standard_video_layout1; the layout sets no corner radius,
 * so it lays out as a plain RelativeLayout.
 */
open class RCRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs)
