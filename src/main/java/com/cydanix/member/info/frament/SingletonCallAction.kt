package com.cydanix.member.info.frament

import app.lib.core.navigation.FragmentNavigator

/**
 * When invoked, goes back one step through FragmentNavigator.
 */
internal val SingletonCallAction: () -> Unit = {
    FragmentNavigator.back()
}
