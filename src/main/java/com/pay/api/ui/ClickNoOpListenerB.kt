package com.pay.api.ui

import android.view.View
import com.framework.core.common.utils.AnalyticsUtil

object ClickNoOpListenerB : View.OnClickListener {
    override fun onClick(v: View) {
        // Same analytics close report, used by the close button.
        AnalyticsUtil.onPageClose()
    }
}
