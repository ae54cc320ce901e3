/*
 * Immutable key paired with an optional string value, stored by PropertyBag.
 */
package app.props

class Property(key: String, value: String?) {
    val key = key
    val value = value
}
