package cn.com.elradex.login.captcha.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The two-handled range bar of the location step's layout (the age range). The step reads no value
 * from it, so it only takes its place in the layout.
 */
class DoubleHeadedDragonBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
