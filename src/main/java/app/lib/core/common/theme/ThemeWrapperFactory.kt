/*
 * Each create call builds a new ThemeWrapper with no window attached yet.
 */
package app.lib.core.common.theme

import app.lib.core.common.theme.wrapper.ThemeWrapper

object ThemeWrapperFactory {
    fun create(): ThemeWrapper = ThemeWrapper()
}
