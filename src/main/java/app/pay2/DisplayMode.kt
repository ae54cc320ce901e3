/*
 * Lists three display modes, Toast, Result and Custom, without any behaviour attached.
 */
package app.pay2

enum class DisplayMode {
    Toast,
    Result,
    Custom
}
