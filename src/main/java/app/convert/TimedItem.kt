/*
 * Serializable item that carries a creation Date and can be ordered against other TimedItems.
 */
package app.convert

import java.io.Serializable
import java.util.Date

interface TimedItem : Serializable, Comparable<TimedItem> {

    fun getCreatedAt(): Date
}
