/*
 * Singleton click listener that calls AppNavigator.back() for any view clicked.
 */
package com.cydanix.member.info.frament

import core.app.common.base.navigation.AnalyticsUtil as AppNavigator

import android.view.View

/**
 * 空视图点击。
 */
object EmptyViewClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        AppNavigator.back()
    }
}
