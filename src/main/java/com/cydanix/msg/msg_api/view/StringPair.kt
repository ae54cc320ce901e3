/*
 * Holds two mutable, nullable strings, both starting as null.
 */
package com.cydanix.msg.msg_api.view

class StringPair {
    var first: String? = null
    var second: String? = null
}
