/*
 * Maps relation type codes 1 to 4 to display labels, and any other code gets "密友".
 */
package relation

object RelationTypeNames {
    @JvmStatic
    fun getTypeLabel(type: Int): String = when (type) {
        1 -> "CP"
        2 -> "闺蜜"
        3 -> "铁铁"
        4 -> "知己"
        else -> "密友"
    }
}
