/*
 * Holds one shared default theme: saveTheme changes that single instance in place, and each page
 * takes a copy in onCreate, so saved changes reach pages created afterwards.
 */
package com.daltavia.core.uikit.containers

import app.refresh.LoggerProvider
import ui.statusbar.ThemeState

object ThemeStore {

    private val TAG = this::class.java.simpleName

    /**
     * 默认主题，页面创建时复制一份使用。
     */
    val defaultTheme: ThemeState = ThemeState()

    @JvmStatic
    fun copyDefaultTheme(): ThemeState = defaultTheme.copy()

    @JvmStatic
    fun saveTheme(theme: ThemeState.() -> Unit) {
        defaultTheme.apply(theme)
        LoggerProvider.logger.i(TAG, "saveTheme :: theme = $theme")
    }
}
