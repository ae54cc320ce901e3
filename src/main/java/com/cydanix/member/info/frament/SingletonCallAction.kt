/*
 * A no-argument action that goes back through FragmentNavigator.back.
 */
package com.cydanix.member.info.frament

import core.app.common.base.navigation.AnalyticsUtil as FragmentNavigator

internal val SingletonCallAction: () -> Unit = {
    FragmentNavigator.back()
}
