package com.cydanix.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The container around the friend recommendation strip (moment_list_friend_recomend.xml); the
 * callers only hold it through the binding.
 */
class OverScrollLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
