/*
 * Holds one fixed label string, exposed as a read-only property.
 */
package app.auth.config

object AuthStrings {
    val text = "实名认证"
}
