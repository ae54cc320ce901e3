/*
 * Holds two mutable string values that callers set after construction.
 */
package app.data3

class StringPair {
    var firstValue: String = ""
    var secondValue: String = ""
}
