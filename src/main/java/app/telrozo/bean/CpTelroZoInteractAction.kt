/*
 * Describes a priced interaction action with an icon. getPosition maps its id to a display slot
 * from 1 to 5.
 */
package app.telrozo.bean

import androidx.annotation.DrawableRes

data class CpTelroZoInteractAction(
    val id: String,
    val name: String,
    val price: Long,
    @DrawableRes val iconRes: Int
) {
    // 按动作id映射展示位置（1~5），未知id返回null
    fun getPosition(): Int? = when (id) {
        "hand" -> 1
        "head" -> 2
        "hug" -> 3
        "cheek" -> 4
        "forehead" -> 5
        else -> null
    }
}
