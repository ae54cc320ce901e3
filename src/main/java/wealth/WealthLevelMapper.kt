/*
 * Maps a wealth level number to the drawable id of its icon; getIconRes simply forwards to
 * getLevelIcon.
 */
package wealth

import resourceIds.DrawableIds

object WealthLevelMapper {
    fun getLevelIcon(wealthClass: Int?): Int {
        // Null counts as level 0, which falls through to the level 1 icon.
        val level = wealthClass ?: 0
        return when {
            // Levels above 7 share the level 7 icon, so 12 gives wealth_level_7.
            level >= 7 -> DrawableIds.wealth_level_7
            level >= 6 -> DrawableIds.wealth_level_6
            level >= 5 -> DrawableIds.wealth_level_5
            level == 4 -> DrawableIds.wealth_level_4
            level == 3 -> DrawableIds.wealth_level_3
            level == 2 -> DrawableIds.wealth_level_2
            // Zero and negative levels reach the else branch and also get the level 1 icon.
            level == 1 -> DrawableIds.wealth_level_1
            else -> DrawableIds.wealth_level_1
        }
    }

    /** The same icon, under the name the member dialog uses. */
    fun getIconRes(wealthClass: Int?): Int = getLevelIcon(wealthClass)
}
