/*
 * Holds mutable global color strings, in #RRGGBB or #AARRGGBB form, plus a counter.
 */
package theme

/**
 * 颜色配置
 */
object ThemeColors {
    var counter = 0

    var textColor = "#303030"
    var backgroundColor = "#F5F5F5"
    var overlayColor = "#99FFFFFF"
}
