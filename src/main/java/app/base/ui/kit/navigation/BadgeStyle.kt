package app.base.ui.kit.navigation

/**
 * How a tab's badge looks: its size and margins, its backgrounds (dot and text) and text size.
 */
class BadgeStyle {
    var width: Int = 0
    var height: Int = 0
    var topMargin: Int = 0
    var rightMargin: Int = 0
    var backgroundRes: Int = 0
    var textBackgroundRes: Int = 0
    var textSize: Float = 0f
}
