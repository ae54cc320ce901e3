/*
 * Maps numeric login outcome codes to their enum constants; of returns the matching constant, or
 * null for unlisted codes.
 */
package app.authresult

enum class LoginResult(val code: Int, val message: String) {
    OK(200, "登录成功") , CANCEL(-1, "取消登录") , DENY(-2, "登录失败");
    companion object {
       @JvmStatic
       fun of(code: Int): LoginResult? {
           return when (code) {
               OK.code -> OK
               CANCEL.code -> CANCEL
               DENY.code -> DENY
               else -> null
           }
       }
    }
}
