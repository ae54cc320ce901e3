package app.dispatch2

import app.call.RouteCall
import app.route.CallConsumer
import app.route.RouteMatcher
import app.router.config.RouterCore
import core.router.assertNotNull
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger

object ConsumerRegistry {

    // 0: 未注册，1：注册中，2: 已注册
    @JvmField
    val state = AtomicInteger(0) // 0: not started, 1: in progress, 2: done
    /**
     * Holds every RouteMatcher whose key could be built, and is filled only by the background
     * task. When two matchers share a key, the one later in the list overwrites the earlier one.
     */
    @JvmField
    val schemaConsumers = HashMap<String, CallConsumer>()
    @JvmField
    val patternConsumers = HashMap<String, CallConsumer>()
    /**
     * Counts calls to scheduleRegistration and is incremented nowhere else.
     */
    @JvmField
    var submitCount: Int = 0


    /**
     * 假定各个匹配器（各个实现）能够正确实现match接口（例如以http://为前缀的只匹配HTTP，而不匹配file://），
     * 那么则按照 先进入List的元素优先级更高的规则，匹配到第一个则返回，本次dispatch结束
     */
    fun <T> findConsumer(call: RouteCall<T>, consumers: List<CallConsumer>, executor: ExecutorService): CallConsumer? {
        return when (state.get()) {
            0 -> {
                // 先启动一次register，直接fallback正常匹配，保证本次匹配正常
                if (state.compareAndSet(0, 1)) {
                    scheduleRegistration(consumers, executor)
                }
                consumers.firstOrNull { it.match(call) }
            }
            1 -> consumers.firstOrNull { it.match(call) }
            // Once state is 2, the passed list is no longer consulted and only the maps filled by
            // the task are searched.
            2 -> findRegisteredConsumer(call)
            else -> null
        }
    }



    fun <T> findRegisteredConsumer(call: RouteCall<T>): CallConsumer? {
        val r = call.route
        val key = buildKey(r?.schema, r?.path)
        if (key == null) {
            // path为空
            return null
        }
        var matched: CallConsumer? = schemaConsumers[key]
        if (matched == null) {
            // 正则/通配（HashMap不保序）
            for ((pk, c) in patternConsumers) {
                val compiledPath: Regex = Regex(pk)
                // matches requires the whole key to fit the pattern, not just a substring.
                if (compiledPath.matches(key)) {
                    matched = c
                    break
                }
            }
        }
        if (matched == null) {
            matched = RouterCore.defaultConsumer
        }
        assertNotNull(matched, "consumer should not be null!")
        return matched
    }

    fun buildKey(schema: String?, path: String?): String? {
        assertNotNull(path, "path should not be null!")
        return if (schema != null && schema.isNotEmpty()) {
            "${schema}://${path}"
        } else {
            path
        }
    }

    fun scheduleRegistration(
        consumers: List<CallConsumer>,
        executor: ExecutorService
    ) {
        submitCount++
        executor.submit {
            for (c in consumers) {
                if (c is RouteMatcher) {
                    // 精确匹配（schema+path）
                    val key = buildKey(c.schema, c.pattern)
                    key?.let { schemaConsumers[it] = c }
                    // 含正则元字符
                    if (hasRegexMeta(c.pattern) && key != null) patternConsumers[key] = c
                }
            }
            // State becomes 2 only after every consumer has been visited.
            state.getAndSet(2)
        }
    }



    fun hasRegexMeta(str: String?): Boolean {
        if (str == null) return false
        return setOf('.','^','$','*','+','?','(',')','[',']','{','}','|','\\')
            .any { ch -> str.indexOf(ch) >= 0 }
    }


}
