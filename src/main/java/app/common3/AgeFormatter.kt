/*
 * Int extension that turns an age into its cohort label through AgeLabelFormatter.
 */
package app.common3

fun Int.formatDecadeLabel(): String {
    return AgeLabelFormatter.formatAgeLabel(this)
}
