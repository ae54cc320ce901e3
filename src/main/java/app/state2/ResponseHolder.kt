/*
 * Mutable result carrier: code starts at LoginResult.OK, extras empty.
 */
package app.state2

import app.authresult.LoginResult

/**
 * 响应持有者，用于传递处理结果
 */
class ResponseHolder {
    var code: Int = LoginResult.OK.code
    val extras: MutableMap<String, String> = mutableMapOf()
}
