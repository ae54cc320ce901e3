package com.daltavia.business.moment.publish.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The sliding mark of the publish type indication strip (layout_scroller_select_indication.xml);
 * its callers only hold it through LayoutScrollerSelectIndicationBinding.
 */
class ScrollerSelectIndication @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
