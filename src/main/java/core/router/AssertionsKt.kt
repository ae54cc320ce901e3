/*
 * Assertion helpers that compare two values and, on mismatch, throw AssertionError once
 * LogRegistry reports ready, or otherwise only log the message. assertNotNull and assertNotEmpty
 * both reduce their check to a Boolean and pass it to assertEquals with true as the expected
 * value.
 */
package core.router

import core.logging.LogRegistry
import core.logging.getLogger

private val ASSERTION_TAG = "Router-Assertion"


/**
 * 断言两个变量的值是否相等
 */
fun assertEquals(first: Any?, second: Any?, onFail: () -> String) {
    if (first != second) {
        val msg = "assertion error, " + onFail()
        // LogRegistry 就绪时直接抛出异常，否则仅打印错误日志
        if (LogRegistry.isReady()) {
            throw AssertionError(msg)
        }
        val logger = getLogger()
        logger?.e(ASSERTION_TAG, msg)
    }
}


/**
 * 断言变量不为空
 */
fun assertNotNull(value: Any?, message: String) {
    assertEquals(true, value != null) { "variable should not be null, $message" }
}

/**
 * 断言字符串不为空
 */
fun assertNotEmpty(value: String?, message: String) {
    // isNullOrBlank also rejects whitespace-only text, so " " fails just as null or "" does.
    assertEquals(true, value.isNullOrBlank().not()) { "string is empty, $message" }
}
