/*
 * Login action kinds, each paired with its string value.
 */
package login.model

enum class LoginAction(val value: String) {
    LOGIN("login"),
    AUTH_BIND("auth_bind"),
    VERIFICATION("verification");

    companion object {
        @JvmStatic
        fun of(action: String?): LoginAction {
            // Null or unrecognised strings map to LOGIN, so of("x") returns LOGIN.
            return when (action) {
                AUTH_BIND.value -> AUTH_BIND
                VERIFICATION.value -> VERIFICATION
                else -> LOGIN
            }
        }
    }
}
