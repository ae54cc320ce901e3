/*
 * Carries a response's data field as unparsed JSON text.
 */
package json.result

data class RawJsonResult(val resultJson: String?)
