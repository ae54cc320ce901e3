/*
 * Holds moment content strings keyed by id in one process-wide ArrayMap. putContent overwrites any
 * existing entry for that id, and getContent and removeContent return null for unknown ids.
 */
package app.game.seat

import android.util.ArrayMap

object MomentContentCache {
    private var contentMap: ArrayMap<String, String> = ArrayMap()

    fun containsId(id: String): Boolean = contentMap.containsKey(id)

    fun getContent(id: String): String? = contentMap[id]

    fun putContent(id: String, content: String) {
        contentMap[id] = content
    }

    fun removeContent(id: String): String? = contentMap.remove(id)
}
