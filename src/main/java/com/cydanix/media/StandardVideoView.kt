package com.cydanix.media

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The video area of the take-shot publish layout (fragment_shot_publish.xml); the callers only
 * hold it through the binding.
 */
class StandardVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
