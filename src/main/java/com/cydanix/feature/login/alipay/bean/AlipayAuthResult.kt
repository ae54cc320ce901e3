/*
 * Parses an authorization result string of "&"-separated key=value pairs into nullable fields, all
 * filled once in the init block. Each pair is matched by its key prefix, and the text after "key="
 * is stored in the matching field; pairs with other keys are ignored.
 */
package com.cydanix.feature.login.alipay.bean

import com.daltavia.core.common.bean.BaseBean

class AlipayAuthResult(var resultStatus: String?, var result: String?) : BaseBean() {
    var result_code: String? = null
    var app_id: String? = null
    var auth_code: String? = null
    var scope: String? = null
    var alipay_open_id: String? = null
    var user_id: String? = null
    var target_id: String? = null

    init {
        // result is a list of "key=value" pairs separated by "&"
        val resultList = result?.run {
            split("&")
        }
        // A null result leaves every field null. If a key appears twice, the later pair overwrites
        // the earlier one. Values are stored as they are, with no decoding.
        resultList?.forEach {
            when {
                it.startsWith("result_code") -> {
                    result_code = getValue("result_code=", it)
                }
                it.startsWith("app_id") -> {
                    app_id = getValue("app_id=", it)
                }
                it.startsWith("auth_code") -> {
                    auth_code = getValue("auth_code=", it)
                }
                it.startsWith("scope") -> {
                    scope = getValue("scope=", it)
                }
                it.startsWith("alipay_open_id") -> {
                    alipay_open_id = getValue("alipay_open_id=", it)
                }
                it.startsWith("user_id") -> {
                    user_id = getValue("user_id=", it)
                }
                it.startsWith("target_id") -> {
                    target_id = getValue("target_id=", it)
                }
            }
        }
    }

    private fun getValue(header: String, data: String): String? {
        // Strips the header by length alone. For example, "auth_code=abc" with header "auth_code="
        // (10 characters) gives "abc". "auth_code" (9 characters) gives null, and "auth_code="
        // gives an empty string.
        return if (data.length >= header.length) data.substring(header.length, data.length) else null
    }
}
