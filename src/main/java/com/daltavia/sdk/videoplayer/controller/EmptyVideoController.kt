/*
 * Concrete controller with no layout of its own: layoutId 0 skips inflation, leaving only the
 * black background, the render view and any added components.
 */
package com.daltavia.sdk.videoplayer.controller

import android.content.Context
import android.util.AttributeSet

class EmptyVideoController @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVideoController(context, attributes, defStyleAttr){
    override val layoutId: Int
        get() = 0
}
