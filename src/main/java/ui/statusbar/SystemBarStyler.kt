/*
 * Declares the system-bar styling calls for a fragment: attach binds it to a ThemeState,
 * individual setters change colors, light or translucent bars, immersive and layout flags, and
 * restoreState reapplies the held state.
 */
package ui.statusbar

import android.annotation.TargetApi
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment

interface SystemBarStyler {

    fun attach(fragment: Fragment, state: ThemeState)

    var state: ThemeState

    fun setImmersive(immersive: Boolean)

    @TargetApi(23)
    fun setStatusColor(@ColorInt color: Int)

    @TargetApi(26)
    fun setNavbarColor(@ColorInt color: Int)

    fun setLightStatus(darkText: Boolean)

    fun setLightNavbar(darkText: Boolean)

    fun setTranslucentStatus(t: Boolean)

    fun setTranslucentNavbar(t: Boolean)

    fun setLayoutNoLimit(layoutInScreen: Boolean)

    fun restoreState()

}
