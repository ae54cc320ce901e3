/*
 * Holds the status and navigation bar styling values, defaulting both colors to white and every
 * flag to false. Only the two translucency flags are immutable.
 */
package ui.statusbar

import android.graphics.Color

data class ThemeState(
        var navigationBarColor: Int = Color.WHITE,
        val isTranslucentNavigation: Boolean = false,
        var isLightNavigation: Boolean = false,
        var statusBarColor: Int = Color.WHITE,
        val isTranslucentStatus: Boolean = false,
        var isLightStatus: Boolean = false,
        var enableImmersive: Boolean = false,
        var systemUiVisibility: Int = -1,
        var layoutNoLimit: Boolean = false
)
