package com.daltavia.business.moment.publish.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The tab indication strip of the publish type page (fragment_public_type.xml); the callers only
 * hold it through the binding.
 */
class ScrollerSelectIndicationTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
