/*
 * Goes back through FragmentNavigator.back on any click, ignoring the clicked view.
 */
package com.cydanix.member.info.frament

import core.app.common.base.navigation.AnalyticsUtil as FragmentNavigator
import android.view.View

/**
 * configure init clicking
 */
internal val InitClickListener = View.OnClickListener {
    FragmentNavigator.back()
}
