/*
 * Holds lists of field names and APIs, plus two flags that are both true by default.
 */
package app.config7

data class FieldEncryption(
    var fields: List<String> = emptyList(),
    var enablePlainTextField: Boolean = true,
    var supportApi: List<String> = emptyList(),
    var enable: Boolean = true
) {
    val enabled: Boolean get() = enable
}
