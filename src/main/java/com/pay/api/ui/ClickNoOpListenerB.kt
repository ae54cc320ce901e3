/*
 * Click listener that reports a page close through AnalyticsUtil when clicked.
 */
package com.pay.api.ui

import android.view.View
import core.app.common.base.navigation.AnalyticsUtil

object ClickNoOpListenerB : View.OnClickListener {
    override fun onClick(v: View) {
        AnalyticsUtil.onPageClose()
    }
}
