/*
 * The ways a Parameter's value is classified; AUTO resolves to PRIMITIVE or JSON.
 */
package parameter

enum class ParameterType {
    AUTO,
    PRIMITIVE,
    JSON,
    SERIALIZABLE,
    PARCELABLE,
    PARCELABLE_LIST,
}
