package app.ui.statusbar

/**
 * The dp conversions under the name some callers import; one object, app.util7.ScreenUtils2.
 */
typealias DimensUtils = app.util7.ScreenUtils2
