/*
 * Three login kinds, each paired with a lowercase string value.
 */
package login.type

enum class LoginType(val value: String) {
    LOGIN("login"),
    REGISTER("register"),
    OTHER("other"),
}
