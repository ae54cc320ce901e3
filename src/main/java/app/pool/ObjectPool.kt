/*
 * Keeps one process-wide first-in, first-out queue of arbitrary objects, including nulls and
 * duplicates.
 */
package app.pool

import java.util.LinkedList

/**
 * 对象池
 */
object ObjectPool {
    private val pool by lazy { LinkedList<Any?>() }

    fun clear() {
        pool.clear()
    }

    //获取可用对象，对象内存将从对象池中移除
    fun acquire(): Any? {
        return if (pool.isNotEmpty()) {
            pool.removeFirst()
        } else {
            null
        }
    }

    fun release(element: Any?) {
        pool.addLast(element)
    }

    fun size(): Int {
        return pool.size
    }

    fun contains(element: Any?): Boolean = pool.contains(element)
}
