package app.route

/**
 * The dp conversions under the name some callers import; one object, app.util7.ScreenUtils2.
 */
typealias DpUtils = app.util7.ScreenUtils2
