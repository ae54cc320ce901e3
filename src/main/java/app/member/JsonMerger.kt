/*
 * Deep-merges one JSONObject into another in place. The argument's values win, and it recurses
 * only where both sides hold a nested JSONObject.
 */
package app.member

import org.json.JSONObject

/**
 * 目的: 合并JSON对象
 *
 * 功能:对JSONObject的合并，相同的key, properties会覆盖当前的JSONObject;
 * 两边的value都是JSONObject时递归合并
 */
fun JSONObject.merge(properties: JSONObject): JSONObject {
    val keys = properties.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        val newChild2 = properties.opt(key)
        val oldChild2 = opt(key)
        if (oldChild2 is JSONObject && newChild2 is JSONObject) {
            //如果这个key对应的value都是JSONObject
            oldChild2.merge(newChild2);
        } else {
            // Any other pairing, arrays included, replaces the old value outright.
            put(key, newChild2);
        }
    }
    return this
}
