package com.cydanix.member.info.frament

import app.lib.core.navigation.FragmentNavigator
import android.view.View

/**
 * configure init clicking
 */
internal val InitClickListener = View.OnClickListener {
    // Any click goes back one step through FragmentNavigator.
    FragmentNavigator.back()
}
